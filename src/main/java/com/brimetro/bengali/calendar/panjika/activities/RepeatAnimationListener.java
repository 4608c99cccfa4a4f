/*
 * Each time a watched animation ends, this starts its stored animation on the holder's cell layout
 * again. Set on that same animation, the animation repeats for as long as the view exists.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.animation.Animation;

class RepeatAnimationListener implements Animation.AnimationListener {
    final MainPage.CalendarAdapter host;
    final MainPage.DayViewHolder pageHolder;
    final Animation animation;

    RepeatAnimationListener(MainPage.CalendarAdapter host, MainPage.DayViewHolder pageHolder, Animation animation) {

        this.host = host;

        this.pageHolder = pageHolder;
        this.animation = animation;
    }



    @Override
    public void onAnimationEnd(Animation animation) {
       // The argument is ignored, and the animation given to the constructor is the one that runs.
       pageHolder.cellLayout.startAnimation(this.animation);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
