/*
 * Posted for answers worth three or more points; adds one point.
 */
package unnamed;

class ScoreUpdateThirdTask implements Runnable {

	final ScoreAnimator animator;

	ScoreUpdateThirdTask(ScoreAnimator animator) {
		this.animator = animator;
	}
	
	@Override
	public void run() {
		animator.updatePlayerScore();		
	}

}
