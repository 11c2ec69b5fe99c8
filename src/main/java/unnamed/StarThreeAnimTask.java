/*
 * Animates star three, posted 630 ms after star one for answers worth three or more. On KitKat and
 * newer, it calls setXY with star one's width and the action bar height minus yOffset over 350 ms,
 * and scales 1 to 5 to 0.2. Older versions scale 1 to 1.3 to 0 and rotate 270 degrees.
 */
package unnamed;

import android.os.Build;
import android.view.animation.DecelerateInterpolator;

import com.dalrelia.truthordare.GameScreenActivity;
import com.dalrelia.truthordare.utils.AnimationUtils;
import com.nineoldandroids.view.ViewHelper;

class StarThreeAnimTask implements Runnable {

	final ScoreAnimator animator;
	
	/**
	 * Star one's on-screen Y, measured once in animateStars so every star aims at the same height.
	 */
	private final int yOffset;

	StarThreeAnimTask(ScoreAnimator animator, int yOffset) {
		this.animator = animator;
		this.yOffset = yOffset;
	}

	@Override
	public void run() {
		
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			AnimationUtils.setXY(GameScreenActivity.getStarThree(), ViewHelper.getX(GameScreenActivity.getStarThree()), GameScreenActivity.getStarOne().getWidth(), 
					ViewHelper.getY(GameScreenActivity.getStarThree()), -yOffset + animator.activity.getSupportActionBar().getHeight(), 350, new DecelerateInterpolator(), true);
			AnimationUtils.scaleXYThree(GameScreenActivity.getStarThree(), 350, new DecelerateInterpolator(), 1.0f, 5.0f, 0.2f, false);
		}else{
		
		AnimationUtils.scaleXYThree(GameScreenActivity.getStarThree(), 350,
				new DecelerateInterpolator(), 1.0f, 1.3f, 0.0f, true);
		AnimationUtils.rotate(GameScreenActivity.getStarThree(), 0, 270, 350,
				new DecelerateInterpolator(), false);
		}
	}
}
