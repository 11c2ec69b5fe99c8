/*
 * Delayed task for a five-point answer that slides both question panels off screen and moves no
 * star.
 */
package unnamed;

class PanelSlideFromFifthTask implements Runnable {

	final ScoreAnimator animator;

	PanelSlideFromFifthTask(ScoreAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void run() {
		
		animator.slideQuestionPanels();
		
	}

}
