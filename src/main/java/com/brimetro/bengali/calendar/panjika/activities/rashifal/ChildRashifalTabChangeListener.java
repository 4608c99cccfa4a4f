/*
 * Maps tab switches in ChildRashifalSingleActivity to horoscope periods and shows the interstitial
 * on every switch before the period loads.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.widget.TabHost;

class ChildRashifalTabChangeListener implements TabHost.OnTabChangeListener {
    final ChildRashifalSingleActivity activity;

    ChildRashifalTabChangeListener(ChildRashifalSingleActivity activity) {
        this.activity = activity;
    }

    public void onTabChanged(String tabId) {
        this.activity.interstitialAd.show();
        // Tab1, Tab3 and Tab4 map to daily, monthly and yearly. Any other id, such as Tab2, only
        // shows the ad.
        if (tabId.equals("Tab1")) {
            this.activity.loadPeriod("daily");
        } else if (tabId.equals("Tab3")) {
            this.activity.loadPeriod("monthly");
        } else if (tabId.equals("Tab4")) {
            this.activity.loadPeriod("yearly");
        }
    }
}
