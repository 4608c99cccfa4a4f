/*
 * Opens ViewNote for one note by its database id, then shows the adapter's interstitial, or
 * requests one if none is ready.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.content.Intent;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.notes.ViewNote;
import com.brimetro.bengali.calendar.panjika.model.ItemInfo;

/**
 * Opens one note. It passes ItemInfo.noteId, which DeleteConfirmListener fills from column 0 of
 * note_data, as "note_id".
 */
class ViewNoteClickListener implements View.OnClickListener {
    final NoteListAdapter adapter;
    /**
     * Held from bind time, so a click opens the note the row showed then, even if adapter.notes is
     * replaced later.
     */
    final ItemInfo note;

    ViewNoteClickListener(NoteListAdapter adapter, ItemInfo itemInfo) {
        this.adapter = adapter;
        this.note = itemInfo;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.context, ViewNote.class);
        intent.putExtra("note_id", note.noteId);
        adapter.context.startActivity(intent);
        adapter.showInterstitial();
    }
}
