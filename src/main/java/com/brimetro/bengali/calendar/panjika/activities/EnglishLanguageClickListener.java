/*
 * Switches the stored language to English and its data file to data_eng.txt. It then recolours the
 * language cards and starts the activity's preload step.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

class EnglishLanguageClickListener implements View.OnClickListener {
    final PreferenceActivity activity;

    EnglishLanguageClickListener(PreferenceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        // Language and data file are set as a pair, "eng" with data_eng.txt, the same pairing that
        // Festivals.toggleLanguage uses.
        AppPreferences.setLanguage(this.activity, "eng");
        AppPreferences.setLanguageFile(this.activity, "data_eng.txt");
        activity.updateCardColors();
        this.activity.startPreload(activity);
    }
}
