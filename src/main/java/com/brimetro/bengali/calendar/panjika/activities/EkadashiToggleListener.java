/*
 * Connects the Ekadashi switch of PreferenceActivity to the daily alarm and its stored flag, using
 * the activity passed in both to schedule and as the Context for saving.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.CompoundButton;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

class EkadashiToggleListener implements CompoundButton.OnCheckedChangeListener
{
    final PreferenceActivity activity;

    EkadashiToggleListener(PreferenceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked)
    {
        // Only turning the switch on schedules the alarm. Turning it off just stores the flag and
        // cancels nothing here.
        if (isChecked) {
            this.activity.scheduleDailyAlarm();}
        // Saved on every change, after any scheduling.
        AppPreferences.setEkadashiEnabled(this.activity, isChecked);
    }
}
