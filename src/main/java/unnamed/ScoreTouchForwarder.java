package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.PlayFragment;

/**
 * Passes every touch on this view to the score check box. Returning false leaves the view free to
 * handle the touch itself.
 */
public class ScoreTouchForwarder implements View.OnTouchListener {

	final PlayFragment fragment;

	public ScoreTouchForwarder(PlayFragment fragment) {

		this.fragment = fragment;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		PlayFragment.getScoreSwitch().onTouchEvent(event);
		return false;

	}

}
