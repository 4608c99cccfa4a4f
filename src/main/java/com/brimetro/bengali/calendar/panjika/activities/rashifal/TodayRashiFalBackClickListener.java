/*
 * Calls TodayRashiFal.finish on click, which also calls AppUtils.restartApplication when the
 * screen came from a notification.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class TodayRashiFalBackClickListener implements View.OnClickListener {
    final TodayRashiFal rashiFal;

    TodayRashiFalBackClickListener(TodayRashiFal rashiFal) {
        this.rashiFal = rashiFal;
    }

    public void onClick(View view) {
        this.rashiFal.finish();
    }
}
