/*
 * Steps the Festivals screen back one year, sets both year buttons' visibility and reloads the
 * list. Next is always made visible. Prev is hidden only when year equals yearOptions[0] exactly.
 * yearOptions must be non-empty, because its first and last entries are read. tapCount is set to
 * 9, not incremented.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class FestivalsPrevYearListener implements View.OnClickListener {
    final Festivals festivals;

    FestivalsPrevYearListener(Festivals festivals) {
        this.festivals = festivals;
    }

    @Override
    public void onClick(View v) {
        festivals.year--;
        if (festivals.year >= festivals.yearOptions[(festivals.yearOptions.length - 1)]
                || festivals.year <= festivals.yearOptions[0]) {
            // Hide the previous button on the first available year
            if (festivals.year == festivals.yearOptions[0]) {
                festivals.nextYearButton.setVisibility(View.VISIBLE);
                festivals.prevYearButton.setVisibility(View.INVISIBLE);
            }
            else {
                festivals.nextYearButton.setVisibility(View.VISIBLE);
                festivals.prevYearButton.setVisibility(View.VISIBLE);
            }
        }
        else {
            festivals.nextYearButton.setVisibility(View.VISIBLE);
            festivals.prevYearButton.setVisibility(View.VISIBLE);
        }
        festivals.tapCount = 9;
        festivals.loadFestivalList("prev year");
    }
}
