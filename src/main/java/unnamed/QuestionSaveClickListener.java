/*
 * Checks the question editor dialog and reports a positive click to its listener only if every
 * check passes. The form values are first copied into the shared
 * QuestionsScreenActivity.newQuestion, so it holds them even when a check fails and a toast is
 * shown instead. Checks run in this order: length, duplicate text within the pack, then player
 * count.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.dalrelia.truthordare.QuestionsScreenActivity;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.dialogs.QuestionEditorDialog;
import com.dalrelia.truthordare.objects.Question;

public class QuestionSaveClickListener implements View.OnClickListener {

    final QuestionEditorDialog dialog;

    public QuestionSaveClickListener(QuestionEditorDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Trimmed, so leading and trailing spaces count neither toward the length bounds nor in
        // the duplicate lookup.
        String questionText = QuestionEditorDialog.getQuestionText(dialog).getText().toString().trim();

        // Both seek bars start at 0, so progress 0 gives 1 point and a minimum of 2 players.
        QuestionsScreenActivity.newQuestion.setPoints(QuestionEditorDialog.getPointsSeekBar(dialog).getProgress() + 1);
        QuestionsScreenActivity.newQuestion.setQuestionText(questionText);
        QuestionsScreenActivity.newQuestion.setMinPeople(QuestionEditorDialog.getMinPlayersSeekBar(dialog).getProgress() + 2);

        // Any state other than the truth button being checked means DARE.
        if (QuestionEditorDialog.getTruthRadioButton(dialog).isChecked()) {
            QuestionsScreenActivity.newQuestion.setQuestionType(Question.QuestionType.TRUTH);
        }
        else {
            QuestionsScreenActivity.newQuestion.setQuestionType(Question.QuestionType.DARE);
        }

        // Accepted lengths run from 3 to 200 characters inclusive.
        if (questionText.length() < 3) {
            Toast.makeText(dialog.getSherlockActivity(), "Question must be longer", Toast.LENGTH_SHORT).show();
            return;
        }

        if (questionText.length() > 200) {
            Toast.makeText(dialog.getSherlockActivity(), "Question is too long", Toast.LENGTH_SHORT).show();
            return;
        }

        // The database is queried only when the text differs from originalQuestion, so a question
        // saved with unchanged text doesn't match itself. The comparison is exact, so a change in
        // case alone still triggers the lookup.
        if (!QuestionsScreenActivity.originalQuestion.getQuestionText().equals(QuestionsScreenActivity.newQuestion.getQuestionText())) {
            if (TruthOrDare.getInstance().getDBHelper().isUserQuestionDuplicate(questionText, QuestionsScreenActivity.packName)) {
                Toast.makeText(dialog.getSherlockActivity(), "That question already exists", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Each kind of player placeholder in the text needs one more player
        int requiredPlayers = 1;
        // Example: text holding %r and %f needs 3 players, so a minimum of 2 from the seek bar
        // refuses the save.
        int minimumPeople = QuestionsScreenActivity.newQuestion.getMinPeople();

        // Upper and lower case count as the same kind, and repeats of one kind add nothing.
        if (questionText.contains("%r") || questionText.contains("%R")) {
            requiredPlayers++;
        }
        if (questionText.contains("%f") || questionText.contains("%F")) {
            requiredPlayers++;
        }
        if (questionText.contains("%m") || questionText.contains("%M")) {
            requiredPlayers++;
        }
        if (questionText.contains("%s") || questionText.contains("%S")) {
            requiredPlayers++;
        }
        if (questionText.contains("%o") || questionText.contains("%O")) {
            requiredPlayers++;
        }

        if (requiredPlayers > minimumPeople) {
            Toast.makeText(dialog.getSherlockActivity(), "Question requires at least " + requiredPlayers + " players", Toast.LENGTH_SHORT).show();
            return;
        }

        QuestionEditorDialog.getListener(dialog).onQuestionEditorPositiveClick(dialog);
    }

}
