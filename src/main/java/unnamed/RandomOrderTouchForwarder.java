/*
 * Passes each touch on the row to the random-order switch and returns false, so the row still
 * handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.PlayFragment;

public class RandomOrderTouchForwarder implements View.OnTouchListener
{
	final PlayFragment fragment;
	
	public RandomOrderTouchForwarder(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		PlayFragment.getRandomOrderSwitch().onTouchEvent(event);
		return false;
	}
}
