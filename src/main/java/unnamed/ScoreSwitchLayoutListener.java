/*
 * Acts as a one-shot layout callback that unregisters itself, restores the score switch and layout
 * when scoring is enabled, and sets the points seek bar from the stored target.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.dalrelia.truthordare.PlayFragment;

public class ScoreSwitchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final PlayFragment fragment;
	
	public ScoreSwitchLayoutListener(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout()
	{
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			PlayFragment.getScoreLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			PlayFragment.getScoreLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
		
		if (PlayFragment.getApp(fragment).isScoreEnabled())
		{
			PlayFragment.getScoreLayout().toggle(false);
			PlayFragment.getScoreSwitch().setChecked(true);
		}
		// Inverts (p + 1) * 5 + 5 with integer division, so 20 points gives (20 - 5) / 5 - 1 = 2.
		PlayFragment.getPointsSeekBar().setProgress((PlayFragment.getApp(fragment).getPointsNeededToWin() - 5) / 5 - 1);
	}
}
