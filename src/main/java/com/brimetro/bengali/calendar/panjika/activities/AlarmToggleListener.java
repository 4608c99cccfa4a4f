package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.CompoundButton;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

/**
 * Purnima switch. Turning it on schedules the daily restart alarm, and either state is saved.
 * Turning it off leaves a scheduled alarm in place.
 */
class AlarmToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PreferenceActivity showChangelog;

    public void onCheckedChanged(
            CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.showChangelog.scheduleDailyAlarm();
        }
        AppPreferences.setPoonamEnabled(this.showChangelog, isChecked);
    }

    AlarmToggleListener(PreferenceActivity preferenceActivity) {
        this.showChangelog = preferenceActivity;
    }
}
