/*
 * After a three-point answer, slides the question panels away and moves stars four and five right
 * by the game width over 800 ms. These are the two stars the answer did not animate.
 */
package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.utils.AnimationUtils;

class PanelSlideFromThirdTask implements Runnable {

	final ScoreAnimator animator;

	PanelSlideFromThirdTask(ScoreAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.slideQuestionPanels();
		AnimationUtils.translateX(GameScreenActivity.getStarFour(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
		AnimationUtils.translateX(GameScreenActivity.getStarFive(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
	}
}
