package com.brimetro.bengali.calendar.panjika.activities;

import com.google.android.material.tabs.TabLayout;

/**
 * Only b reacts; a and c are left empty.
 */
class FestivalsMonthTabListener implements TabLayout.c_2 {
    final Festivals festivals;

    FestivalsMonthTabListener(Festivals festivals) {
        this.festivals = festivals;
    }

    @Override
    public void a(TabLayout.Tab tab) {

    }

    @Override
    public void b(TabLayout.Tab tab) {
        festivals.tapCount++;
        // FestivalLoadTask matches this text against monthNames, so tab labels must equal those
        // names exactly.
        festivals.currentMonthName = tab.d().toString();
        festivals.showYearAd("month tab");
        // lastMonth counts tab changes and is never reset here.
        festivals.lastMonth++;
        // Every second tab change shows an interstitial
        if (festivals.lastMonth % 2 == 0) festivals.showInterstitial();
    }

    @Override
    public void c(TabLayout.Tab tab) {

    }
}
