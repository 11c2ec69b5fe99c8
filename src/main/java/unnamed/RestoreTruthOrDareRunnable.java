package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.GameScreenActivity.MenuBar;

/**
 * Runs 400 ms after a game saved while choosing truth or dare was redrawn. Records the menu's
 * closed position, gives the background its turn colour and puts the truth and dare buttons in
 * place.
 */
public class RestoreTruthOrDareRunnable implements Runnable {

	final GameScreenActivity activity;

	public RestoreTruthOrDareRunnable(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MenuBar.updateMenuHeightFor(GameScreenActivity.getMenuBar());
		GameScreenActivity.animateBackgroundToRedFor(activity, true);
		GameScreenActivity.showTruthOrDareButtonsFor(activity, false);
	}
}
