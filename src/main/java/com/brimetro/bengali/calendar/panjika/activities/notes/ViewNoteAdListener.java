/*
 * Ad listener for the view-note screen. It overrides only load failure, and ignores it without a
 * retry.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

class ViewNoteAdListener extends com.google.android.gms.ads.AdListener {
    final ViewNote activity;

    ViewNoteAdListener(ViewNote activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int i) {
    }
}
