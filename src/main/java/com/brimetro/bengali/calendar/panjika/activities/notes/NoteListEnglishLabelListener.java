/*
 * Click listener for the English label of NoteListActivity; every click, whatever the view, goes
 * to the activity's toggleLanguage.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class NoteListEnglishLabelListener implements View.OnClickListener {
    final NoteListActivity activity;

    NoteListEnglishLabelListener(NoteListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click toggles the language through the activity and does not finish the note list.
        this.activity.toggleLanguage();
    }
}
