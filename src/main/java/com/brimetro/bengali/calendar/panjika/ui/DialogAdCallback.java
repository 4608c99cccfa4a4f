/*
 * Ad listener for the festival dialog's native ad; a failed load is ignored, so nothing is added
 * to the dialog's placeholder.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import com.google.android.gms.ads.AdListener;

class DialogAdCallback extends AdListener {
    final FestivalDialogClickListener parent;

    DialogAdCallback(FestivalDialogClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }
}
