/*
 * Ad listener for EditNote that overrides only the load-failure callback; other ad events keep the
 * AdListener defaults.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

class EditNoteAdFailedListener extends com.google.android.gms.ads.AdListener {
    final EditNote activity;

    EditNoteAdFailedListener(EditNote activity) {
        this.activity = activity;
    }

    /**
     * Load failures are ignored, so the ad slot keeps whatever it already shows.
     */
    @Override
    public void onAdFailedToLoad(int i) {
    }
}
