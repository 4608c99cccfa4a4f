package com.brimetro.bengali.calendar.panjika.ui;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad listener owned by NoteListAdapter. Whenever its onAdClosed() callback fires, it starts a new
 * interstitial request.
 */
class InterstitialReloadCallback extends AdListener {
    final NoteListAdapter adapter;

    InterstitialReloadCallback(NoteListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdClosed() {
        adapter.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
