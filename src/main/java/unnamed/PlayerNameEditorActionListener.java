/*
 * When the keyboard's Done action fires, this clicks the add button so the same validation as a
 * tap runs. It returns true only for Done and leaves other actions to default handling.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalrelia.truthordare.PlayerSelectFragment;

public class PlayerNameEditorActionListener implements TextView.OnEditorActionListener
{
	final PlayerSelectFragment fragment;
	
	public PlayerNameEditorActionListener(PlayerSelectFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
	{
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_DONE)
		{
			PlayerSelectFragment.getAddButton(fragment).performClick();
			handled = true;
		}
		return handled;
	}
}
