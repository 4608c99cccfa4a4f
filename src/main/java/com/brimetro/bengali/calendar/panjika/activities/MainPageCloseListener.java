/*
 * Click handler that finishes the MainPage activity. The clicked view plays no part.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class MainPageCloseListener implements View.OnClickListener {
    final MainPage mainPage;

    MainPageCloseListener(MainPage mainPage) { this.mainPage = mainPage; }

    @Override
    public void onClick(View v) {
        mainPage.finish();
    }
}
