/*
 * Posted when the answer is worth four or more points; adds one point.
 */
package unnamed;

class ScoreUpdateFourthTask implements Runnable {

	final ScoreAnimator animator;

	ScoreUpdateFourthTask(ScoreAnimator animator) {
		this.animator = animator;
	}
	
	@Override
	public void run() {
		animator.updatePlayerScore();		
	}

}
