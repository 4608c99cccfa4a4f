package com.brimetro.bengali.calendar.panjika.activities;

import com.google.android.material.tabs.TabLayout;

/**
 * Only onTabSelected reacts; onTabReselected and onTabUnselected are left empty.
 */
class FestivalsMonthTabListener implements TabLayout.OnTabSelectedListener {
    final Festivals festivals;

    FestivalsMonthTabListener(Festivals festivals) {
        this.festivals = festivals;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        festivals.tapCount++;
        // FestivalLoadTask matches this text against monthNames, so tab labels must equal those
        // names exactly.
        festivals.currentMonthName = tab.getText().toString();
        festivals.loadFestivalList("month tab");
        // tabChangeCount counts tab changes and is never reset here.
        festivals.tabChangeCount++;
        // Every second tab change shows an interstitial
        if (festivals.tabChangeCount % 2 == 0) festivals.showInterstitial();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }
}
