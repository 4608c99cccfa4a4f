/*
 * Finishes the Choghadiya activity when the view this listener is set on is clicked.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.View;

// close listener
class ChoghadiyaCloseListener implements View.OnClickListener {
    final Choghadiya activity;

    ChoghadiyaCloseListener(Choghadiya parent) {
        this.activity = parent;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
