/*
 * Forwards any click to MainPage.toggleLanguage; the clicked view is ignored, so it matches
 * MainPageNativeClickListener.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class MainPageEnglishClickListener implements View.OnClickListener {
    final MainPage mainPage;

    MainPageEnglishClickListener(MainPage mainPage) { this.mainPage = mainPage; }

    @Override
    public void onClick(View v) {
        mainPage.toggleLanguage();
    }
}
