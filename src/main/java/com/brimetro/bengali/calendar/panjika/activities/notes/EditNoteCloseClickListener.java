/*
 * Closes the edit-note screen on a click without writing the form to the database.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class EditNoteCloseClickListener implements View.OnClickListener {
    final EditNote activity;

    EditNoteCloseClickListener(EditNote activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
