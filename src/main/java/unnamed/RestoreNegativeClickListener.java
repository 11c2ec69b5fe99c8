/*
 * Negative-button handler for RestoreGameDialog that passes the dialog to its listener's
 * onRestoreDialogNegativeClick and holds no state besides the dialog.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.RestoreGameDialog;

public class RestoreNegativeClickListener implements View.OnClickListener {

    final RestoreGameDialog dialog;

    public RestoreNegativeClickListener(RestoreGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RestoreGameDialog.getListener(dialog).onRestoreDialogNegativeClick(dialog);
    }

}
