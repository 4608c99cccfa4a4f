package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.ImageView;

import com.brimetro.bengali.calendar.panjika.animation.AnimatorComposer;

class MainPageLoadImageTask implements Runnable{
    final MainPage mainPage;
    final ImageView setting;

    MainPageLoadImageTask(MainPage mainPage, ImageView setting) {
        this.mainPage   = mainPage;
        this.setting    = setting;
    }

    // Starts an endlessly repeating animation on the image
    @Override
    public void run() {
        AnimatorComposer.Builder composer = AnimatorComposer.with();
        // Each cycle lasts 2000 ms.
        composer.setDuration(2000L);
        composer.setRepeatCount(-1);
        // Duration and repeat count are set on the builder before on(setting) is called with the
        // target view.
        composer.on(setting);
    }
}
