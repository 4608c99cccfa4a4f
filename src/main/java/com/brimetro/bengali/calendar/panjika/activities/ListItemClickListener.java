/*
 * Theme picker handler. The tapped list position is stored as the main colour, the theme adapter
 * is told its data changed, and the activity applies the theme again.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;
import android.widget.AdapterView;

import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final PreferenceActivity activity;

    ListItemClickListener(PreferenceActivity activity) {

        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        AppPreferences.setMainColor(this.activity, position);
        this.activity.themeAdapter.notifyDataSetChanged();
        this.activity.applyTheme(this.activity);
    }
}
