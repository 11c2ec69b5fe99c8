/*
 * Forwards a click on the negative button to the listener that EditPackNameDialog.getListener
 * returns for the held dialog, passing that dialog to onEditPackNameNegativeClick.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.EditPackNameDialog;

/**
 * Listens for clicks on the negative dialog button.
 */
public class EditPackNameNegativeListener implements View.OnClickListener {

   final EditPackNameDialog dialog;

   public EditPackNameNegativeListener(EditPackNameDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View v) {
      EditPackNameDialog.getListener(dialog).onEditPackNameNegativeClick(dialog);
   }

}
