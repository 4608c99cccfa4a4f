/*
 * Hands the viewed note's date, title and description to the edit screen. The viewer is closed, so
 * backing out of the editor does not return to the old view.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.content.Intent;
import android.view.View;

class ViewNoteEditClickListener implements View.OnClickListener {
    final ViewNote activity;

    ViewNoteEditClickListener(ViewNote activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, EditNote.class);
        // The key names, including note_desk, must match the ones EditNote reads.
        intent.putExtra("note_date", this.activity.eventDate);
        intent.putExtra("note_head", this.activity.noteTitle);
        intent.putExtra("note_desk", this.activity.noteDescription);
        this.activity.finish();
        this.activity.startActivity(intent);
    }
}
