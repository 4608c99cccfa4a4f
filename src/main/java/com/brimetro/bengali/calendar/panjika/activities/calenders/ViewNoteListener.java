/*
 * Opens ViewNote for one note, identified by the noteId fixed when the listener was created.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Intent;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.notes.ViewNote;

class ViewNoteListener implements View.OnClickListener {
    final PanchangDetails details;
    final int noteId;

    ViewNoteListener(PanchangDetails parent, int noteId) {
        this.details = parent;
        this.noteId = noteId;
    }

    @Override
    public void onClick(View view) {
        // The id travels as an int extra under note_id.
        Intent intent = new Intent(details.context, ViewNote.class);
        intent.putExtra(
                "note_id",
                noteId
        );
        details.startActivity(intent);
    }
}
