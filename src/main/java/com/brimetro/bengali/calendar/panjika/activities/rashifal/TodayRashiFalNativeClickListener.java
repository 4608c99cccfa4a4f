/*
 * Hooked to the native label of TodayRashiFal and calls toggleLanguage, which flips the language
 * and then calls AppUtils.restartApplication.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class TodayRashiFalNativeClickListener implements View.OnClickListener {
    final TodayRashiFal rashiFal;

    TodayRashiFalNativeClickListener(TodayRashiFal rashiFal) {
        this.rashiFal = rashiFal;
    }

    public void onClick(View view) {
        this.rashiFal.toggleLanguage();
    }
}
