/*
 * Animator listener that holds ModeSelectManager's animation-running flag true from the start of a
 * mode-switch slide to its end. ModeSwitchClickListener checks that flag and makes no new switch
 * while it is set.
 */
package unnamed;

import com.dalrelia.truthordare.utils.ModeSelectManager;
import com.nineoldandroids.animation.Animator;

public class ModeSelectAnimatorListener implements Animator.AnimatorListener {

    final ModeSelectManager manager;

    public ModeSelectAnimatorListener(ModeSelectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ModeSelectManager.setAnimationRunning(true);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {}

    @Override
    public void onAnimationEnd(Animator animation) {
        ModeSelectManager.setAnimationRunning(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {}

}
