/*
 * Base for view animations that keeps one AnimatorSet per instance. A subclass adds children in
 * animate, and animateView resets the view before calling it. startAnimation then pushes the
 * stored duration and repeat settings down to the children and starts the set. Interpolator, start
 * delay and listeners go to the set as soon as they are given, while duration and repeat are held
 * until start.
 */
package com.brimetro.bengali.calendar.panjika.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

public abstract class ViewAnimator {
    /**
     * These are stored here rather than on the set so they take effect only at start, after
     * animate has added the children.
     */
    private long duration = 1000;
    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;
    private AnimatorSet animatorSet = new AnimatorSet();


    public ViewAnimator setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ViewAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator addAnimatorListener(Animator.AnimatorListener listener) {
        animatorSet.addListener(listener);
        return this;
    }

    public ViewAnimator setInterpolator(Interpolator interpolator) {
        animatorSet.setInterpolator(interpolator);
        return this;
    }

    public void play() {
       startAnimation();
    }

    protected abstract void animate(View target);

    /**
     * Returns the underlying animator set in case modification is necessary
     *
     * @return The animator set to be controlled
     */
    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public ViewAnimator setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ViewAnimator setStartDelay(long startDelay) {
        getAnimatorSet().setStartDelay(startDelay);
        return this;
    }

    /**
     * Resets the view to default values
     *
     * @param view The view to be reset
     */
    public void resetView(View view) {
        // Clears alpha, scale, translation and rotation left by an earlier run. Pivot is not
        // touched here; AnimatorComposer sets it separately.
        ViewCompat.setAlpha(view, 1.0f);
        ViewCompat.setScaleX(view, 1.0f);
        ViewCompat.setScaleY(view, 1.0f);
        ViewCompat.setTranslationX(view, 0.0f);
        ViewCompat.setTranslationY(view, 0.0f);
        ViewCompat.setRotation(view, 0.0f);
        ViewCompat.setRotationY(view, 0.0f);
        ViewCompat.setRotationX(view, 0.0f);
    }

    public ViewAnimator animateView(View target) {
        resetView(target);
        animate(target);
        return this;
    }


    public void startAnimation() {
        // Repeat count and mode are set on each child because AnimatorSet has no repeat of its
        // own, so each child loops separately. setDuration on the set overrides every child's
        // duration. If animate added nothing, the set starts empty.
        for (Animator animator : animatorSet.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(repeatCount);
                valueAnimator.setRepeatMode(repeatMode);
            }
        }
        animatorSet.setDuration(duration);
        animatorSet.start();

    }

}
