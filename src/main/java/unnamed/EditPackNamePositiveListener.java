/*
 * Checks the name typed into the edit-pack-name dialog and hands it to the dialog's listener only
 * when it passes every check; otherwise it shows a short toast naming the first check that failed.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalrelia.truthordare.PlayerSelectFragment;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.dialogs.EditPackNameDialog;
import com.dalrelia.truthordare.objects.Pack;

import java.util.Iterator;

/**
 * Listens for clicks on the positive dialog button.
 */
public class EditPackNamePositiveListener implements View.OnClickListener {
   
   final EditPackNameDialog dialog;

   public EditPackNamePositiveListener(EditPackNameDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onClick(View v) {
      Pack p;
      // Trims the input and collapses each run of whitespace to one space, so "  My   Pack "
      // becomes "My Pack" (7 characters) before the length checks.
      String packName = EditPackNameDialog.getNameInput(dialog).getText().toString().trim().replaceAll("\\s+", " ");
      // Accepted lengths run from 2 to 16 characters inclusive.
      if (packName.length() < 2) {
	 Toast.makeText(dialog.getActivity(), "Name must be longer", Toast.LENGTH_SHORT).show();
      } else if (packName.length() > 16) {
	 Toast.makeText(dialog.getActivity(), "Name is too long", Toast.LENGTH_SHORT).show();
      } else if (PlayerSelectFragment.isAlphanumeric(packName)) {
    	  Iterator<Pack> it = TruthOrDare.getInstance().getPackListData().iterator();
	 while (it.hasNext()) {
	    p = it.next();
	    // Case is ignored, as the game's pack queries ignore it.
	    if (p.getPackName().equalsIgnoreCase(packName)) {
	       Toast.makeText(dialog.getActivity(), "Name already exists", Toast.LENGTH_SHORT).show();
	       // A clash ends the click here, so the listener is not called.
	       return;
	    }
	 }
	 // The listener receives the normalised name, not the raw text.
	 EditPackNameDialog.getListener(dialog).onEditPackNamePositiveClick(dialog, packName);
      } else {
    	  Toast.makeText(dialog.getActivity(), "Name contains illegal character(s)", Toast.LENGTH_SHORT).show();
      }
   }
}
