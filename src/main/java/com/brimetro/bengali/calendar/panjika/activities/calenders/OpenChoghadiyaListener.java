/*
 * Opens the Choghadiya screen for the page's date, passing datekey under the date extra.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Intent;
import android.view.View;

// open choghadiya click listener
class OpenChoghadiyaListener implements View.OnClickListener {
    final PanchangDetails details;

    OpenChoghadiyaListener(PanchangDetails parent) {
        this.details = parent;
    }

    @Override
    public void onClick(View v) {
        Intent choghadiya;
        choghadiya = new Intent(details, Choghadiya.class);
        // A new intent is built on each click, so the datekey held at click time is the one sent.
        choghadiya.putExtra("date", details.datekey);
        details.startActivity(choghadiya);
    }
}
