/*
 * Cancel-button handler that passes the dialog to its listener's onQuestionEditorNegativeClick and
 * leaves any dismissal to that listener.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.dialogs.QuestionEditorDialog;

public class QuestionCancelClickListener implements View.OnClickListener {

    final QuestionEditorDialog dialog;

    public QuestionCancelClickListener(QuestionEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        QuestionEditorDialog.getListener(dialog).onQuestionEditorNegativeClick(dialog);
    }

}
