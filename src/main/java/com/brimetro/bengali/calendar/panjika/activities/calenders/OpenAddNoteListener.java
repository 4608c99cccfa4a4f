/*
 * Starts Add_Note for the date shown on the details page, passing datekey as the date extra.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Intent;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.notes.Add_Note;

class OpenAddNoteListener implements View.OnClickListener {
    final PanchangDetails details;

    OpenAddNoteListener(PanchangDetails parent) {
        this.details = parent;
    }

    @Override
    public void onClick(View v) {
        // details itself serves as the Context for the explicit intent.
        details.startActivity(
                new Intent(details, Add_Note.class)
                        .putExtra("date", details.datekey)
        );
    }
}
