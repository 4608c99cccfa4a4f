/*
 * Forwards any click to MainPage.toggleLanguage, ignoring the view; the same action as
 * MainPageEnglishClickListener.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class MainPageNativeClickListener implements View.OnClickListener {
    final MainPage mainPage;

    MainPageNativeClickListener(MainPage mainPage) { this.mainPage = mainPage; }

    @Override
    public void onClick(View v) {
        mainPage.toggleLanguage();
    }
}
