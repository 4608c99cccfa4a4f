package com.brimetro.bengali.calendar.panjika.activities.calenders;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

// interstitial ad callback
class ChoghadiyaAdListener extends AdListener {
    final Choghadiya activity;
    ChoghadiyaAdListener(Choghadiya parent) {
        this.activity = parent;
    }

    /**
     * Each call to onAdClosed() builds a new AdRequest and passes it to interstitialAd.loadAd.
     */
    @Override
    public void onAdClosed() {
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
