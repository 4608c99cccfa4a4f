package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.view.View;

class ChildTodayRashifalToggleClickListener implements View.OnClickListener {
    final ChildTodayRashifalActivity activity;

    ChildTodayRashifalToggleClickListener(ChildTodayRashifalActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        this.activity.toggleLanguage();
    }
}
