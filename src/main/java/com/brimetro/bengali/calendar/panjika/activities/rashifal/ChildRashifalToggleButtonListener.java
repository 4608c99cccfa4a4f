package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

/**
 * Behaves the same as ChildRashifalToggleClickListener; either one can be attached to a language
 * control.
 */
class ChildRashifalToggleButtonListener implements View.OnClickListener {
    final ChildRashifalSingleActivity activity;

    ChildRashifalToggleButtonListener(ChildRashifalSingleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleLanguage();
    }
}
