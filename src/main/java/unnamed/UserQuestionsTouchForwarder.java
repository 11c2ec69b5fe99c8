/*
 * Forwards each touch on the row to the custom-questions switch and returns false, leaving the
 * event unconsumed for the row's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dalrelia.truthordare.PlayFragment;

public class UserQuestionsTouchForwarder implements View.OnTouchListener
{
	final PlayFragment fragment;
	
	public UserQuestionsTouchForwarder(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		PlayFragment.getUserQuestionsSwitch().onTouchEvent(event);
		return false;
	}
}
