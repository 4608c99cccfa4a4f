package com.brimetro.bengali.calendar.panjika.activities;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Ad callback for the main page. It hands a newly built AdRequest to that page's interstitialAd.
 */
class MainPageAdListener extends AdListener {

    final MainPage mainPage;

    MainPageAdListener(MainPage mainPage) { this.mainPage = mainPage; }

    // Loads a fresh ad request once this callback fires
    @Override
    public void onAdClosed() {
        mainPage.interstitialAd.loadAd(new AdRequest.Builder().build());
    }
}
