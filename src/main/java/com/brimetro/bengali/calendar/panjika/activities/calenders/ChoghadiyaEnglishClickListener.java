/*
 * Click listener on a Choghadiya language label that calls the activity's toggleLanguage;
 * ChoghadiyaNativeClickListener does the same.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.View;

class ChoghadiyaEnglishClickListener implements View.OnClickListener {
    final Choghadiya activity;

    ChoghadiyaEnglishClickListener(Choghadiya parent) {
        this.activity = parent;
    }

    /**
     * Toggles the language only. The clicked view is ignored.
     */
    @Override
    public void onClick(View v) {
        activity.toggleLanguage();
    }

}
