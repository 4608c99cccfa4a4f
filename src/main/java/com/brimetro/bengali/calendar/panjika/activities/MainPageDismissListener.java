/*
 * Click handler that dismisses the dialog it was built with. onClick reads only the dialog;
 * mainPage is kept but not used.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.app.Dialog;
import android.view.View;

class MainPageDismissListener implements View.OnClickListener {
    final MainPage mainPage;
    final Dialog dialog;
    MainPageDismissListener(MainPage mainPage, Dialog dialog) {
        this.mainPage   = mainPage;
        this.dialog     = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
