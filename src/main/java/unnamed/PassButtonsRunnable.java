package unnamed;

import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.utils.AnimationUtils;

/**
 * The animated half of showing the pass and done buttons: they slide in from opposite edges over
 * 1000 ms, are enabled and the orientation is released.
 */
public class PassButtonsRunnable implements Runnable {

	final GameScreenActivity activity;

	public PassButtonsRunnable(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GameScreenActivity.getPassButton().setVisibility(View.VISIBLE);
		GameScreenActivity.getDoneButton().setVisibility(View.VISIBLE);

		AnimationUtils.translateX(GameScreenActivity.getPassButton(), -GameScreenActivity.getApp().getWidth(), 0, 1000L, null, true);
		AnimationUtils.translateX(GameScreenActivity.getDoneButton(), GameScreenActivity.getApp().getWidth(), 0, 1000L, null, true);

		GameScreenActivity.getPassButton().setEnabled(true);
		GameScreenActivity.getDoneButton().setEnabled(true);
		GameScreenActivity.unlockOrientationFor(activity);
	}
}
