/*
 * Keeps the edit-note interstitial stocked: when a shown ad is closed, a fresh ad request is
 * loaded into the same interstitial.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

class EditNoteAdListener extends com.google.android.gms.ads.AdListener {
    final EditNote activity;

    EditNoteAdListener(EditNote activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }
}
