/*
 * Delayed task posted after a one-point answer. It slides the question panels away and moves stars
 * two to five to the right by the game width over 800 ms. Star one is left to its own animation.
 */
package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.utils.AnimationUtils;

class PanelSlideFromFirstTask implements Runnable {

	final ScoreAnimator animator;

	PanelSlideFromFirstTask(ScoreAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.slideQuestionPanels();
		AnimationUtils.translateX(GameScreenActivity.getStarTwo(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
		AnimationUtils.translateX(GameScreenActivity.getStarThree(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
		AnimationUtils.translateX(GameScreenActivity.getStarFour(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
		AnimationUtils.translateX(GameScreenActivity.getStarFive(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
	}
}
