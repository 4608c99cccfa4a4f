package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class ChildTodayRashifalToggleButtonListener implements View.OnClickListener {
    final ChildTodayRashifalActivity activity;

    ChildTodayRashifalToggleButtonListener(ChildTodayRashifalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleLanguage();
    }
}
