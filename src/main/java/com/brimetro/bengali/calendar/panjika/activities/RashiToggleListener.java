/*
 * Connects the Rashi switch of PreferenceActivity to the daily alarm and its saved flag; the
 * activity given to the constructor schedules the alarm and serves as the Context.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.CompoundButton;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

class RashiToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PreferenceActivity activity;

    RashiToggleListener(PreferenceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // Only turning the switch on schedules the alarm. Turning it off just stores the flag and
        // cancels nothing here.
        if (isChecked) {
            activity.scheduleDailyAlarm();
        }
        // Saved on every change, after any scheduling.
        AppPreferences.setRashiEnabled(this.activity, isChecked);
    }
}
