package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.GameScreenActivity.MenuBar;

/**
 * Runs 400 ms after a game saved while a question showed was redrawn. Records the menu's closed
 * position and puts the pass and done buttons in place.
 */
public class RestorePassButtonsRunnable implements Runnable {

	final GameScreenActivity activity;

	public RestorePassButtonsRunnable(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MenuBar.updateMenuHeightFor(GameScreenActivity.getMenuBar());
		GameScreenActivity.showPassButtonsFor(activity, false);
	}
}
