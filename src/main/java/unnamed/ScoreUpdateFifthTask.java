/*
 * Posted only for five-point answers; adds one point through updatePlayerScore.
 */
package unnamed;

class ScoreUpdateFifthTask implements Runnable {

	final ScoreAnimator animator;

	ScoreUpdateFifthTask(ScoreAnimator animator) {
		this.animator = animator;
	}
	
	@Override
	public void run() {
		animator.updatePlayerScore();		
	}

}
