package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.View;

class ChoghadiyaRefreshListener implements View.OnClickListener {
    final Choghadiya activity;

    ChoghadiyaRefreshListener(Choghadiya parent) {
        this.activity = parent;
    }

    /**
     * Toggles the language only. The clicked view is ignored.
     */
    @Override
    public void onClick(View v) {
        activity.toggleLanguage();
    }

}
