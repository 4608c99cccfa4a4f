/*
 * Runs when the delete confirmation is accepted. It removes the note's rows from note_data, takes
 * the note's row off the screen, and hides notecontainerCardview once the date has no notes left.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.DialogInterface;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

class DeleteNoteClickListener implements DialogInterface.OnClickListener {
    final ConfirmDeleteListener parent;
    final View view;

    DeleteNoteClickListener(ConfirmDeleteListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rows are matched by the page's date and the note view's visible text, so a note of the
        // same name on another date stays.
        parent.details.db.execSQL("DELETE FROM note_data where ev_date=? and ev_name=?;",
                new Object[]{parent.details.datekey, parent.noteView.getText().toString()});

        // Expects the clicked view inside a LinearLayout row that sits directly in a CardView; any
        // other parents make these casts throw.
        CardView cview = (CardView) view.getParent().getParent();
        LinearLayout lview = (LinearLayout) view.getParent();
        cview.removeView(lview);

        // Any failure in the recount is swallowed, which leaves the container visible.
        try {
            Cursor cursor = parent.details.db
                    .rawQuery("select * from note_data where ev_date=?",
                            new String[]{String.valueOf(parent.details.datekey)});
            cursor.moveToFirst();

            // A count of zero means the deleted row was the last one for this datekey.
            if (cursor.getCount() <= 0) {
                parent.details.notecontainerCardview.setVisibility(View.GONE);
            }
            cursor.close();
        } catch (Exception e) {
        }
    }
}
