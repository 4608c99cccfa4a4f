package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

/**
 * Reload does the same as retry: both call toggleLanguage.
 */
class FestivalsReloadListener implements View.OnClickListener {
    final Festivals festivals;

    FestivalsReloadListener(Festivals festivals) { this.festivals = festivals; }

    @Override
    public void onClick(View v) {
        festivals.toggleLanguage();
    }
}
