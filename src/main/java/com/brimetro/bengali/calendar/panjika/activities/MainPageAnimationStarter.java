/*
 * Runnable that starts the given AnimationDrawable when it runs, and does nothing if none was
 * given. host is stored but never read by run.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.graphics.drawable.AnimationDrawable;

class MainPageAnimationStarter implements Runnable {
    final MainPage.CalendarAdapter host;
    final AnimationDrawable animDrawable;

    MainPageAnimationStarter(MainPage.CalendarAdapter host, AnimationDrawable animDrawable) {
        this.host           = host;
        this.animDrawable   = animDrawable;
    }

    @Override
    public void run() {
        if (animDrawable != null) animDrawable.start();
    }
}
