/*
 * Click listener for the day tab of the Choghadiya screen. It redraws the slots from the
 * activity's weekday, sunrise and day duration, marks the day button as selected, rebuilds the
 * share text and shows an interstitial. It reads the activity's fields directly, so sunrise, day,
 * dayDuration and both buttons must be set before the tab is usable.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.graphics.Color;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.support.AppUtils;

class ChoghadiyaDayTabListener implements View.OnClickListener {
    final Choghadiya activity;

    ChoghadiyaDayTabListener(Choghadiya parent) {
        this.activity = parent;
    }

    @Override
    public void onClick(View v) {
        // Day tab: slots start at sunrise and span dayDuration.
        activity.showSlots(
                activity.day,
                activity.sunrise.getTime(),
                activity.dayDuration,
                activity.dayLabel
        );
        // The selected tab gets the primary dark colour with white text. The other tab is reset to
        // white with black text.
        activity.dayButton
                .setBackgroundColor(AppUtils.getPrimaryDarkColor(activity.context));
        activity.dayButton.setTextColor(Color.parseColor("#ffffff"));
        activity.nightButton.setBackgroundColor(
                Color.parseColor("#ffffff")
        );
        activity.nightButton.setTextColor(Color.parseColor("#000000"));

        // Share text is rebuilt on every tab switch, after the slots change.
        activity.buildShareText();

        // Shown on every tab click, after the display is updated.
        activity.showInterstitialAd();
    }
}
