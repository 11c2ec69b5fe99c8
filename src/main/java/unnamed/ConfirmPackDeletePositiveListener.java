/*
 * Forwards a click on the positive button to the listener that ConfirmPackDeleteDialog.getListener
 * returns for the held dialog, which receives that dialog in onConfirmPackDeletePositiveClick.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.ConfirmPackDeleteDialog;

/**
 * Listens for clicks on the positive dialog button.
 */
public class ConfirmPackDeletePositiveListener implements View.OnClickListener {
   
   final ConfirmPackDeleteDialog dialog;

   public ConfirmPackDeletePositiveListener(ConfirmPackDeleteDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View v) {
      ConfirmPackDeleteDialog.getListener(dialog).onConfirmPackDeletePositiveClick(dialog);
   }
}
