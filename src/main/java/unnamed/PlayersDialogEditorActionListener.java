/*
 * Turns the soft keyboard's done action into a performClick on the dialog's add-player button, so
 * the name goes through the same path as a tap on that button.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalrelia.truthordare.dialogs.PlayersDialog;

/**
 * Adds the typed player when the keyboard's done action is pressed.
 */
public class PlayersDialogEditorActionListener implements TextView.OnEditorActionListener {
   
   final PlayersDialog dialog;

   public PlayersDialogEditorActionListener(PlayersDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
	 PlayersDialog.getAddPlayerButton().performClick();
	 return true;
      }
      // Any other action is reported as unhandled, so the TextView applies its default behaviour.
      return false;
   }
   

}
