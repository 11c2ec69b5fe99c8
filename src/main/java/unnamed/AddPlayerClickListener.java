/*
 * Checks the name typed into the player-select fragment and, if it passes, adds a new player to
 * the app's list and saves the list. It then clears the field and refreshes the list view. The
 * checks run in a fixed order, and the first one that fails shows a toast and stops: length over
 * 16, non-alphanumeric characters, 20 players already, length under 2, then an exact duplicate
 * name.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalrelia.truthordare.PlayerSelectFragment;
import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.objects.Player.Gender;

public class AddPlayerClickListener implements View.OnClickListener
{
	final PlayerSelectFragment fragment;
	
	public AddPlayerClickListener(PlayerSelectFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View v)
	{
		// Trimming and collapsing happen before every check, so "  Ann   Lee " is judged as "Ann
		// Lee", which is 7 characters.
		String newPlayerName = PlayerSelectFragment.getNameEditText(fragment).getText().toString().trim()
				//replace contiguous spaces with a single space
				.replaceAll("\\s+", " ");
		
		if (newPlayerName.length() > 16)
			Toast.makeText(fragment.getActivity(), "Name is too long", Toast.LENGTH_SHORT).show();
		else if (!PlayerSelectFragment.isAlphanumeric(newPlayerName))
			Toast.makeText(fragment.getActivity(), "Name contains illegal character(s)", Toast.LENGTH_SHORT).show();
		else if (PlayerSelectFragment.getApp().getPlayerCount() == 20)
			Toast.makeText(fragment.getActivity(), "You surely don't need any more players!", Toast.LENGTH_SHORT).show();
		else if (newPlayerName.length() < 2)
			Toast.makeText(fragment.getActivity(), "Name must be longer", Toast.LENGTH_SHORT).show();
		else
		{
			// Checks for player name duplicates
			for (Player playerObject : PlayerSelectFragment.getApp().getPlayerListData())
			{
				// The comparison is case-sensitive, so "ann" passes when "Ann" exists.
				if (playerObject.getPlayerName().equals(newPlayerName))
				{
					Toast.makeText(fragment.getActivity(), "Name already exists", Toast.LENGTH_SHORT).show();
					return;
				}
			}
			
			// The name has passed all checks. Add the name to player list.
			Player newPlayer;
			// Gender alternates by list size: with 0 or 2 players the new one is MALE, and with 1
			// or 3 it is FEMALE.
			if (PlayerSelectFragment.getApp().getPlayerListData().size() % 2 == 0)
			{
				newPlayer = new Player(newPlayerName, Gender.MALE, 0);
			}
			else
			{
				newPlayer = new Player(newPlayerName, Gender.FEMALE, 0);
			}
			
			PlayerSelectFragment.getApp().addPlayer(newPlayer);
			PlayerSelectFragment.getApp().persistPlayerListData();
			
			PlayerSelectFragment.getNameEditText(fragment).setText("");
			PlayerSelectFragment.getPlayerListAdapter(fragment).notifyDataSetChanged();
			
			PlayerSelectFragment.showHelperText();
		}
	}
}
