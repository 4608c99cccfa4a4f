package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

/**
 * Retry does the same as reload: both call toggleLanguage.
 */
class FestivalsRetryListener implements View.OnClickListener {
    final Festivals festivals;

    FestivalsRetryListener(Festivals festivals) { this.festivals = festivals; }

    @Override
    public void onClick(View v) {
        festivals.toggleLanguage();
    }
}
