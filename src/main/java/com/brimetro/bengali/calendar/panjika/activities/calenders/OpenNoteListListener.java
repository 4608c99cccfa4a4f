/*
 * Opens NoteListActivity for the page's date by putting datekey in the date extra.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Intent;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.notes.NoteListActivity;

// open note list click listener
class OpenNoteListListener implements View.OnClickListener {
    final PanchangDetails details;

    OpenNoteListListener(PanchangDetails parent) {
        this.details = parent;
    }

    @Override
    public void onClick(View v) {
        Intent noteList;
        noteList = new Intent(details, NoteListActivity.class);
        // datekey is read at click time, not when the listener was created.
        noteList.putExtra("date", details.datekey);
        details.startActivity(noteList);
    }
}
