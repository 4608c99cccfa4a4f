/*
 * Requests a new interstitial for the Festivals screen each time one is closed, so the shared
 * interstitialAd holds a fresh request for its next showing.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class FestivalsAdListener extends AdListener {
    final Festivals festivals;

    FestivalsAdListener(Festivals festivals) {
        this.festivals = festivals;
    }

    // Loads a fresh ad request once this callback fires
    @Override
    public void onAdClosed() {
        festivals.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
