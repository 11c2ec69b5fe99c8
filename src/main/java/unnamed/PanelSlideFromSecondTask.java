/*
 * After a two-point answer, slides the question panels away and moves stars three, four and five
 * right by the game width over 800 ms. Stars one and two already ran their own animations.
 */
package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.utils.AnimationUtils;

class PanelSlideFromSecondTask implements Runnable {

	final ScoreAnimator animator;

	PanelSlideFromSecondTask(ScoreAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.slideQuestionPanels();
		AnimationUtils.translateX(GameScreenActivity.getStarThree(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
		AnimationUtils.translateX(GameScreenActivity.getStarFour(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
		AnimationUtils.translateX(GameScreenActivity.getStarFive(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
	}

}
