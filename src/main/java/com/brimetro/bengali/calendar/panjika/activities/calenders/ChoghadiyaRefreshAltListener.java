package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.View;

class ChoghadiyaRefreshAltListener implements View.OnClickListener {
    final Choghadiya activity;
    ChoghadiyaRefreshAltListener(Choghadiya parent) {
        this.activity = parent;
    }

    /**
     * Same action as ChoghadiyaRefreshListener: it toggles the language and ignores the view.
     */
    @Override
    public void onClick(View v) {
        activity.toggleLanguage();
    }
}
