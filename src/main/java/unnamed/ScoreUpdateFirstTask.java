/*
 * Posted for every scored answer; adds one point through updatePlayerScore.
 */
package unnamed;

class ScoreUpdateFirstTask implements Runnable {

	final ScoreAnimator animator;

	ScoreUpdateFirstTask(ScoreAnimator animator) {
		this.animator = animator;
	}

	@Override
	public void run() {
		animator.updatePlayerScore();
	}

}
