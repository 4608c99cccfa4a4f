package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

import com.brimetro.bengali.calendar.panjika.tithi.AppPreferences;

class NativeLanguageClickListener implements View.OnClickListener {
    final PreferenceActivity activity;

    NativeLanguageClickListener(PreferenceActivity activity) {


        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Mode and data file change together: "native" pairs with data.txt, as in
        // Festivals.toggleLanguage.
        AppPreferences.setLanguageMode(this.activity, "native");
        AppPreferences.setDataFile(this.activity, "data.txt");
        activity.updateCardColors();
        this.activity.startPreload(activity);
    }
}
