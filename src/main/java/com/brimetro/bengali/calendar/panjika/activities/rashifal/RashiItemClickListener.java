/*
 * Opens ChildTodayRashifalActivity for one tapped sign. It first records the position on
 * TodayRashiFal as selectedPosition, then passes the sign's name, letters and position as the
 * extras Rashiname, rashi_letter and rashi_position.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class RashiItemClickListener implements View.OnClickListener {

    final RashiItemAdapter adapter;
    final int position;

    RashiItemClickListener(RashiItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.rashiFal.selectedPosition = this.position;
        Bundle bundle = new Bundle();
        bundle.putString("Rashiname", this.adapter.rashiFal.rashiNames[this.position]);
        bundle.putString("rashi_letter", this.adapter.rashiFal.rashiLetters[this.position]);
        bundle.putInt("rashi_position", this.position);
        Intent intent = new Intent(this.adapter.rashiFal.context, ChildTodayRashifalActivity.class);
        intent.putExtras(bundle);
        // The activity is started through TodayRashiFal's context field, which onCreate sets to
        // the activity itself.
        this.adapter.rashiFal.context.startActivity(intent);
    }
}
