/*
 * Click listener that switches ChildTodayRashifalActivity's language on any click, ignoring the
 * view; the native variant does the same.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class ChildTodayRashifalEnglishClickListener implements View.OnClickListener {
    final ChildTodayRashifalActivity activity;

    ChildTodayRashifalEnglishClickListener(ChildTodayRashifalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleLanguage();
    }
}
