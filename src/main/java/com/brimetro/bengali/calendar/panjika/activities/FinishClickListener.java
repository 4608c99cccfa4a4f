/*
 * Click handler that closes the PreferenceActivity it was given by calling finish on it.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final PreferenceActivity activity;

    FinishClickListener(PreferenceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
