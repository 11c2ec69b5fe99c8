package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;

/**
 * Posted when the question starts to fade in. Once the fade is done it brings in the pass and
 * done buttons.
 */
public class QuestionFadeRunnable implements Runnable {

	final GameScreenActivity activity;

	public QuestionFadeRunnable(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		GameScreenActivity.showPassButtonsFor(activity, true);
	}
}
