/*
 * Forwards a click on the negative button to the listener that BackToMenuDialog.getListener
 * returns for the held dialog, handing that same dialog to onDialogNegativeClick.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.BackToMenuDialog;

/**
 * Listens for clicks on the negative dialog button.
 */
public class BackToMenuNegativeListener implements View.OnClickListener {

   final BackToMenuDialog dialog;

   public BackToMenuNegativeListener(BackToMenuDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View v) {
      BackToMenuDialog.getListener(dialog).onDialogNegativeClick(dialog);
   }

}
