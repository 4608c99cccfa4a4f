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
     * Each call to a() builds a new AdRequest and passes it to interstitialAd.a.
     */
    @Override
    public void a() {
        activity.interstitialAd.a(new AdRequest.Builder().build());
    }
}
