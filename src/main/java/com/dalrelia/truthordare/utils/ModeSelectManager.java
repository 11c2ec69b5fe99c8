/*
 * Runs the mode picker on a settings screen. The constructor binds the activity's views into
 * static fields and picks the starting mode: the app's current mode, else the last mode played,
 * else CLEAN. It then draws that mode and attaches the touch and click listeners. Listener classes
 * call back in through the static getters and the `switchModeFor` and `getAnimatorListener`
 * bridges. `switchMode` steps through `QuestionMode.values()` with wraparound, `setPosition`
 * redraws both image and text layers, and `updateLockState` shows or hides the lock overlay. All
 * state is static, so a constructor must have run before switching or redrawing, and each new
 * instance overwrites the views of the previous one.
 */
package com.dalrelia.truthordare.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalrelia.truthordare.R;
import com.dalrelia.truthordare.TruthOrDare;
import com.dalrelia.truthordare.billingutils.BillingHelper;
import com.dalrelia.truthordare.objects.QuestionMode;
import com.nineoldandroids.animation.Animator.AnimatorListener;
import com.nineoldandroids.animation.ObjectAnimator;

import unnamed.ModeButtonClickListener;
import unnamed.BuyProductClickListener;
import unnamed.ModeSelectAnimatorListener;
import unnamed.ModeButtonTouchListener;
import unnamed.ModeSelectPhase;
import unnamed.UnlockButtonTouchListener;
import unnamed.LockOverlayTouchListener;
import unnamed.ModeSwitchClickListener;
import unnamed.SlideDirection;

public class ModeSelectManager {
    /**
     * Application singleton, captured once when the class loads and shared by every instance.
     */
    private static final TruthOrDare app = TruthOrDare.getInstance();

    /**
     * Changed only through `setPhase` and reset to A by the constructor.
     */
    private static ModeSelectPhase phase = ModeSelectPhase.A;
    /**
     * The mode shown in the picker. It is static, so it outlives any one manager, and it can
     * differ from the app's current mode when automatic persisting is off.
     */
    private static QuestionMode currentMode = null;

    private static boolean animationRunning;
    /**
     * When false, switching changes only the picker's `currentMode` and leaves the app's stored
     * mode alone.
     */
    private static boolean persistModeAutomatically = false;

    private static ObjectAnimator animator;

    /**
     * Static view references. Each constructor overwrites them with views from its own activity,
     * so they always point at the most recently built screen.
     */
    private static Activity activity;
    private static TextView modeNameView;
    private static TextView secondaryNameView;
    private static TextView descriptionView;
    private static RelativeLayout lockOverlay;
    private static RelativeLayout leftTouchArea;
    private static RelativeLayout rightTouchArea;
    private static RelativeLayout selectLayout;
    private static ImageButton modeImage;
    private static ImageButton secondModeImage;
    private static ImageButton leftArrowButton;
    private static ImageButton rightArrowButton;
    private static ImageButton unlockButton;

    /**
     * The hosting activity, cast in the constructor. An activity that does not implement
     * `ModeSelectListener` makes that cast throw.
     */
    private ModeSelectListener listener;

    public static TruthOrDare getApp() {
        return app;
    }

    public static void setAnimationRunning(boolean animationRunning) {
        ModeSelectManager.animationRunning = animationRunning;
    }

    public static boolean isAnimationRunning() {
        return animationRunning;
    }

    public static void setPhase(final ModeSelectPhase phase) {
        ModeSelectManager.phase = phase;
    }

    public static ModeSelectPhase getPhase() {
        return phase;
    }

    public static void setAnimator(ObjectAnimator animator) {
        ModeSelectManager.animator = animator;
    }

    public static ObjectAnimator getAnimator() {
        return animator;
    }

    public static RelativeLayout getLockOverlay() {
        return lockOverlay;
    }

    public static ImageButton getModeImage() {
        return modeImage;
    }

    public static ImageButton getSecondModeImage() {
        return secondModeImage;
    }

    public static ImageButton getUnlockButton() {
        return unlockButton;
    }

    public static Activity getActivity() {
        return activity;
    }

    public static QuestionMode getCurrentMode() {
        return currentMode;
    }

    public static TextView getModeNameView() {
        return modeNameView;
    }

