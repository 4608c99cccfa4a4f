/*
 * Checkbox handler for one tithi row. Checking the box sets the row's state to display-and-notify,
 * and unchecking sets it to display-only. The same value is saved as a preference under the row's
 * code.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.CompoundButton;

import com.brimetro.bengali.calendar.panjika.model.TithiItem;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import java.util.ArrayList;

class ItemCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PreferenceActivity activity;
    final ArrayList<TithiItem> items;
    /**
     * Position of this row within items. It must stay in range, because get throws
     * IndexOutOfBoundsException otherwise.
     */
    final int index;
    final String code;


    ItemCheckedListener(PreferenceActivity activity, ArrayList<TithiItem> items, int index, String code) {
        this.activity = activity;
        this.items = items;
        this.index = index;
        this.code = code;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (isChecked) {
            // The item and the preference are changed together, so the list in memory matches the
            // stored value. The return keeps the display-only branch from running.
            this.items.get(this.index).state = TithiHelper.displayAndNotifyMode;
            AppPreferences.setPreference(this.activity, this.code, TithiHelper.displayAndNotifyMode);
            return;
        }
        this.items.get(this.index).state = TithiHelper.displayOnlyMode;
        AppPreferences.setPreference(this.activity, this.code, TithiHelper.displayOnlyMode);
    }

}
