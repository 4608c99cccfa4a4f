/*
 * Opens the EditNote screen for one note, passing its day-month-year date as "note_date" and its
 * label as "note_head". It then shows the adapter's interstitial, or requests a new one if none is
 * ready.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.content.Intent;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.notes.EditNote;

class EditNoteClickListener implements View.OnClickListener {
    final NoteListAdapter adapter;
    final String date;
    final String head;

    EditNoteClickListener(NoteListAdapter adapter, String noteDate, String noteHead) {
        this.adapter = adapter;
        this.date = noteDate;
        this.head = noteHead;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, EditNote.class);
        intent.putExtra("note_date", date);
        intent.putExtra("note_head", head);
        adapter.context.startActivity(intent);
        adapter.showInterstitial();
    }
}
