package unnamed;

import android.widget.RadioGroup;

import com.dalrelia.truthordare.dialogs.QuestionEditorDialog;

/**
 * Listens for changes to which type of question is chosen and updates the hint.
 */
public class QuestionEditorRadioListener implements RadioGroup.OnCheckedChangeListener {

   final QuestionEditorDialog dialog;

   public QuestionEditorRadioListener(QuestionEditorDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
      // The hint follows the checked button: "Enter new " followed by the type name for checkedId.
      QuestionEditorDialog.getQuestionText(dialog).setHint("Enter new " 
	    + QuestionEditorDialog.getTypeName(dialog, checkedId, QuestionEditorDialog.getDialog(dialog)));
   }

}
