/*
 * Negative-button handler for RatingDialog that passes the dialog to its listener's
 * onRatingDialogNegativeClick and holds no state besides the dialog.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.RatingDialog;

public class RatingNegativeClickListener implements View.OnClickListener {

    final RatingDialog dialog;

    public RatingNegativeClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RatingDialog.getListener(dialog).onRatingDialogNegativeClick(dialog);
    }

}
