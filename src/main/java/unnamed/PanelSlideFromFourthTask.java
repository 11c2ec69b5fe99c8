/*
 * After a four-point answer, slides the question panels away and moves only star five right by the
 * game width over 800 ms.
 */
package unnamed;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.utils.AnimationUtils;

class PanelSlideFromFourthTask implements Runnable {

	final ScoreAnimator animator;

	PanelSlideFromFourthTask(ScoreAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.slideQuestionPanels();
		AnimationUtils.translateX(GameScreenActivity.getStarFive(), 0, GameScreenActivity.getGame().getWidth(), 800,
				null, true);
	}
}
