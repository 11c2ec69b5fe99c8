/*
 * Forwards a click on the positive button to the listener that PlayersDialog.getListener()
 * returns, passing the held dialog to onPlayersDialogPositiveClick.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.PlayersDialog;

/**
 * Listens for clicks on the positive dialog button.
 */
public class PlayersDialogPositiveListener implements View.OnClickListener {

   final PlayersDialog dialog;

   public PlayersDialogPositiveListener(PlayersDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View v) {
      PlayersDialog.getListener().onPlayersDialogPositiveClick(dialog);
   }

}
