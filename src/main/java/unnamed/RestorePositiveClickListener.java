/*
 * Positive-button handler for RestoreGameDialog that passes the dialog to its listener's
 * onRestoreDialogPositiveClick and holds no state besides the dialog.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.RestoreGameDialog;

public class RestorePositiveClickListener implements View.OnClickListener {

    final RestoreGameDialog dialog;

    public RestorePositiveClickListener(RestoreGameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RestoreGameDialog.getListener(dialog).onRestoreDialogPositiveClick(dialog);
    }

}
