/*
 * Starts property animations on any target through the NineOldAndroids ObjectAnimator, with one
 * helper per property. Each public helper can first call prepareForAnimation, which snaps
 * translation and rotation to 0 and alpha and scale to 1 using zero-length animators. It then
 * builds the main animator, applies the interpolator only if one is given, starts it and returns
 * it. The two-axis helpers start separate X and Y animators but return only the X one, so
 * cancelling or listening to the result does not reach the Y animator.
 */
package com.dalrelia.truthordare.utils;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.ObjectAnimator;

public class AnimationUtils {

    /**
     * Animates "alpha" from start to end; with prepare true the target is reset first, and then
     * this animator runs from start to end.
     */
    public static ObjectAnimator fade(Object object, float start, float end, long duration, Interpolator interpolator, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator anim = ObjectAnimator.ofFloat(object, "alpha", start, end).setDuration(duration);

        // A null interpolator leaves the animator's default in place rather than clearing it.
        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }

        anim.start();

        return anim;
    }

    /**
     * Scales both axes through start, mid and end over the same duration; for example 1, 1.2, 1
     * gives a pulse.
     */
    public static ObjectAnimator scaleXYThree(Object object, long duration, Interpolator interpolator, float start, float mid, float end, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(object, "scaleX", start, mid, end).setDuration(duration);
        if (interpolator != null) {
            scaleX.setInterpolator(interpolator);
        }
        scaleX.start();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(object, "scaleY", start, mid, end).setDuration(duration);
        if (interpolator != null) {
            scaleY.setInterpolator(interpolator);
        }
        scaleY.start();

        // Only the X animator is returned; the Y animator keeps running on its own.
        return scaleX;
    }

    /**
     * Like fade but with a midpoint, so 0, 1, 0 fades in and back out within one duration.
     */
    public static ObjectAnimator fadeThree(Object object, long duration, Interpolator interpolator, float start, float mid, float end, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator anim = ObjectAnimator.ofFloat(object, "alpha", start, mid, end).setDuration(duration);

        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }

        anim.start();

        return anim;
    }

    /**
     * Animates translationX, an offset from the laid-out position, unlike setX, which animates the
     * absolute x property.
     */
    public static ObjectAnimator translateX(Object object, float start, float end, long duration, Interpolator interpolator, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator anim = ObjectAnimator.ofFloat(object, "translationX", start, end).setDuration(duration);

        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }

        anim.start();

        return anim;
    }

    /**
     * Animates the absolute "x" property, so start and end are positions, not offsets.
     */
    public static ObjectAnimator setX(Object object, float start, float end, long duration, Interpolator interpolator, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator anim = ObjectAnimator.ofFloat(object, "x", start, end).setDuration(duration);

        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }

        anim.start();

        return anim;
    }

    /**
     * Absolute y counterpart of setX.
     */
    public static ObjectAnimator setY(Object object, float start, float end, long duration, Interpolator interpolator, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator anim = ObjectAnimator.ofFloat(object, "y", start, end).setDuration(duration);

        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }

        anim.start();

        return anim;
    }

    /**
     * Moves to absolute x and y together with one shared duration and interpolator; only the x
     * animator is returned.
     */
    public static ObjectAnimator setXY(Object object, float startX, float endX, float startY, float endY, long duration, Interpolator interpolator, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator posX = ObjectAnimator.ofFloat(object, "x", startX, endX).setDuration(duration);
        if (interpolator != null) {
            posX.setInterpolator(interpolator);
        }
        posX.start();

        ObjectAnimator posY = ObjectAnimator.ofFloat(object, "y", startY, endY).setDuration(duration);
        if (interpolator != null) {
            posY.setInterpolator(interpolator);
        }
        posY.start();

        return posX;
    }

    /**
     * Two-point form of scaleXYThree, and it also returns the scaleX animator.
     */
    public static ObjectAnimator scaleXY(Object object, float start, float end, long duration, Interpolator interpolator, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(object, "scaleX", start, end).setDuration(duration);
        if (interpolator != null) {
            scaleX.setInterpolator(interpolator);
        }
        scaleX.start();

        ObjectAnimator scaleY = ObjectAnimator.ofFloat(object, "scaleY", start, end).setDuration(duration);
        if (interpolator != null) {
            scaleY.setInterpolator(interpolator);
        }
        scaleY.start();

        return scaleX;
    }

    /**
     * Animates translationY, the vertical offset from the laid-out position.
     */
    public static ObjectAnimator translateY(Object object, float start, float end, long duration, Interpolator interpolator, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator anim = ObjectAnimator.ofFloat(object, "translationY", start, end).setDuration(duration);

        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }

        anim.start();

        return anim;
    }

    /**
     * Animates the rotation property from start to end.
     */
    public static ObjectAnimator rotate(Object object, float start, float end, long duration, Interpolator interpolator, boolean prepare) {
        if(prepare)
            prepareForAnimation(object);

        ObjectAnimator anim = ObjectAnimator.ofFloat(object, "rotation", start, end).setDuration(duration);

        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }

        anim.start();

        return anim;
    }

    /**
     * Resets the target to translation 0, rotation 0, alpha 1 and scale 1 by starting a
     * zero-duration animator for each property, so the main animation begins from a neutral state
     * rather than from what an earlier animation left behind.
     */
    private static void prepareForAnimation(Object objectToAnimate) {
        offsetXStart(objectToAnimate);
        offsetYStart(objectToAnimate);
        rotateStart(objectToAnimate);
        fadeInStart(objectToAnimate);
        scaleStart(objectToAnimate);
    }

    private static void offsetXStart(Object objectToAnimate) {
        // Zero duration makes this jump to its end value, 0; the start value of 10 only defines
        // the range.
        ObjectAnimator offsetXStart = ObjectAnimator.ofFloat(objectToAnimate, "translationX", 10.0f, 0.0f).setDuration(0);
        offsetXStart.setInterpolator(new AccelerateDecelerateInterpolator());
        offsetXStart.start();
    }

    private static void offsetYStart(Object objectToAnimate) {
        ObjectAnimator offsetYStart = ObjectAnimator.ofFloat(objectToAnimate, "translationY", 10.0f, 0.0f).setDuration(0);
        offsetYStart.setInterpolator(new AccelerateDecelerateInterpolator());
        offsetYStart.start();
    }

    private static void rotateStart(Object objectToAnimate) {
        ObjectAnimator rotateStart = ObjectAnimator.ofFloat(objectToAnimate, "rotation", 10.0f, 0.0f).setDuration(0);
        rotateStart.setInterpolator(new AccelerateDecelerateInterpolator());
        rotateStart.start();
    }

    private static void fadeInStart(Object objectToAnimate) {
        // Alpha ends at 1, fully opaque, so a target faded out earlier becomes visible again
        // before the main animation.
        ObjectAnimator fadeInStart = ObjectAnimator.ofFloat(objectToAnimate, "alpha", 0.0f, 1.0f).setDuration(0);
        fadeInStart.setInterpolator(new AccelerateDecelerateInterpolator());
        fadeInStart.start();
    }

    private static void scaleStart(Object objectToAnimate) {
        // Both axes end at 1, the unscaled size.
        ObjectAnimator scaleStartX = ObjectAnimator.ofFloat(objectToAnimate, "scaleX", 0.0f, 1.0f).setDuration(0);
        scaleStartX.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleStartX.start();
        ObjectAnimator scaleStartY = ObjectAnimator.ofFloat(objectToAnimate, "scaleY", 0.0f, 1.0f).setDuration(0);
        scaleStartY.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleStartY.start();
    }
}