    public static TextView getSecondaryNameView() {
        return secondaryNameView;
    }

    public static TextView getDescriptionView() {
        return descriptionView;
    }

    /**
     * Static bridge so helper listener classes can reach this instance-private field.
     */
    public static ModeSelectListener getListener(ModeSelectManager instance) {
        return instance.listener;
    }

    public ModeSelectManager(Activity activity, QuestionMode mode) {
        leftArrowButton = (ImageButton) activity.findViewById(R.id.iBtnGameSettingsLeftArrow);
        leftArrowButton.setBackgroundColor(Color.TRANSPARENT);
        rightArrowButton = (ImageButton) activity.findViewById(R.id.iBtnGameSettingsRightArrow);
        rightArrowButton.setBackgroundColor(Color.TRANSPARENT);
        modeImage = (ImageButton) activity.findViewById(R.id.iBtnGameSettingsModeIcon);
        secondModeImage = (ImageButton) activity.findViewById(R.id.iBtnGameSettingsModeIcon2);
        leftTouchArea = (RelativeLayout) activity.findViewById(R.id.relLayoutGameSettingsLeftArrow);
        rightTouchArea = (RelativeLayout) activity.findViewById(R.id.relLayoutGameSettingsRightArrow);
        selectLayout = (RelativeLayout) activity.findViewById(R.id.relLayoutGameSettingsModeIcon);
        modeNameView = (TextView) activity.findViewById(R.id.txtViewGameSettingsBigTitle);
        secondaryNameView = (TextView) activity.findViewById(R.id.txtViewGameSettingsSmallTitle);
        descriptionView = (TextView) activity.findViewById(R.id.txtViewGameSettingsExplanation);
        lockOverlay = (RelativeLayout) activity.findViewById(R.id.relLayoutGameSettingsLockedBG);
        unlockButton = (ImageButton) activity.findViewById(R.id.ibtnGameSettingsUnlockNow);

        ModeSelectManager.activity = activity;

        if (app.getCurrentMode() != null && currentMode == null)
            currentMode = app.getCurrentMode();
        else if (app.getCurrentMode() == null)
            app.setCurrentMode(app.getLastModePlayed());

        currentMode = app.getCurrentMode();

        // Fall back to the clean mode when nothing has been played yet
        if (currentMode == null) {
            app.setCurrentMode(QuestionMode.CLEAN);
            currentMode = app.getCurrentMode();
        }

        // Only the primary image is shown at start. The second layer stays hidden until the first
        // switch.
        modeImage.setImageResource(currentMode.getImageResourceID());
        secondModeImage.setVisibility(View.INVISIBLE);

        // Must follow the view lookups and the mode resolution, because `updateLockState` reads
        // both `currentMode` and the static views.
        updateLockState();

        // Frame animations do not run by themselves after `setImageResource`, so they are started
        // here.
        if (modeImage.getDrawable() instanceof AnimationDrawable)
            ((AnimationDrawable) modeImage.getDrawable()).start();

        modeNameView.setText(app.getCurrentMode().getName());
        descriptionView.setText(app.getCurrentMode().getDescription());
        secondaryNameView.setText("");
        // The views were just reset to layer A, so the next switch starts in phase A.
        phase = ModeSelectPhase.A;

        leftTouchArea.setOnClickListener(createClickListener());
        rightTouchArea.setOnClickListener(createClickListener());

        // Throws `ClassCastException` when the activity lacks the interface.
        listener = (ModeSelectListener) activity;
        // The unlock button starts non-clickable even though a click listener is attached to it
        // below.
        unlockButton.setClickable(false);

        // Marked clickable so the overlay receives touch events itself.
        lockOverlay.setClickable(true);
        lockOverlay.setOnTouchListener(new LockOverlayTouchListener(this));
        unlockButton.setOnTouchListener(new UnlockButtonTouchListener(this));
        unlockButton.setOnClickListener(new BuyProductClickListener(this));

        if (unlockButton.getDrawable() instanceof AnimationDrawable)
            ((AnimationDrawable) unlockButton.getDrawable()).start();

        selectLayout.setOnTouchListener(new ModeButtonTouchListener(this));
        selectLayout.setOnClickListener(new ModeButtonClickListener(this));
    }

