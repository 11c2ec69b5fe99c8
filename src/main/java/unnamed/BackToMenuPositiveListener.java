/*
 * Forwards a click on the positive button to the listener that BackToMenuDialog.getListener
 * returns for the held dialog, handing that same dialog to onDialogPositiveClick.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.BackToMenuDialog;

/**
 * Listens for clicks on the positive dialog button.
 */
public class BackToMenuPositiveListener implements View.OnClickListener {
   
   final BackToMenuDialog dialog;

   public BackToMenuPositiveListener(BackToMenuDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View v) {
      BackToMenuDialog.getListener(dialog).onDialogPositiveClick(dialog);
   }
}
