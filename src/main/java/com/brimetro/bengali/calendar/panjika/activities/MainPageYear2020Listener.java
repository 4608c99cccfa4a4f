package com.brimetro.bengali.calendar.panjika.activities;

import android.graphics.Color;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.ui.MonthAdapter;

/**
 * Handles a tap on the third year card by recording 2020 in mainPage.selectedYear. It then
 * highlights that year's card and rebuilds the month grid. Card three shows the primary dark color
 * with white text, while cards one and two are reset to white with black text. The new
 * MonthAdapter gets the English month names, the shown month and monthListener, which receives the
 * user's month pick. Its last flag says whether 2020 is the year currently on display.
 */
class MainPageYear2020Listener implements View.OnClickListener {
    final MainPage mainPage;
    /**
     * cardOne and labelOne go with 2018, cardTwo and labelTwo with 2019, and cardThree and
     * labelThree with 2020, as the branches below show.
     */
    final CardView cardOne;
    final TextView labelOne;
    final CardView cardTwo;
    final TextView labelTwo;
    final CardView cardThree;
    final TextView labelThree;
    final MonthAdapter.OnMonthSelectedListener monthListener;
    final GridView monthGrid;

    MainPageYear2020Listener(MainPage mainPage,
                             CardView cardOne, TextView labelOne,
                             CardView cardTwo, TextView labelTwo,
                             CardView cardThree, TextView labelThree,
                             MonthAdapter.OnMonthSelectedListener monthListener,
                             GridView monthGrid) {
        this.mainPage       = mainPage;
        this.cardOne        = cardOne;
        this.labelOne       = labelOne;
        this.cardTwo        = cardTwo;
        this.labelTwo       = labelTwo;
        this.cardThree      = cardThree;
        this.labelThree     = labelThree;
        this.monthListener  = monthListener;
        this.monthGrid      = monthGrid;
    }

    @Override
    public void onClick(View v) {
        mainPage.selectedYear = 2020;
        // Highlight the card of the selected year
        if (mainPage.selectedYear == 2018) {
            cardOne.setBackgroundColor(AppUtils.getPrimaryDarkColor(mainPage.context));
            labelOne.setTextColor(Color.WHITE);
            cardTwo.setBackgroundColor(Color.WHITE);
            labelTwo.setTextColor(Color.BLACK);
            cardThree.setBackgroundColor(Color.WHITE);
            labelThree.setTextColor(Color.BLACK);
        }
        else if (mainPage.selectedYear == 2019) {
            cardOne.setBackgroundColor(Color.WHITE);
            labelOne.setTextColor(Color.BLACK);
            cardTwo.setBackgroundColor(AppUtils.getPrimaryDarkColor(mainPage.context));
            labelTwo.setTextColor(Color.WHITE);
            cardThree.setBackgroundColor(Color.WHITE);
            labelThree.setTextColor(Color.BLACK);
        }
        else if (mainPage.selectedYear == 2020) {
            cardOne.setBackgroundColor(Color.WHITE);
            labelOne.setTextColor(Color.BLACK);
            cardTwo.setBackgroundColor(Color.WHITE);
            labelTwo.setTextColor(Color.BLACK);
            cardThree.setBackgroundColor(AppUtils.getPrimaryDarkColor(mainPage.context));
            labelThree.setTextColor(Color.WHITE);
        }
        
        MonthAdapter monthAdapter;
        // The flag is true only when 2020 is the year on screen. For example, displayYear 2020
        // gives true, while displayYear 2018 gives false. displayMonth is passed either way.
        if (mainPage.selectedYear == mainPage.displayYear)
            monthAdapter = new MonthAdapter(mainPage.context,
                    mainPage.englishMonthNames,
                    mainPage.displayMonth,
                    monthListener, true);
        else monthAdapter = new MonthAdapter(mainPage.context,
                mainPage.englishMonthNames,
                mainPage.displayMonth,
                monthListener, false);
        // Setting a new adapter replaces whatever month grid the previous year tap produced.
        monthGrid.setAdapter(monthAdapter);
    }
}
