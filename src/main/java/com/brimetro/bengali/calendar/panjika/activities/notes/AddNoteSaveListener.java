/*
 * Handles the add-note save button. It first tries to show an interstitial ad, then copies the
 * trimmed title and description into Add_Note, inserts them as a note_data row for the screen's
 * date and closes the screen. When either field is empty, only a prompt appears and the screen
 * stays open.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.brimetro.bengali.calendar.panjika.R;

class AddNoteSaveListener implements View.OnClickListener {
    final Add_Note activity;
    final TextView titleView;
    final TextView descriptionView;

    AddNoteSaveListener(Add_Note activity, TextView titleView, TextView descriptionView) {
        this.activity = activity;
        this.titleView = titleView;
        this.descriptionView = descriptionView;
    }

    @Override
    public void onClick(View v) {
        activity.showInterstitialAd();

        activity.noteTitle = titleView.getText().toString().trim();
        activity.noteDescription = descriptionView.getText().toString().trim();

        // Trimming happens first, so a title of only spaces counts as empty.
        if (!(activity.noteTitle.isEmpty()) && !(activity.noteDescription.isEmpty())) {
            try {
                // The placeholders bind in order: eventDate to ev_date, the title to ev_name, the
                // description to ev_desc.
                activity.database.execSQL("insert into note_data(ev_date,ev_name,ev_desc) values(?,?,?);",
                        new Object[]{activity.eventDate, activity.noteTitle, activity.noteDescription});
            } catch (Exception e) {
                e.printStackTrace();
            }
            Cursor cursor = activity.database.rawQuery("select * from note_data", null);
            cursor.moveToFirst();
            cursor.close();

            Toast.makeText(activity, activity.getString(R.string.NoteAddedSuccessfully), Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.InputAllFiedls), Toast.LENGTH_LONG).show();
        }
    }
}
