/*
 * Click listener on PanchangDetails that opens the Choghadiya screen for the details screen's date
 * and then shows an interstitial ad.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Intent;
import android.view.View;

// open choghadiya click listener
class OpenChoghadiyaWithAdListener implements View.OnClickListener {
    final PanchangDetails details;

    OpenChoghadiyaWithAdListener(PanchangDetails parent) {
        this.details = parent;
    }

    /**
     * Same launch as OpenChoghadiyaListener, plus a call to showInterstitialAd after
     * startActivity.
     */
    @Override
    public void onClick(View v) {
        Intent choghadiya;
        choghadiya = new Intent(details, Choghadiya.class);
        // The date key is read at click time, so the Choghadiya screen gets whatever date
        // PanchangDetails holds then.
        choghadiya.putExtra("date", details.datekey);
        details.startActivity(choghadiya);
        details.showInterstitialAd();
    }
}
