/*
 * A row click toggles custom questions only when the pack list is non-empty; with no packs it just
 * toasts, and the switch and setting stay as they were. Otherwise it clicks the switch and stores
 * its new state.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalrelia.truthordare.PlayFragment;

public class UserQuestionsToggleClickListener implements View.OnClickListener
{
	final PlayFragment fragment;
	
	public UserQuestionsToggleClickListener(PlayFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		if (PlayFragment.getApp(fragment).getPackListData().size() == 0)
			Toast.makeText(fragment.getActivity(), "You haven't created any questions", Toast.LENGTH_SHORT).show();
		else
		{
			PlayFragment.getUserQuestionsSwitch().performClick();
			PlayFragment.getApp(fragment).setUserQuestionsEnabled(PlayFragment.getUserQuestionsSwitch().isChecked());
		}
	}
}
