/*
 * Runnable that, each time it runs, sets up a two-second animation on the logo view through
 * AnimatorComposer, repeating without end.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.brimetro.bengali.calendar.panjika.animation.AnimatorComposer;

class MainPageLogoPulseRunnable implements Runnable{
    final MainPage mainPage;
    final ImageView logo;

    /**
     * Holds the MainPage and the logo passed at construction; run reads only the logo.
     */
    MainPageLogoPulseRunnable(MainPage mainPage, ImageView logo) {
        this.mainPage   = mainPage;
        this.logo       = logo;
    }

    // Starts an endlessly repeating animation on the image
    @Override
    public void run() {
        AnimatorComposer.Builder composer = AnimatorComposer.with();
        // Each cycle lasts 2000 ms.
        composer.setDuration(2000L);
        // ValueAnimator.INFINITE keeps the cycle repeating until the animation is cancelled.
        composer.setRepeatCount(ValueAnimator.INFINITE);
        // Duration and repeat count are set on the builder before on(logo) is called with the
        // target view.
        composer.on(logo);
    }
}
