/*
 * Click handler that passes a tap to the activity's own back handling, just as the system back
 * button would.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final PreferenceActivity activity;

    BackClickListener(PreferenceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
