/*
 * Calls select on the month tab at TabLayout's current selected position. That position must be
 * valid for getTabAt, which is only then non-null.
 */
package com.brimetro.bengali.calendar.panjika.activities;

class FestivalsSelectTabRunnable implements Runnable {
    final Festivals festivals;

    FestivalsSelectTabRunnable(Festivals festivals) {
        this.festivals = festivals;
    }

    @Override
    public void run() {
        festivals.monthTabs.getTabAt(festivals.monthTabs.getSelectedTabPosition()).select();
    }
}
