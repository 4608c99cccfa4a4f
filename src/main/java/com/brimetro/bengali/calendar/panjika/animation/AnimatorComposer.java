/*
 * Builds and starts a one-off pulse animation on a view through a fluent builder. with() makes a
 * Builder around a new PulseAnimator, and the setters record timing. on(view) then copies the
 * builder into a composer, whose buildAndPlay fills the animator set for that view, sets its
 * pivots, passes the timing and listeners on, and starts it. Each call to with() gets its own
 * animator, so two composed animations never share an AnimatorSet.
 */
package com.brimetro.bengali.calendar.panjika.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

public class AnimatorComposer {

    private        ViewAnimator                 animator;
    private        long                         duration;
    private        long                         startDelay;
    private        boolean                      repeat;
    private        int                          repeatCount;
    private        int                          repeatMode;
    private        Interpolator                 interpolator;
    private        List<Animator.AnimatorListener> listeners;
    private        View                         target;
    private float pivotX;
    private float pivotY;

    /**
     * Creates the composer with a ViewAnimator
     *
     * @param builder the Builder object containing values to construct the AnimationComposer
     */
    private AnimatorComposer(Builder builder) {
        animator = builder.animator;
        duration = builder.duration;
        startDelay = builder.delay;
        repeat = builder.repeat;
        repeatCount = builder.repeatCount;
        repeatMode = builder.repeatMode;
        interpolator = builder.interpolator;
        pivotX = builder.pivotX;
        pivotY = builder.pivotY;
        listeners = builder.listeners;
        target = builder.target;
    }

    /**
     * Every composition made here pulses. The defaults give a 1000 ms run with no repeat and the
     * pivot at the view's centre.
     */
    public static Builder with(){
        return new Builder(new PulseAnimator());
    }

    /**
     * animateView must run first because it resets the view and adds the child animators, and the
     * later setters act on those children or on the set. The centre pivot uses the measured size
     * at call time. A view that has not been measured yet reports width and height 0, so its pivot
     * lands at 0.
     */
    private ViewAnimator buildAndPlay() {
        animator.animateView(target);
        // Float.MAX_VALUE means no pivot was given: use the view's centre
        if(pivotX == Float.MAX_VALUE){
            ViewCompat.setPivotX(target, target.getMeasuredWidth()/2f);
        }else {

            target.setPivotX(pivotX);
        }
        if(pivotY == Float.MAX_VALUE){
            ViewCompat.setPivotY(target, target.getMeasuredHeight()/2f);
        }else {
            target.setPivotY(pivotY);
        }

        animator.setDuration(duration);
        animator.setRepeatCount(repeatCount);
        animator.setRepeatMode(repeatMode);
        animator.setInterpolator(interpolator);
        animator.setStartDelay(startDelay);
        // Listeners are attached to the whole AnimatorSet, so they get start and end events for
        // the set rather than for each scale animation.
        if (listeners.size() > 0) {
            for (Animator.AnimatorListener listener : listeners) {
                animator.addAnimatorListener(listener);
            }
        }
        animator.play();

        return animator;
    }

    public static final class AnimatorHandle{
        private ViewAnimator animator;
        private View view;

        private AnimatorHandle(ViewAnimator animator, View view){
            this.view = view;
            this.animator = animator;
        }
    }

    /**
     * The builder class for the AnimatorComposer.
     */
    public static final class Builder {
        private ViewAnimator animator;

        private long duration = 1000;
        private long delay = 0;
        private boolean repeat = false;
        private int repeatCount = 0;
        private int repeatMode = ValueAnimator.RESTART;
        private Interpolator interpolator;
        /**
         * Float.MAX_VALUE is the "not set" marker that buildAndPlay checks. No Builder setter
         * changes these pivots, so the centre of the view is used.
         */
        private float pivotX = Float.MAX_VALUE;
        private float pivotY = Float.MAX_VALUE;
        private List<Animator.AnimatorListener> listeners = new ArrayList<Animator.AnimatorListener>();
        private View target;

        private Builder(ViewAnimator animator) {
            this.animator = animator;
        }

        /**
         * A count of -1 repeats forever, and 2 plays the pulse three times in all. The count is
         * later set on each child ValueAnimator, not on the set.
         */
        public Builder setRepeatCount(int repeatCount) {
            if (repeatCount < -1) throw new RuntimeException("Can not be less than -1, -1 is infinite loop");
            repeat = repeatCount != 0;
            this.repeatCount = repeatCount;
            return this;
        }
        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Ends the chain by building and starting the composer at once. The returned handle only
         * holds the animator and the view.
         */
        public AnimatorHandle on(View target){
            this.target = target;
            AnimatorComposer composer = new AnimatorComposer(this);
            return new AnimatorHandle(composer.buildAndPlay(), composer.target);
        }




    }
}
