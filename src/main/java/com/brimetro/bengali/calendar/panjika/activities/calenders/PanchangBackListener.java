/*
 * Closes the Panchang details screen on click by finishing PanchangDetails, which returns the user
 * to the screen beneath it.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.View;

// panchang close click listener
class PanchangBackListener implements View.OnClickListener {
    final PanchangDetails details;
    PanchangBackListener(PanchangDetails parent) {
        this.details = parent;
    }

    @Override
    public void onClick(View v) {
        details.finish();
    }
}
