package com.brimetro.bengali.calendar.panjika.ui;

import android.content.DialogInterface;
import android.database.Cursor;
import android.widget.Toast;

import com.brimetro.bengali.calendar.panjika.model.ItemInfo;

import java.util.ArrayList;

/**
 * Runs on the positive button of the delete dialog. It deletes the note and rebuilds the list from
 * the database.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DeleteNoteClickListener parent;

    DeleteConfirmListener(DeleteNoteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Toast.makeText(parent.adapter.context, "Note Removed Successfully", Toast.LENGTH_LONG).show();
        // Matches on the row's date and name, so a note of the same name on another date stays.
        parent.adapter.database.execSQL("DELETE FROM note_data where ev_date=? and ev_name=?;",
                new Object[]{parent.adapter.notes.get(parent.position).date, parent.eventName});
        parent.adapter.notes.remove(String.valueOf(parent.position));
        // Reload the remaining notes from the database
        try {
            // Columns read: 0 id, 1 day-month-year date, 2 name, 3 description. If no rows remain,
            // the first read throws and is swallowed, which leaves the new empty list in place.
            Cursor cursor = parent.adapter.database.rawQuery("select * from note_data order by ev_date ASC", null);
            cursor.moveToFirst();
            parent.adapter.notes = new ArrayList<ItemInfo>();
            do {
                ItemInfo note = new ItemInfo();
                note.noteId = cursor.getInt(0);
                note.label = cursor.getString(2);
                note.description = cursor.getString(3);
                note.date = cursor.getString(1);
                parent.adapter.notes.add(note);
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception e) {
        }
        parent.adapter.notifyDataSetChanged();
    }
}
