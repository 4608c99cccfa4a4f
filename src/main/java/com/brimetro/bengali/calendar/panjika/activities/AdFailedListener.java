/*
 * Ad listener bound to a PreferenceActivity. Its load-failure callback is empty, so a failed ad
 * load leaves the screen as it was.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import com.google.android.gms.ads.AdListener;

class AdFailedListener extends AdListener {
    final PreferenceActivity activity;

    AdFailedListener(PreferenceActivity activity) {


        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode)
    {
    }
}
