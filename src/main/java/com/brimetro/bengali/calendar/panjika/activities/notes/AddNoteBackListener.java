/*
 * Closes the add-note screen when the toolbar back icon is tapped, dropping anything typed but not
 * saved.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class AddNoteBackListener implements View.OnClickListener {
    final Add_Note activity;

    AddNoteBackListener(Add_Note activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
