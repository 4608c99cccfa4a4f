/*
 * Opens EditNote for one note, identifying it by the page's datekey and the heading text.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.activities.notes.EditNote;

class EditNoteListener implements View.OnClickListener {
    final PanchangDetails details;
    final TextView headView;

    EditNoteListener(PanchangDetails parent, TextView headView) {
        this.details = parent;
        this.headView = headView;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(details.context, EditNote.class);
        intent.putExtra(
                "note_date",
                details.datekey
        );
        // Read at click time, so the extra carries headView's current text rather than its text
        // when the listener was made.
        intent.putExtra(
                "note_head",
                headView.getText().toString()
        );
        details.context.startActivity(intent);

    }
}
