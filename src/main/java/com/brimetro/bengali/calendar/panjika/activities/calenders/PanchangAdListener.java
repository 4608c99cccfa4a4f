package com.brimetro.bengali.calendar.panjika.activities.calenders;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

// interstitial ad callback
class PanchangAdListener extends AdListener {
    final PanchangDetails details;
    PanchangAdListener(PanchangDetails parent) {
        this.details = parent;
    }
    /**
     * Each call to onAdClosed() builds a new AdRequest and passes it to interstitialAd.loadAd.
     */
    @Override
    public void onAdClosed() {
        details.interstitial.loadAd(new AdRequest.Builder().build());
    }
}
