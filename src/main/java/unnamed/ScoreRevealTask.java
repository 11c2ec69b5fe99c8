/*
 * Runs once the reveal delay has passed. It makes both question panels visible, then slides the
 * left one in from minus the game width and the right one from plus it, fading each from 0 to 1.
 * slideDuration is read now, so a value of 0 shows the panels at once.
 */
package unnamed;

import android.view.View;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.utils.AnimationUtils;

class ScoreRevealTask implements Runnable {

	final ScoreAnimator animator;

	ScoreRevealTask(ScoreAnimator animator) {
		this.animator = animator;
	}
	
	@Override
	public void run() {
		GameScreenActivity.getLeftQuestionPanel().setVisibility(View.VISIBLE);
		GameScreenActivity.getRightQuestionPanel().setVisibility(View.VISIBLE);

		AnimationUtils.translateX(GameScreenActivity.getLeftQuestionPanel(),
				-GameScreenActivity.getGame().getWidth(), 0, animator.slideDuration, null,
				true);
		AnimationUtils.fade(GameScreenActivity.getLeftQuestionPanel(), 0, 1, animator.slideDuration,
				null, false);
		AnimationUtils.translateX(GameScreenActivity.getRightQuestionPanel(),
				GameScreenActivity.getGame().getWidth(), 0, animator.slideDuration, null,
				true);
		AnimationUtils.fade(GameScreenActivity.getRightQuestionPanel(), 0, 1, animator.slideDuration,
				null, false);
	}

}
