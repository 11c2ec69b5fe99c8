/*
 * Forwards a click on the negative button to the listener that ConfirmPackDeleteDialog.getListener
 * returns for the held dialog, which receives that dialog in onConfirmPackDeleteNegativeClick.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.ConfirmPackDeleteDialog;

/**
 * Listens for clicks on the negative dialog button.
 */
public class ConfirmPackDeleteNegativeListener implements View.OnClickListener {

   final ConfirmPackDeleteDialog dialog;

   public ConfirmPackDeleteNegativeListener(ConfirmPackDeleteDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View v) {
      ConfirmPackDeleteDialog.getListener(dialog).onConfirmPackDeleteNegativeClick(dialog);
   }

}
