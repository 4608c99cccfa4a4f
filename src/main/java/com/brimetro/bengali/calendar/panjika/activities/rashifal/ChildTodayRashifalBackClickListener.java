/*
 * Closes ChildTodayRashifalActivity by calling its finish method when the view this listener is
 * attached to is clicked.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class ChildTodayRashifalBackClickListener implements View.OnClickListener {
    final ChildTodayRashifalActivity activity;

    ChildTodayRashifalBackClickListener(ChildTodayRashifalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
