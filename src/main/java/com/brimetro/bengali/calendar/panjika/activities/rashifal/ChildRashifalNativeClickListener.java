/*
 * Language-switch click listener for ChildRashifalSingleActivity that keeps the activity given to
 * its constructor and calls its toggleLanguage.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

/**
 * Behaves the same as ChildRashifalEnglishClickListener; either one can be attached to a language
 * control.
 */
class ChildRashifalNativeClickListener implements View.OnClickListener {
    final ChildRashifalSingleActivity activity;

    ChildRashifalNativeClickListener(ChildRashifalSingleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleLanguage();
    }
}
