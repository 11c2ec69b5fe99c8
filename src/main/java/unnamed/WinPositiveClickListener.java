/*
 * Positive-button handler for WinDialog that passes the dialog to its listener's
 * onWinDialogPositiveClick and holds no state besides it.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.WinDialog;

public class WinPositiveClickListener implements View.OnClickListener {

    final WinDialog dialog;

    public WinPositiveClickListener(WinDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        WinDialog.getListener(dialog).onWinDialogPositiveClick(dialog);
    }

}
