package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.GameScreenActivity.GameState;
import com.dalrelia.truthordare.PlayerSelectFragment;
import com.dalrelia.truthordare.dialogs.PlayersDialog;
import com.dalrelia.truthordare.objects.Player;
import com.dalrelia.truthordare.objects.Player.Gender;

import java.util.Iterator;

/**
 * Listens for clicks on the add player button.
 */
public class PlayersDialogAddPlayerListener implements View.OnClickListener {
   final PlayersDialog dialog;

   public PlayersDialogAddPlayerListener(PlayersDialog dialog) {
      this.dialog = dialog;
   }


   @Override
   public void onClick(View view) {      
      // Trims the name and collapses runs of whitespace before any check, so "  Ann   Lee "
      // becomes "Ann Lee" (7 characters).
      String newPlayerName = PlayersDialog.getNameInput().getText().toString().trim().replaceAll("\\s+", " ");
      Player p;
      
      // The order of these checks decides which message shows when several fail. A name that is
      // too short is reported only after the player cap has been checked.
      if (newPlayerName.length() > 16) { //Ensure name is not too long.
	 Toast.makeText(dialog.getActivity(), "Name is too long", Toast.LENGTH_SHORT).show();
      } else if (!PlayerSelectFragment.isAlphanumeric(newPlayerName)) { //Check for special characters.
	 Toast.makeText(dialog.getActivity(), "Name contains illegal character(s)", Toast.LENGTH_SHORT).show();
      } else if (PlayersDialog.getGame(dialog).getPlayerCount() == 20) { //Ensure maximum player count not yet reached.
	 Toast.makeText(dialog.getActivity(), "You surely don't need any more players!", Toast.LENGTH_SHORT).show();
      } else if (newPlayerName.length() < 2) { //Ensure name is long enough.
    	  Toast.makeText(dialog.getActivity(), "Name must be longer", Toast.LENGTH_SHORT).show();
      } else { //Reject duplicate names, then create player.
    	  Iterator<Player> it = PlayersDialog.getGame(dialog).getPlayerListData().iterator();
	 while (it.hasNext()) {
	    p = it.next();
	    // The match is exact and case-sensitive, so "ann" and "Ann" can both be added.
	    if (p.getPlayerName().equals(newPlayerName)) {
	       Toast.makeText(dialog.getActivity(), "Name already exists", Toast.LENGTH_SHORT).show();
	       return;
	    }
	 }
	 // Gender alternates with the current list size: 0 players gives MALE, 1 gives FEMALE and 2
	 // gives MALE again.
	 if (PlayersDialog.getGame(dialog).getPlayerListData().size() % 2 == 0) {
	    p = new Player(newPlayerName, Gender.MALE, 0);
	 } else {
	    p = new Player(newPlayerName, Gender.FEMALE, 0);
	 }
	 PlayersDialog.getGame(dialog).addPlayer(p);
	 // Saves right after adding, before the input is cleared and the list refreshed.
	 PlayersDialog.getGame(dialog).persistPlayerListData();
	 PlayersDialog.getNameInput().setText("");
	 PlayersDialog.getAdapter().notifyDataSetChanged();
	 if (PlayersDialog.getGame(dialog).getGameState() != GameState.NOT_STARTED) { //Resize the player list to fit its rows once the game has started.
	    GameScreenActivity.setListViewHeightBasedOnChildren(PlayersDialog.getPlayerList());
	 }
      }
   }
}
