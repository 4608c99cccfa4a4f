/*
 * Receives tithi changes from TithiAdapter and replaces the activity's tithiList with the list
 * passed in, whatever position changed. DialogOkClickListener saves that list later, when OK is
 * pressed.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import com.brimetro.bengali.calendar.panjika.model.TithiItem;
import com.brimetro.bengali.calendar.panjika.ui.TithiAdapter;

import java.util.ArrayList;

class TithiSelectCallback implements TithiAdapter.OnTithiCheckedListener {
    final TithiDialogClickListener listener;

    TithiSelectCallback(TithiDialogClickListener listener) {

        this.listener = listener;
    }


    @Override
    public void onStateChanged(int i, ArrayList<TithiItem> newTithiItems) {
        listener.activity.tithiList = newTithiItems;
    }
}
