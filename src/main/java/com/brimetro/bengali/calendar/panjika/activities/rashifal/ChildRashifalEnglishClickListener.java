/*
 * Language-switch click listener for ChildRashifalSingleActivity, holding the activity it was
 * built with and calling it on each click.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

/**
 * Forwards any click to toggleLanguage; the clicked view is ignored.
 */
class ChildRashifalEnglishClickListener implements View.OnClickListener {
    final ChildRashifalSingleActivity activity;

    ChildRashifalEnglishClickListener(ChildRashifalSingleActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleLanguage();
    }
}
