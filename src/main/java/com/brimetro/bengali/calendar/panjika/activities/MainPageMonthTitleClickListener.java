/*
 * Click listener for the month title that opens the month picker, reaching MainPage through the
 * CalendarAdapter that owns it.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class MainPageMonthTitleClickListener implements View.OnClickListener {
    final MainPage.CalendarAdapter host;

    MainPageMonthTitleClickListener(MainPage.CalendarAdapter host) { this.host = host; }

    /**
     * Opens the month picker through the host's mainPage.
     */
    @Override
    public void onClick(View v) { host.mainPage.showMonthPicker(); }
}
