/*
 * Closes the note list screen on a click, returning to the activity below it in the back stack.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class NoteListCloseClickListener implements View.OnClickListener {
    final NoteListActivity activity;

    NoteListCloseClickListener(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