    /**
     * Static entry used by the listener classes. It returns the drawable resource id of the newly
     * selected mode.
     */
    public static int switchModeFor(ModeSelectManager instance, SlideDirection direction) {
        return instance.switchMode(direction);
    }

    /**
     * Indexes `values()` by `getValue()` plus or minus one, so each mode's value must equal its
     * position in `values()`. With N modes, LEFT from value 0 gives `values()[N-1]`, and RIGHT
     * from the last value gives `values()[0]`. Any other direction leaves the mode unchanged, but
     * the second image is still made visible.
     */
    private int switchMode(SlideDirection direction) {
        secondModeImage.setVisibility(View.VISIBLE);

        // Step to the neighbouring mode, wrapping around at both ends
        if (direction == SlideDirection.LEFT) {
            if (currentMode.getValue() == 0)
                currentMode = QuestionMode.values()[QuestionMode.values().length - 1];
            else
                currentMode = QuestionMode.values()[(currentMode.getValue() - 1)];
        } else if (direction == SlideDirection.RIGHT) {
            // Compares with `>=` against the last mode's value, so any value at or past the end
            // wraps to the first mode.
            if (currentMode.getValue() >= QuestionMode.values()[QuestionMode.values().length - 1].getValue())
                currentMode = QuestionMode.values()[0];
            else
                currentMode = QuestionMode.values()[(currentMode.getValue() + 1)];
        }

        // Locked modes can be browsed, but only an unlocked mode with the flag set is written to
        // the app as both current and last played.
        if (BillingHelper.isModeUnlocked(currentMode) && persistModeAutomatically) {
            Log.d("Derp", "CHANGING MODE: " + currentMode.getName());
            app.setCurrentMode(currentMode);
            app.setLastModePlayed(currentMode);
        }

        // Returns only the image id. The caller decides which image view receives it.
        return currentMode.getImageResourceID();
    }

    private View.OnClickListener createClickListener() {
        return new ModeSwitchClickListener(this);
    }

    /**
     * Writes the same mode into both image layers and both titles, so whichever layer is visible
     * shows the current selection. It then refreshes the lock overlay.
     */
    public void setPosition() {
        modeImage.setImageResource(currentMode.getImageResourceID());
        secondModeImage.setImageResource(currentMode.getImageResourceID());
        modeNameView.setText(currentMode.getName());
        secondaryNameView.setText(currentMode.getName());
        descriptionView.setText(currentMode.getDescription());

        updateLockState();
    }

    /**
     * Does nothing until a constructor has bound `lockOverlay`. A locked mode shows the overlay
     * and disables the mode button; an unlocked one hides the overlay entirely with `GONE` and
     * re-enables the button.
     */
    public static void updateLockState() {
        if (lockOverlay != null) {
            if (!BillingHelper.isModeUnlocked(currentMode)) {
                lockOverlay.setVisibility(View.VISIBLE);
                selectLayout.setClickable(false);

                if (unlockButton.getDrawable() instanceof AnimationDrawable) {
                    AnimationDrawable anim = (AnimationDrawable) unlockButton.getDrawable();
                    // `AnimationDrawable.start()` does nothing while the animation is already
                    // running, so stopping first restarts it from its first frame.
                    anim.stop();
                    anim.start();
                }
            } else {
                lockOverlay.setVisibility(View.GONE);
                selectLayout.setClickable(true);
            }
        }
    }

    /**
     * Returns the same static field as `getCurrentMode`.
     */
    public static QuestionMode getCurrentlySelectedMode() {
        return currentMode;
    }

    public static void setPersistModeAutomatically(boolean persistModeAutomatically) {
        ModeSelectManager.persistModeAutomatically = persistModeAutomatically;
    }

    /**
     * Builds a new listener on every call, each bound to the given instance.
     */
    public static AnimatorListener getAnimatorListener(ModeSelectManager instance) {
        return instance.createAnimatorListener();
    }

    private AnimatorListener createAnimatorListener() {
        return new ModeSelectAnimatorListener(this);
    }

    /**
     * Implemented by the hosting activity, which the constructor casts to this type.
     */
    public interface ModeSelectListener {
        void onModeButtonClicked();
    }
}
