/*
 * Click listener on a Choghadiya language label that passes every click to the activity's
 * toggleLanguage, whichever view was clicked.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.View;

class ChoghadiyaNativeClickListener implements View.OnClickListener {
    final Choghadiya activity;
    ChoghadiyaNativeClickListener(Choghadiya parent) {
        this.activity = parent;
    }

    /**
     * Same action as ChoghadiyaEnglishClickListener: it toggles the language and ignores the view.
     */
    @Override
    public void onClick(View v) {
        activity.toggleLanguage();
    }
}
