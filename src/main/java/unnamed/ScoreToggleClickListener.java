/*
 * A row click flips the score switch and then saves its checked state, which is read after the
 * click so it reflects the new value.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.PlayFragment;

public class ScoreToggleClickListener implements View.OnClickListener
{
	final PlayFragment fragment;
	
	public ScoreToggleClickListener(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		PlayFragment.getScoreSwitch().performClick();
		PlayFragment.getApp(fragment).setScoreEnabled(PlayFragment.getScoreSwitch().isChecked());
	}
}
