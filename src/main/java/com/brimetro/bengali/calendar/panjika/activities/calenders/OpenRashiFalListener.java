/*
 * Opens TodayRashiFal for the page's datekey and then asks PanchangDetails to show its
 * interstitial ad.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Intent;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.rashifal.TodayRashiFal;

// open rashi fal click listener
class OpenRashiFalListener implements View.OnClickListener {
    final PanchangDetails details;

    OpenRashiFalListener(PanchangDetails parent) {
        this.details = parent;
    }

    @Override
    public void onClick(View v) {
        Intent rashifal;
        rashifal = new Intent(details, TodayRashiFal.class);
        rashifal.putExtra("date", details.datekey);
        details.startActivity(rashifal);
        // Called after startActivity, so the ad request comes once the new screen has been
        // launched.
        details.showInterstitialAd();
    }
}
