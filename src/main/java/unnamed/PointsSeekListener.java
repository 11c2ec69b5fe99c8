/*
 * Maps the points seek bar to a target score of (progress + 1) * 5 + 5. The label updates in bold
 * on every change, and the game gets the value only when the touch ends.
 */
package unnamed;

import android.text.Html;
import android.widget.SeekBar;

import com.dalrelia.truthordare.PlayFragment;

public class PointsSeekListener implements SeekBar.OnSeekBarChangeListener{

	final PlayFragment fragment;
	
	public PointsSeekListener(PlayFragment fragment){
		this.fragment = fragment;
	}
		
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
		// Progress 0 gives 10 points to win, and progress 3 gives 4 * 5 + 5 = 25.
		PlayFragment.getTruthOrDare(fragment).setPointsNeededToWin((PlayFragment.getPointsSeekBar().getProgress() + 1) * 5 + 5);
		
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Blank Override
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		PlayFragment.getPointsText().setText(Html.fromHtml("Points needed to win: <b>" + ((PlayFragment.getPointsSeekBar().getProgress() + 1) * 5 + 5) + "</b>"));
		
	}

}
