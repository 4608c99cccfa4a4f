/*
 * Saves the edit-note form. It shows an interstitial, rewrites the matching note_data rows with
 * the trimmed name and description, and closes the screen.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;
import android.widget.Toast;

class EditNoteSaveClickListener implements View.OnClickListener {
    final EditNote activity;

    EditNoteSaveClickListener(EditNote activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showInterstitialAd();
        try {
            // The where clause uses the date and name the note had when it was opened, so a
            // renamed note still finds its row. Every row that shares that date and old name is
            // changed.
            this.activity.database.execSQL("update note_data set ev_name=?" +
                    ",ev_desc=?" +
                    " where ev_date=?" +
                    " and ev_name=?", new Object[]{
                    this.activity.eventNameField.getText().toString().trim(),
                    this.activity.descriptionField.getText().toString().trim(),
                    this.activity.noteDate,
                    this.activity.noteHead});
            Toast.makeText(this.activity.getApplicationContext(), "Note Saved Successfully", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs whether or not the update threw, so the screen closes either way and the toast
        // appears only on success.
        this.activity.finish();
    }
}
