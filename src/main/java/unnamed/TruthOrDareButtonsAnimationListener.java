package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/**
 * Runs when the truth and dare buttons have slid in. It enables them and the menu's open button
 * and releases the orientation.
 */
public class TruthOrDareButtonsAnimationListener implements AnimatorListener {

	final GameScreenActivity activity;

	public TruthOrDareButtonsAnimationListener(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		// Blank Override
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		GameScreenActivity.getTruthButton().setEnabled(true);
		GameScreenActivity.getDareButton().setEnabled(true);
		GameScreenActivity.getMenuOpenButton().setEnabled(true);
		GameScreenActivity.unlockOrientationFor(activity);
	}

	@Override
	public void onAnimationRepeat(Animator arg0) {
		// Blank Override
	}

	@Override
	public void onAnimationStart(Animator arg0) {
		// Blank Override
	}
}
