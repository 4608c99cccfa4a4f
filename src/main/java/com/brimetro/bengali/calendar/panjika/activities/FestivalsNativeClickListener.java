/*
 * Click listener that forwards any click to Festivals.toggleLanguage without looking at the view,
 * the same action as FestivalsEnglishClickListener.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class FestivalsNativeClickListener implements View.OnClickListener {
    final Festivals festivals;

    FestivalsNativeClickListener(Festivals festivals) { this.festivals = festivals; }

    @Override
    public void onClick(View v) {
        festivals.toggleLanguage();
    }
}
