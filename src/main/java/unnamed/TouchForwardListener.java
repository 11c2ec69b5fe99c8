package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.PlayFragment;

/**
 * Passes every touch on this view to the second check box. Returning false leaves the view free to
 * handle the touch itself.
 */
public class TouchForwardListener implements View.OnTouchListener {

	final PlayFragment fragment;

	public TouchForwardListener(PlayFragment fragment) {

		this.fragment = fragment;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		PlayFragment.getSecondCheckBox().onTouchEvent(event);
		return false;

	}

}
