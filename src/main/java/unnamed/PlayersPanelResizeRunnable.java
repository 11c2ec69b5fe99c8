package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;

/**
 * Posted after the players list changed height. The panel, told to measure again, is laid out
 * anew so it takes the list's new height.
 */
public class PlayersPanelResizeRunnable implements Runnable {

	@Override
	public void run() {
		GameScreenActivity.getPlayersPanel().requestLayout();
	}
}
