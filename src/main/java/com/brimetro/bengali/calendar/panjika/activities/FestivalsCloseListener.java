/*
 * Click handler that closes the Festivals screen by calling finish on it. The clicked view is
 * ignored.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

class FestivalsCloseListener implements View.OnClickListener {
    final Festivals festivals;

    FestivalsCloseListener(Festivals festivals) {
        this.festivals = festivals;
    }

    @Override
    public void onClick(View v) {
        festivals.finish();
    }
}
