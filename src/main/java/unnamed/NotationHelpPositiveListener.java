/*
 * Forwards a click on the positive button to the listener that NotationHelpDialog.getListener
 * returns for the held dialog, passing that dialog to onNotationHelpPositiveClick.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.NotationHelpDialog;

/**
 * Listens for clicks on the positive dialog button.
 */
public class NotationHelpPositiveListener implements View.OnClickListener {
   
   final NotationHelpDialog dialog;

   public NotationHelpPositiveListener(NotationHelpDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View v) {
      NotationHelpDialog.getListener(dialog).onNotationHelpPositiveClick(dialog);
   }
}
