/*
 * Tapping the native label calls the same toggle, so it switches language even when native is
 * already selected.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class AddNoteNativeLabelListener implements View.OnClickListener {
    final Add_Note activity;

    AddNoteNativeLabelListener(Add_Note activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.toggleLanguage();
    }
}
