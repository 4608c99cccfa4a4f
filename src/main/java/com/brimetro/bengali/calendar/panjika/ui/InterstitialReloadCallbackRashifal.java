package com.brimetro.bengali.calendar.panjika.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad listener owned by RashiAdapter. Whenever its onAdClosed() callback fires, it requests a new
 * interstitial.
 */
class InterstitialReloadCallbackRashifal extends AdListener {
    final RashiAdapter adapter;

    InterstitialReloadCallbackRashifal(RashiAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        adapter.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
