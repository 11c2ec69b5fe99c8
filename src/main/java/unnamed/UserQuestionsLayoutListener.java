/*
 * Acts as a one-shot layout callback that unregisters itself, restores the custom-questions switch
 * and layout when they are enabled, and sets the probability seek bar from the stored percentage.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.dalrelia.truthordare.PlayFragment;

public class UserQuestionsLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final PlayFragment fragment;
	
	public UserQuestionsLayoutListener(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout()
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			PlayFragment.getUserQuestionsLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			PlayFragment.getUserQuestionsLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
		
		if (PlayFragment.getApp(fragment).isUserQuestionsEnabled())
		{
			PlayFragment.getUserQuestionsSwitch().setChecked(true);
			PlayFragment.getUserQuestionsLayout().toggle(false);
		}
		// Inverts (p + 1) * 10, so a stored 30 gives 30 / 10 - 1 = 2, and 100 gives 9.
		PlayFragment.getProbabilitySeekBar().setProgress(PlayFragment.getApp(fragment).getProbabilityUserQuestions() / 10 - 1);
		
	}
}
