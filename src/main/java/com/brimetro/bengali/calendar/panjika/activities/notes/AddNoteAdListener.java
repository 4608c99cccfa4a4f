/*
 * Requests a fresh interstitial ad each time the add-note screen's current one is closed, so a
 * later save click can show a new one.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AddNoteAdListener extends AdListener {
    final Add_Note activity;

    AddNoteAdListener(Add_Note activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        AdRequest adRequest = new AdRequest.Builder().build();
        activity.interstitialAd.loadAd(adRequest);
    }
}
