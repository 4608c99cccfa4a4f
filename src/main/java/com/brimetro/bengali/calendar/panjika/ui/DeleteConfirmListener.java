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
        DeleteNoteClickListener listener = parent;
        listener.adapter.notes.remove(String.valueOf(listener.position));
        // Reload the remaining notes from the database
        try {
            // Columns are read as 0 id, 1 day-month-year date, 2 name, 3 value. If no rows remain,
            // the first read throws and is swallowed, which leaves the new empty list in place.
            Cursor rs = parent.adapter.database.rawQuery("select * from note_data order by ev_date ASC", null);
            rs.moveToFirst();
            parent.adapter.notes = new ArrayList<ItemInfo>();
            do {
                ItemInfo expItem = new ItemInfo();
                expItem.noteId = rs.getInt(0);
                expItem.label = rs.getString(2);
                expItem.description = rs.getString(3);
                expItem.date = rs.getString(1);
                parent.adapter.notes.add(expItem);
            } while (rs.moveToNext());
            rs.close();
        } catch (Exception e) {
        }
        parent.adapter.notifyDataSetChanged();
    }
}
