/*
 * Switches the Festivals screen between festival and holiday lists when the radio choice changes.
 * Any id other than R.id.festival selects holidays. Each change increments tapCount and reloads
 * the list.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.RadioGroup;

import com.brimetro.bengali.calendar.panjika.R;

class FestivalsDisplayModeListener implements RadioGroup.OnCheckedChangeListener {
    final Festivals festivals;

    FestivalsDisplayModeListener(Festivals festivals) {
        this.festivals = festivals;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        festivals.tapCount++;
        festivals.festivalMode = (checkedId == R.id.festival);
        festivals.loadFestivalList("Mode of Display");
    }
}
