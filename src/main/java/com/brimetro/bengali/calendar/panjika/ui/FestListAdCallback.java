/*
 * Ad listener for the festival list's native row ads; a failed load does nothing, so that row's ad
 * container stays invisible.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import com.google.android.gms.ads.AdListener;

class FestListAdCallback extends AdListener {
    final FestListAdapter adapter;

    FestListAdCallback(FestListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
