package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class FestivalsNextYearListener implements View.OnClickListener{
    final Festivals festivals;

    FestivalsNextYearListener(Festivals festivals) {
        this.festivals = festivals;
    }

    @Override
    public void onClick(View v) {
        festivals.year++;
        // Next is hidden once year reaches or passes the last option. For example, with options
        // ending at 2020, moving from 2019 to 2020 hides it.
        if (festivals.year >= festivals.yearOptions[(festivals.yearOptions.length - 1)] || festivals.year <= festivals.yearOptions[0]) {
            // Hide the next button on the last available year
            if (festivals.year >= festivals.yearOptions[(festivals.yearOptions.length - 1)])
                festivals.nextYearButton.setVisibility(View.INVISIBLE);
            else festivals.nextYearButton.setVisibility(View.VISIBLE);
        }
        else festivals.nextYearButton.setVisibility(View.VISIBLE);
        // After a forward step an earlier year always exists, so prev is shown.
        festivals.prevYearButton.setVisibility(View.VISIBLE);
        // tapCount is set to a fixed value here, not incremented.
        festivals.tapCount = 9;
        festivals.loadFestivalList("next year");
    }
}
