/*
 * Reloads TodayRashiFal's interstitial after each close, so the instance created in onCreate is
 * refilled for its next use.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

class TodayRashiFalAdListener extends com.google.android.gms.ads.AdListener {
    final TodayRashiFal rashiFal;

    TodayRashiFalAdListener(TodayRashiFal rashiFal) {
        this.rashiFal = rashiFal;
    }

    // Requests a fresh interstitial ad
    public void onAdClosed() {
        this.rashiFal.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
