/*
 * Updates a TithiAdapter item's state when its checkbox toggles and reports the whole list to the
 * adapter's listener.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.widget.CompoundButton;

import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final TithiAdapter owner;
    final int position;

    CheckedChangeListener(TithiAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton b, boolean isChecked) {
        // Checking a displayNoneMode item makes it displayAndNotifyMode and checking a
        // displayOnlyMode item keeps it. Any other change, including every uncheck, sets
        // displayNoneMode.
        if (isChecked && owner.items.get(position).state.equals(TithiHelper.displayNoneMode)) {
            owner.items.get(position).state = TithiHelper.displayAndNotifyMode;
        } else if (isChecked && owner.items.get(position).state.equals(TithiHelper.displayOnlyMode)) {
            // display-only items keep their state
        } else {
            owner.items.get(position).state = TithiHelper.displayNoneMode;
        }
        // The listener is told after every toggle, even when the state did not change.
        owner.listener.onStateChanged(position, owner.items);
    }
}
