/*
 * Animates the ImageView given at construction through an AnimatorComposer builder whenever run is
 * called. It also keeps the ChildTodayRashifalActivity.LoadRashifalTask that created it as its
 * owner.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.brimetro.bengali.calendar.panjika.animation.AnimatorComposer;

class ChildTodayRashifalImageAnimationRunnable implements Runnable {
    /**
     * The view to animate is fixed at construction, so one runnable always targets the same view.
     */
    final ImageView imageView;
    final ChildTodayRashifalActivity.LoadRashifalTask owner;

    ChildTodayRashifalImageAnimationRunnable(ChildTodayRashifalActivity.LoadRashifalTask owner, ImageView imageView) {
        this.owner = owner;
        this.imageView = imageView;
    }

    public void run() {
        AnimatorComposer.Builder builder = AnimatorComposer.with();
        // 2000 ms per cycle, repeated endlessly; on() is called last, after both settings.
        builder.setDuration(2000L);
        builder.setRepeatCount(ValueAnimator.INFINITE);
        builder.on(this.imageView);
    }
}
