/*
 * Failure callback given to the festival dialog's native AdLoader; its body is empty, so a failed
 * load changes no view.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import com.google.android.gms.ads.AdListener;

// ad load failure
class AdLoadFailureListener extends AdListener {
    final ShowFestivalDialogListener parent;
    AdLoadFailureListener(ShowFestivalDialogListener parent) {
        this.parent = parent;
    }
    @Override
    public void onAdFailedToLoad(int errorCode) {

    }
}
