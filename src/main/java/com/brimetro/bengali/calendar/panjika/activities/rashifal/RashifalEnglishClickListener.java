/*
 * Attached to Rashifal's English label and calls toggleLanguage, so a tap flips whichever language
 * is currently stored.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class RashifalEnglishClickListener implements View.OnClickListener {
    final Rashifal rashifal;

    RashifalEnglishClickListener(Rashifal rashifal) {
        this.rashifal = rashifal;
    }

    public void onClick(View view) {
        this.rashifal.toggleLanguage();
    }
}
