/*
 * Ad listener for Add_Note that overrides only the load-failure callback, leaving every other ad
 * event to the AdListener defaults.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

class AddNoteAdFailedListener extends com.google.android.gms.ads.AdListener {
    final Add_Note activity;

    AddNoteAdFailedListener(Add_Note activity) {
        this.activity = activity;
    }

    /**
     * Load failures are ignored, so the ad slot keeps whatever it already shows.
     */
    @Override
    public void onAdFailedToLoad(int i) {
    }
}
