/*
 * Handles a month picked in the month picker. It dismisses the picker dialog first, then sets
 * displayMonth to the picked month and displayYear to selectedYear. Finally it redraws with
 * showMonth, so the year card chosen earlier decides which year is shown.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.app.Dialog;

import com.brimetro.bengali.calendar.panjika.ui.MonthAdapter;

class MainPageMonthPickListener implements MonthAdapter.OnMonthSelectedListener {
    final MainPage mainPage;
    final Dialog dialog;

    MainPageMonthPickListener(MainPage mainPage, Dialog dialog) {
        this.mainPage   = mainPage;
        this.dialog     = dialog;
    }

    @Override
    public void onMonthSelected(int month) {
        dialog.dismiss();
        mainPage.displayMonth = month;
        mainPage.displayYear  = mainPage.selectedYear;
        mainPage.showMonth(mainPage.displayMonth, mainPage.displayYear);
    }
}
