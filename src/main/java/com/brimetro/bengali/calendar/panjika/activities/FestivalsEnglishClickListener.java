/*
 * Click listener that forwards any click to Festivals.toggleLanguage and ignores which view was
 * clicked; it behaves exactly like FestivalsNativeClickListener.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class FestivalsEnglishClickListener implements View.OnClickListener {
    final Festivals festivals;

    FestivalsEnglishClickListener(Festivals festivals) { this.festivals = festivals; }

    @Override
    public void onClick(View v) {
        festivals.toggleLanguage();
    }
}
