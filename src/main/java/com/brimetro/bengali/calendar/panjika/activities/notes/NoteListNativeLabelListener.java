/*
 * Click listener for the native label of NoteListActivity, doing the same as the English one: it
 * calls toggleLanguage.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class NoteListNativeLabelListener implements View.OnClickListener {
    final NoteListActivity activity;

    NoteListNativeLabelListener(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click toggles the language through the activity and does not finish the note list.
        this.activity.toggleLanguage();
    }
}
