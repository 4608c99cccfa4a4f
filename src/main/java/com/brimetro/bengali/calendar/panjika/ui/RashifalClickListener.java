/*
 * Opens the rashifal detail screen for the clicked sign, passing the sign's name and letter from
 * the adapter's arrays at the stored position, and the position itself. It then shows the
 * adapter's interstitial.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.activities.rashifal.ChildRashifalSingleActivity;

class RashifalClickListener implements View.OnClickListener {
    final RashiAdapter adapter;
    final int position;

    RashifalClickListener(RashiAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // names and letters are read at the same index, so the two arrays must stay aligned.
        bundle.putString("Rashiname", adapter.names[position]);
        bundle.putString("rashi_letter", adapter.letters[position]);
        bundle.putInt("rashi_position", position);
        Intent intent = new Intent(adapter.context, ChildRashifalSingleActivity.class);
        intent.putExtras(bundle);
        adapter.context.startActivity(intent);
        adapter.interstitialAd.show();
    }
}
