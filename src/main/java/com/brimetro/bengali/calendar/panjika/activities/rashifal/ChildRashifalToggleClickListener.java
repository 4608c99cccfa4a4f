package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

/**
 * Forwards any click to toggleLanguage; the clicked view is ignored.
 */
class ChildRashifalToggleClickListener implements View.OnClickListener {
    final ChildRashifalSingleActivity activity;

    ChildRashifalToggleClickListener(ChildRashifalSingleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleLanguage();
    }
}
