/*
 * Clicking the row clicks the switch itself and then stores the switch's checked state, which is
 * read after performClick so it gives the toggled value.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.PlayFragment;

public class RandomOrderToggleClickListener implements View.OnClickListener
{
	final PlayFragment fragment;
	
	public RandomOrderToggleClickListener(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		PlayFragment.getRandomOrderSwitch().performClick();
		PlayFragment.getApp(fragment).setRandomOrderEnabled(PlayFragment.getRandomOrderSwitch().isChecked());
	}
}
