/*
 * Listener for a PreferenceActivity switch that asks the activity to schedule its daily alarm when
 * the switch is turned on, and then saves the new state through AppPreferences.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.CompoundButton;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

/**
 * Amavas switch. It behaves like the Purnima switch: enabling schedules the daily alarm, and the
 * new state is always saved.
 */
class AmavasToggleListener implements CompoundButton.OnCheckedChangeListener {
    final PreferenceActivity activity;

    public void onCheckedChanged(
            CompoundButton compoundButton, boolean isChecked) {


        if (isChecked) {
            activity.scheduleDailyAlarm();
        }

        // Saved on every change, with the activity serving as the Context.
        AppPreferences.setAmavasyaEnabled(activity, isChecked);
    }

    AmavasToggleListener(PreferenceActivity preferenceActivity) {
        activity = preferenceActivity;
    }
}
