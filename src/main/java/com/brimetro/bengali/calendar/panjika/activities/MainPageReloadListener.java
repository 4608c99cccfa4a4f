package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

/**
 * Reload does the same as update: both call toggleLanguage.
 */
class MainPageReloadListener implements View.OnClickListener {
    final MainPage mainPage;

    MainPageReloadListener(MainPage mainPage) { this.mainPage = mainPage; }

    @Override
    public void onClick(View v) {
        mainPage.toggleLanguage();
    }
}
