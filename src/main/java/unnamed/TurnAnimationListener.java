package unnamed;

import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.Animator.AnimatorListener;

/**
 * Runs when the player name has slid in. It shows the motivation text and brings in the truth and
 * dare buttons.
 */
public class TurnAnimationListener implements AnimatorListener {

	final GameScreenActivity activity;

	public TurnAnimationListener(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationCancel(Animator arg0) {
		// Blank Override
	}

	@Override
	public void onAnimationEnd(Animator arg0) {
		GameScreenActivity.getMotivationView().setVisibility(View.VISIBLE);
		GameScreenActivity.showTruthOrDareButtonsFor(activity, true);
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
