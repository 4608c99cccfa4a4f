package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.CompoundButton;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

/**
 * Amavas switch. It behaves like the Purnima switch: enabling schedules the daily alarm, and the
 * new state is always saved.
 */
class ReminderToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    final PreferenceActivity showChangelog;

    public void onCheckedChanged(
            CompoundButton compoundButton, boolean isChecked) {


        if (isChecked) {
            showChangelog.scheduleDailyAlarm();
        }

        AppPreferences.setAmavasyaEnabled(showChangelog, isChecked);
    }

    ReminderToggleListener2(PreferenceActivity preferenceActivity) {
        showChangelog = preferenceActivity;
    }
}
