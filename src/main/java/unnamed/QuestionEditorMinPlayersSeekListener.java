/*
 * Keeps the minimum-players label in step with its SeekBar, showing the slider's progress raised
 * by two, in bold.
 */
package unnamed;

import android.text.Html;
import android.widget.SeekBar;

import com.dalrelia.truthordare.dialogs.QuestionEditorDialog;

/**
 * Displays the value chosen on the minimum players needed slider.
 */
public class QuestionEditorMinPlayersSeekListener implements SeekBar.OnSeekBarChangeListener {
 
   final QuestionEditorDialog dialog;

   public QuestionEditorMinPlayersSeekListener(QuestionEditorDialog dialog) {
      this.dialog = dialog;
   }
   
   @Override
   public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // Progress 0 shows 2 and progress 3 shows 5; fromUser is ignored, so progress set from code
      // updates the label too.
      QuestionEditorDialog.getMinPlayersText(dialog).setText(Html.fromHtml("Minimum players needed: <b>" + (progress + 2) + "</b>"));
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
