/*
 * Hooked to the English label of TodayRashiFal and calls toggleLanguage, so the tap flips the
 * stored language either way.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class TodayRashiFalEnglishClickListener implements View.OnClickListener {
    final TodayRashiFal rashiFal;

    TodayRashiFalEnglishClickListener(TodayRashiFal rashiFal) {
        this.rashiFal = rashiFal;
    }

    public void onClick(View view) {
        this.rashiFal.toggleLanguage();
    }
}
