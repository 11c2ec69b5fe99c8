package unnamed;

/**
 * Used for five points, when no unlit stars are left to slide off.
 */
class PanelSlideTask implements Runnable {

	final ScoreAnimator animator;

	PanelSlideTask(ScoreAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void run() {
		
		animator.slideQuestionPanels();
		
	}

}
