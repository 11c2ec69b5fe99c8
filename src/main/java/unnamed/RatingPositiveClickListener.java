/*
 * Positive-button handler for RatingDialog that passes the dialog to its listener's
 * onRatingDialogPositiveClick and holds no state besides the dialog.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.RatingDialog;

public class RatingPositiveClickListener implements View.OnClickListener {

    final RatingDialog dialog;

    public RatingPositiveClickListener(RatingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        RatingDialog.getListener(dialog).onRatingDialogPositiveClick(dialog);
    }

}
