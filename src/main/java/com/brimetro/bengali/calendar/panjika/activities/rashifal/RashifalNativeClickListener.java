/*
 * Attached to Rashifal's native label and, like the English one, calls toggleLanguage, which flips
 * the stored language.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class RashifalNativeClickListener implements View.OnClickListener {
    final Rashifal rashifal;

    RashifalNativeClickListener(Rashifal rashifal) {
        this.rashifal = rashifal;
    }

    public void onClick(View view) {
        this.rashifal.toggleLanguage();
    }
}
