/*
 * Click listener for the English label of ViewNote that sends every click to the activity's
 * toggleLanguage.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.view.View;

class ViewNoteEnglishLabelListener implements View.OnClickListener {
    final ViewNote activity;

    ViewNoteEnglishLabelListener(ViewNote activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click toggles the language through the activity and does not finish the screen.
        this.activity.toggleLanguage();
    }
}
