/*
 * Maps the probability seek bar to a percentage, (progress + 1) * 10. The label updates on every
 * change, and the game gets the value only when the user lets go.
 */
package unnamed;

import android.text.Html;
import android.widget.SeekBar;

import com.dalrelia.truthordare.PlayFragment;

public class ProbabilitySeekListener implements SeekBar.OnSeekBarChangeListener{

	final PlayFragment fragment;
	
	public ProbabilitySeekListener(PlayFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
				
		// Progress 0 stores 10 and progress 4 stores 50; the label shows the same number with a
		// percent sign.
		PlayFragment.getTruthOrDare(fragment).setProbabilityUserQuestions((PlayFragment.getProbabilitySeekBar().getProgress() + 1) * 10);				
		
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Blank Override

	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		
				PlayFragment.getProbabilityText().setText(Html.fromHtml("Question probability: <b>" + ((PlayFragment.getProbabilitySeekBar().getProgress() + 1) * 10) + "%</b>"));
			}

}
