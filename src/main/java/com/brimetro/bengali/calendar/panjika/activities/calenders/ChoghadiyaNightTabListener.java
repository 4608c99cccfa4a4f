/*
 * Click listener for the night tab of the Choghadiya screen, the counterpart of
 * ChoghadiyaDayTabListener. It redraws the slots from sunset and night duration, marks the night
 * button as selected, rebuilds the share text to match the night slots, and shows an interstitial.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.graphics.Color;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.support.AppUtils;

// tab toggle
class ChoghadiyaNightTabListener implements View.OnClickListener {
    final Choghadiya activity;

    ChoghadiyaNightTabListener(Choghadiya parent) {
        this.activity = parent;
    }

    @Override
    public void onClick(View v) {
        // Night tab: slots start at sunset and span nightDuration, with the same weekday the day
        // tab uses.
        activity.showSlots(
                activity.day,
                activity.sunset.getTime(),
                activity.nightDuration,
                activity.nightLabel
        );
        // Mirror of the day tab: night is selected, and day is reset to white with black text.
        activity.nightButton
                .setBackgroundColor(AppUtils.getPrimaryDarkColor(activity.context));
        activity.nightButton.setTextColor(Color.parseColor("#ffffff"));
        activity.dayButton.setBackgroundColor(Color.parseColor("#ffffff"));
        activity.dayButton.setTextColor(Color.parseColor("#000000"));

        activity.buildShareText();

        // The ad comes last, after the slots and share text already reflect the night tab.
        activity.showInterstitialAd();
    }
}
