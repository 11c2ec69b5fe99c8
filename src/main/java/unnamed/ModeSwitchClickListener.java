/*
 * Handles the mode-select arrows by sliding the next mode in from one side while the current one
 * leaves the other way. Two image views and two name views take turns as the incoming pair. The
 * phase stored in ModeSelectManager picks which pair comes in, and each switch flips it. The new
 * name is read from getCurrentMode after switchModeFor returns the new image resource. Only the
 * incoming name view's animator is stored, given ModeSelectAnimatorListener and started here.
 */
package unnamed;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.utils.AnimationUtils;
import com.dalrelia.truthordare.utils.ModeSelectManager;

public class ModeSwitchClickListener implements View.OnClickListener {

    final ModeSelectManager manager;

    public ModeSwitchClickListener(ModeSelectManager manager) {
        this.manager = manager;
    }

    @Override
    public void onClick(View v) {
        // While a slide runs, the click changes no views and no phase, but the description and
        // lock state below are still refreshed.
        if (!ModeSelectManager.isAnimationRunning()) {
            SlideDirection direction;
            // Any view other than the left arrow, such as the right arrow, counts as RIGHT.
            if (v.getId() == R.id.relLayoutGameSettingsLeftArrow) {
                direction = SlideDirection.LEFT;
            } else {
                direction = SlideDirection.RIGHT;
            }

            // Drops any view animation still attached to either name view before new translations
            // are set up on them.
            ModeSelectManager.getModeNameView().clearAnimation();
            ModeSelectManager.getSecondaryNameView().clearAnimation();

            // In phase A the second image and the secondary name come in. In phase B the first
            // pair does. The outgoing pair is always the one brought in last time.
            if (ModeSelectManager.getPhase() == ModeSelectPhase.A) {
                ModeSelectManager.setPhase(ModeSelectPhase.B);

                // Resetting to 0 first makes the next call load a fresh drawable even when the id
                // matches the previous one.
                ModeSelectManager.getSecondModeImage().setImageResource(0);
                ModeSelectManager.getSecondModeImage().setImageResource(ModeSelectManager.switchModeFor(manager, direction));
                // An animated drawable has to be started explicitly, or it shows only its first
                // frame.
                if (ModeSelectManager.getSecondModeImage().getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) ModeSelectManager.getSecondModeImage().getDrawable()).start();
                }
                ModeSelectManager.getSecondaryNameView().setText(ModeSelectManager.getCurrentMode().getName());

                if (direction == SlideDirection.LEFT) {
                    // With an app width of 720, LEFT moves the incoming image from -720 to 0 and
                    // the outgoing one from 0 to 720, so the content travels rightwards.
                    AnimationUtils.translateX(ModeSelectManager.getSecondModeImage(), -ModeSelectManager.getApp().getWidth(), 0, 0, new DecelerateInterpolator(), true);
                    AnimationUtils.translateX(ModeSelectManager.getModeImage(), 0, ModeSelectManager.getApp().getWidth(), 0, new DecelerateInterpolator(), true);
                    // This animator is the one stored and later started with the listener, so the
                    // name slide's lifetime, not the images', sets the running flag.
                    ModeSelectManager.setAnimator(AnimationUtils.translateX(ModeSelectManager.getSecondaryNameView(), -ModeSelectManager.getApp().getWidth(), 0, 260, new DecelerateInterpolator(), true));
                    AnimationUtils.translateX(ModeSelectManager.getModeNameView(), 0, ModeSelectManager.getApp().getWidth(), 260, null, true);
                } else {
                    // RIGHT mirrors LEFT: the incoming views move from +width to 0 and the
                    // outgoing ones from 0 to -width.
                    AnimationUtils.translateX(ModeSelectManager.getSecondModeImage(), ModeSelectManager.getApp().getWidth(), 0, 0, new DecelerateInterpolator(), true);
                    AnimationUtils.translateX(ModeSelectManager.getModeImage(), 0, -ModeSelectManager.getApp().getWidth(), 0, new DecelerateInterpolator(), true);
                    ModeSelectManager.setAnimator(AnimationUtils.translateX(ModeSelectManager.getSecondaryNameView(), ModeSelectManager.getApp().getWidth(), 0, 260, new DecelerateInterpolator(), true));
                    AnimationUtils.translateX(ModeSelectManager.getModeNameView(), 0, -ModeSelectManager.getApp().getWidth(), 260, null, true);
                }
            } else {
                // Phase B runs the same steps with the two pairs' roles swapped, so the first
                // image and the mode name view now come in.
                ModeSelectManager.setPhase(ModeSelectPhase.A);

                ModeSelectManager.getModeImage().setImageResource(0);
                ModeSelectManager.getModeImage().setImageResource(ModeSelectManager.switchModeFor(manager, direction));
                if (ModeSelectManager.getModeImage().getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) ModeSelectManager.getModeImage().getDrawable()).start();
                }
                ModeSelectManager.getModeNameView().setText(ModeSelectManager.getCurrentMode().getName());

                if (direction == SlideDirection.LEFT) {
                    AnimationUtils.translateX(ModeSelectManager.getModeImage(), -ModeSelectManager.getApp().getWidth(), 0, 0, new DecelerateInterpolator(), true);
                    AnimationUtils.translateX(ModeSelectManager.getSecondModeImage(), 0, ModeSelectManager.getApp().getWidth(), 0, new DecelerateInterpolator(), true);
                    ModeSelectManager.setAnimator(AnimationUtils.translateX(ModeSelectManager.getModeNameView(), -ModeSelectManager.getApp().getWidth(), 0, 260, new DecelerateInterpolator(), true));
                    AnimationUtils.translateX(ModeSelectManager.getSecondaryNameView(), 0, ModeSelectManager.getApp().getWidth(), 260, null, true);
                } else {
                    AnimationUtils.translateX(ModeSelectManager.getModeImage(), ModeSelectManager.getApp().getWidth(), 0, 0, new DecelerateInterpolator(), true);
                    AnimationUtils.translateX(ModeSelectManager.getSecondModeImage(), 0, -ModeSelectManager.getApp().getWidth(), 0, new DecelerateInterpolator(), true);
                    ModeSelectManager.setAnimator(AnimationUtils.translateX(ModeSelectManager.getModeNameView(), ModeSelectManager.getApp().getWidth(), 0, 260, new DecelerateInterpolator(), true));
                    AnimationUtils.translateX(ModeSelectManager.getSecondaryNameView(), 0, -ModeSelectManager.getApp().getWidth(), 260, null, true);
                }
            }

            // Attaching the listener before start lets onAnimationStart set the running flag.
            ModeSelectManager.getAnimator().addListener(ModeSelectManager.getAnimatorListener(manager));
            ModeSelectManager.getAnimator().start();
        }

        // Runs even when the click was ignored, so the description and lock state always follow
        // the current mode.
        ModeSelectManager.getDescriptionView().setText(ModeSelectManager.getCurrentMode().getDescription());
        ModeSelectManager.updateLockState();
    }

}
