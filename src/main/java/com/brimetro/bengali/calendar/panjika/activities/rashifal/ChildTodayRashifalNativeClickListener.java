/*
 * Click listener that switches ChildTodayRashifalActivity's language on any click; it has the same
 * effect as the English variant.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class ChildTodayRashifalNativeClickListener implements View.OnClickListener {
    final ChildTodayRashifalActivity activity;

    ChildTodayRashifalNativeClickListener(ChildTodayRashifalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleLanguage();
    }
}
