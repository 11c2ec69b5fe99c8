/*
 * Posted when the answer is worth two or more points; adds one point.
 */
package unnamed;

class ScoreUpdateSecondTask implements Runnable {

	final ScoreAnimator animator;

	ScoreUpdateSecondTask(ScoreAnimator animator) {
		this.animator = animator;
	}
	
	@Override
	public void run() {
		animator.updatePlayerScore();		
	}

}
