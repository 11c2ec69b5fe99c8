/*
 * Acts as the gate for starting a game: it needs at least two players and an unlocked selected
 * mode, or else it toasts and moves the setup pager to page 0 or 1. If custom questions are on, at
 * least one of pack slots 0 to 9 must be selected. After the checks it copies the seek-bar
 * settings into the app, disposes billing, starts the game screen and finishes the setup activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.PlayFragment;
import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.SetUpActivity;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.utils.ModeSelectManager;

public class PlayStartClickListener implements View.OnClickListener
{
	final PlayFragment fragment;
	
	public PlayStartClickListener(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		if (PlayFragment.getApp(fragment).getPlayerCount() < 2)
		{
			Toast.makeText(fragment.getActivity(), "Minimum two players required", Toast.LENGTH_SHORT).show();
			SetUpActivity.getViewPager().setCurrentItem(0);
		}
		else if (!BillingHelper.isModeUnlocked(ModeSelectManager.getCurrentlySelectedMode()))
		{
			Toast.makeText(fragment.getActivity(), "Mode locked", Toast.LENGTH_SHORT).show();
			SetUpActivity.getViewPager().setCurrentItem(1);
		}
		else
		{
			// Check if user has selected any custom question packs
			if (PlayFragment.getApp(fragment).isUserQuestionsEnabled())
			{
				int packsCount = 0;
				for (int i = 0; i < 10; i++)
				{
					if (PlayFragment.getApp(fragment).isPackSelected(i))
						packsCount++;
				}
				
				// When no pack is selected, clicking the switch and clearing the setting turn
				// custom questions off, and no game starts.
				if (packsCount == 0)
				{
					Toast.makeText(fragment.getActivity(), "No custom question packs selected", Toast.LENGTH_SHORT).show();
					PlayFragment.getUserQuestionsSwitch().performClick();
					PlayFragment.getApp(fragment).setUserQuestionsEnabled(false);
					return;
				}
			}
			
			// User has passed all checks
			
			PlayFragment.getApp(fragment).setPointsNeededToWin((PlayFragment.getPointsSeekBar().getProgress() + 1) * 5 + 5);
			// Progress 0 gives 10 and progress 9 gives 100.
			PlayFragment.getApp(fragment).setProbabilityUserQuestions((PlayFragment.getProbabilitySeekBar().getProgress() + 1) * 10);
			PlayFragment.getApp(fragment).setCurrentMode(PlayFragment.getApp(fragment).getLastModePlayed());
			
			Intent newGame = new Intent(fragment.getActivity().getApplicationContext(), GameScreenActivity.class);
			BillingHelper.dispose();
			fragment.startActivity(newGame);
			fragment.getActivity().overridePendingTransition(R.anim.scale_up_from_bottom, R.anim.scale_up_from_bottom2);
			fragment.getActivity().finish();
		}
	}
}
