package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.GameScreenActivity.MenuBar;

/**
 * Starts the first turn of a new game, once the layout is in place. The first player was already
 * chosen in onCreate. Records the menu's closed position first.
 */
public class FirstTurnRunnable implements Runnable {

	final GameScreenActivity activity;

	public FirstTurnRunnable(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		MenuBar.updateMenuHeightFor(GameScreenActivity.getMenuBar());
		GameScreenActivity.animateBackgroundToRedFor(activity, true);
		GameScreenActivity.startTurnFor(activity, true, false);
	}
}
