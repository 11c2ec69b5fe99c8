/*
 * Runs once after the first layout pass: it unregisters itself and then, if random order is stored
 * as enabled, checks the random-order switch and calls toggle(false) on its layout.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import com.dalrelia.truthordare.PlayFragment;

public class RandomOrderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final PlayFragment fragment;
	
	public RandomOrderLayoutListener(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onGlobalLayout()
	{
		// API 16 renamed the removal method, so older versions use removeGlobalOnLayoutListener;
		// the lint suppression covers the newer call.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
			PlayFragment.getRandomOrderLayout().getViewTreeObserver().removeGlobalOnLayoutListener(this);
		else
			PlayFragment.getRandomOrderLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
		
		if (PlayFragment.getApp(fragment).isRandomOrderEnabled())
		{
			PlayFragment.getRandomOrderSwitch().setChecked(true);
			PlayFragment.getRandomOrderLayout().toggle(false);
		}
	}
}
