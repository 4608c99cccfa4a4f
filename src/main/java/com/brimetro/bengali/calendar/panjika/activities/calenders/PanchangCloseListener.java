/*
 * Finishes the PanchangDetails activity when its view is clicked, the same action that
 * PanchangBackListener takes.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.View;

// panchang close click listener
class PanchangCloseListener implements View.OnClickListener {
    final PanchangDetails details;

    PanchangCloseListener(PanchangDetails parent) {
        this.details = parent;
    }

    @Override
    public void onClick(View v) {
        details.finish();
    }
}
