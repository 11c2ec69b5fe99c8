/*
 * Keeps the points label in step with its SeekBar, showing the slider's progress raised by one, in
 * bold.
 */
package unnamed;

import android.text.Html;
import android.widget.SeekBar;

import com.dalrelia.truthordare.dialogs.QuestionEditorDialog;

/**
 * Displays the value chosen on the points slider.
 */
public class QuestionEditorPointsSeekListener implements SeekBar.OnSeekBarChangeListener {
 
   final QuestionEditorDialog dialog;

   public QuestionEditorPointsSeekListener(QuestionEditorDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Progress 0 shows 1 and progress 4 shows 5; fromUser is ignored, so progress set from code
      // updates the label too.
      QuestionEditorDialog.getPointsText(dialog).setText(Html.fromHtml("Points: <b>" + (progress + 1) + "</b>"));
   }
   @Override
   public void onStartTrackingTouch(SeekBar seekBar) {
      //unused
   }
   @Override
   public void onStopTrackingTouch(SeekBar seekBar) {
      //unused
   }
}
