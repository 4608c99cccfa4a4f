/*
 * OK handler of the tithi selection dialog. It closes the dialog, saves the activity's tithi list
 * if the list holds any items, and then asks the activity to refresh its tithi display.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.app.Dialog;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

class DialogOkClickListener implements View.OnClickListener {
    final Dialog dialog;
    final TithiDialogClickListener listener;

    DialogOkClickListener(TithiDialogClickListener listener, Dialog dialog) {

        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();

        // An empty list skips the save, but the refresh below still runs in both cases.
        if (this.listener.activity.tithiList.size() > 0)
        {
            PreferenceActivity preferenceActivity = this.listener.activity;
            AppPreferences.saveEventList(preferenceActivity, preferenceActivity.tithiList) ;}

        this.listener.activity. refreshTithiList();
    }
}
