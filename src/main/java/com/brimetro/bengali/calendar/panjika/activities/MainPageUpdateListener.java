package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

/**
 * Update does the same as reload: both call toggleLanguage.
 */
class MainPageUpdateListener implements View.OnClickListener {
    final MainPage mainPage;

    MainPageUpdateListener(MainPage mainPage) { this.mainPage = mainPage; }

    @Override
    public void onClick(View v) {
        mainPage.toggleLanguage();
    }
}
