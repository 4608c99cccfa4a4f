/*
 * Deletes the note being viewed, then replaces the viewer with the main page opened on its notes
 * section flag.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.content.Intent;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.MainPage;

class ViewNoteDeleteClickListener implements View.OnClickListener {
    final ViewNote activity;

    ViewNoteDeleteClickListener(ViewNote activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every note_data row with this date and title is removed, not just one.
        this.activity.database.execSQL("DELETE FROM note_data where ev_date=? and ev_name=?", new Object[]{this.activity.eventDate, this.activity.noteTitle});
        Intent intent = new Intent(this.activity, MainPage.class);
        // The flag is the string "true", not a boolean, so whatever reads it must fetch it as a
        // string extra.
        intent.putExtra("notefrag", "true");
        // The viewer finishes first. The start request is still issued through its context, so the
        // main page takes its place in the back stack.
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}
