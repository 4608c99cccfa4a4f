/*
 * Tapping the English label calls Add_Note.toggleLanguage, which flips the stored language
 * whatever the current setting is.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class AddNoteEnglishLabelListener implements View.OnClickListener {
    final Add_Note activity;

    AddNoteEnglishLabelListener(Add_Note activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleLanguage();
    }
}
