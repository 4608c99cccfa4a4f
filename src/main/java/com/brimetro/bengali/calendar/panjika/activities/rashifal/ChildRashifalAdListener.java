/*
 * Keeps ChildRashifalSingleActivity's interstitial ready for reuse by requesting a new ad into the
 * same instance each time the shown one is closed.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

class ChildRashifalAdListener extends com.google.android.gms.ads.AdListener {

    final ChildRashifalSingleActivity activity;

    ChildRashifalAdListener(ChildRashifalSingleActivity activity) {
        this.activity = activity;
    }

    // Requests a fresh interstitial ad
    public void onAdClosed() {
        this.activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
