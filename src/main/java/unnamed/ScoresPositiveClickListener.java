/*
 * Positive-button handler for ScoresDialog that passes the dialog to its listener's
 * onScoresDialogPositiveClick and holds no state besides the dialog.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.ScoresDialog;

public class ScoresPositiveClickListener implements View.OnClickListener {

    final ScoresDialog dialog;

    public ScoresPositiveClickListener(ScoresDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        ScoresDialog.getListener(dialog).onScoresDialogPositiveClick(dialog);
    }

}
