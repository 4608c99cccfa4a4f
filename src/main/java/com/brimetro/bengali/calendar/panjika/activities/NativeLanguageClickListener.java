/*
 * Switches the stored language to native and its data file to data.txt. It then recolours the
 * language cards and starts the activity's preload step.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

class NativeLanguageClickListener implements View.OnClickListener {
    final PreferenceActivity activity;

    NativeLanguageClickListener(PreferenceActivity activity) {


        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Language and data file are set as a pair, "native" with data.txt, the same pairing that
        // Festivals.toggleLanguage uses.
        AppPreferences.setLanguage(this.activity, "native");
        AppPreferences.setLanguageFile(this.activity, "data.txt");
        activity.updateCardColors();
        this.activity.startPreload(activity);
    }
}
