/*
 * Requests a new interstitial for Rashifal each time the current one is closed, reusing the
 * instance created in its onCreate.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

class RashifalAdListener extends com.google.android.gms.ads.AdListener {

    final Rashifal rashifal;

    RashifalAdListener(Rashifal rashifal) {
        this.rashifal = rashifal;
    }

    // Requests a fresh interstitial ad
    public void onAdClosed() {
        this.rashifal.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
