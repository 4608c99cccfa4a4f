/*
 * Closes the view-note screen on a click, leaving the stored note unchanged and passing no result
 * back.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class ViewNoteCloseClickListener implements View.OnClickListener {
    final ViewNote activity;

    ViewNoteCloseClickListener(ViewNote activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
