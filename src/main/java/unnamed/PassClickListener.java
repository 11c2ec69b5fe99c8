package unnamed;

import android.os.Handler;
import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.R;

/**
 * Set on both the pass and the done button. Done earns the question's points (the stars fly to
 * the title, one point each), pass slides the board off with none. The next turn starts once the
 * board animation is over, so the win check sees the new score.
 */
public class PassClickListener implements View.OnClickListener, Runnable {

	final GameScreenActivity activity;

	public PassClickListener(GameScreenActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		boolean isDone = v.getId() == R.id.doneButton;
		long nextTurnDelay = 0;

		// No second answer and no menu until the next turn's buttons are in place.
		GameScreenActivity.getPassButton().setEnabled(false);
		GameScreenActivity.getDoneButton().setEnabled(false);
		GameScreenActivity.getMenuOpenButton().setEnabled(false);

		GameScreenActivity.getApp().getCurrentPlayer().setQuestionAsked(isDone);

		if (GameScreenActivity.getApp().isScoreEnabled()) {
			GameScreenActivity.getScoreAnimator().animatePanels(isDone);
			// Done: the panels start sliding at points × 350 ms. Either way the slide takes 800 ms.
			nextTurnDelay = (isDone ? GameScreenActivity.getApp().getCurrentQuestion().getPoints() * 350L : 0L) + 800L;
		}

		new Handler().postDelayed(this, nextTurnDelay);
	}

	/**
	 * Starts the next turn: the background returns to the turn colour and the next player slides in.
	 */
	@Override
	public void run() {
		GameScreenActivity.animateBackgroundToRedFor(activity, false);
		GameScreenActivity.startTurnFor(activity, true, false);
	}
}
