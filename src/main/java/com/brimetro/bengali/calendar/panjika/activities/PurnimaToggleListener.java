/*
 * Listener for a PreferenceActivity switch; it relies on the activity both to schedule the daily
 * alarm and as the Context in which the switch state is stored.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.CompoundButton;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

/**
 * Purnima switch. Turning it on schedules the daily restart alarm, and either state is saved.
 * Turning it off leaves a scheduled alarm in place.
 */
class PurnimaToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PreferenceActivity activity;

    public void onCheckedChanged(
            CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            this.activity.scheduleDailyAlarm();
        }
        // Stored after scheduling, whichever way the switch moved.
        AppPreferences.setPoonamEnabled(this.activity, isChecked);
    }

    PurnimaToggleListener(PreferenceActivity preferenceActivity) {
        this.activity = preferenceActivity;
    }
}
