/*
 * Closes the Rashifal screen by calling its finish method when the toolbar back image is clicked.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class RashifalBackClickListener implements View.OnClickListener {
    final Rashifal rashifal;

    RashifalBackClickListener(Rashifal rashifal) {
        this.rashifal = rashifal;
    }

    public void onClick(View view) {
        this.rashifal.finish();
    }
}
