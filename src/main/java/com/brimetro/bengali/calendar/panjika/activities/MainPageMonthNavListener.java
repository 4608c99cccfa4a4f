/*
 * Moves MainPage's shown month one step back or forward, depending on whether prevButton or
 * nextButton was clicked. It wraps the year at the ends, then redraws with showMonth. For example,
 * month 1 with prev becomes month 12 of the previous year, and month 12 with next becomes month 1
 * of the following year. Clicks from any other view change nothing.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class MainPageMonthNavListener implements View.OnClickListener {
    final MainPage mainPage;

    MainPageMonthNavListener(MainPage mainPage) { this.mainPage = mainPage; }

    @Override
    public void onClick(View v) {
        if (v == mainPage.prevButton) {
            if (mainPage.displayMonth <= 1) {
                mainPage.displayMonth = 12;
                mainPage.displayYear--;
            }
            else mainPage.displayMonth--;
            mainPage.showMonth(mainPage.displayMonth, mainPage.displayYear);
        }
        if (v == mainPage.nextButton) {
            if (mainPage.displayMonth > 11) {
                mainPage.displayMonth = 1;
                mainPage.displayYear++;
            }
            else mainPage.displayMonth++;
            mainPage.showMonth(mainPage.displayMonth, mainPage.displayYear);
        }
    }
}
