/*
 * Defines the pulse: X and Y scale run together from 1.0 up to 1.1 and back, so the view grows by
 * a tenth and returns to its size within one duration.
 */
package com.brimetro.bengali.calendar.panjika.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class PulseAnimator extends ViewAnimator {

    @Override
    public void animate(View target) {
        getAnimatorSet().playTogether(
                ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 1.1f, 1.0f),
                ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 1.1f, 1.0f)

        );
    }
}
