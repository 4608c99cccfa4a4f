/*
 * Stand-in for Google's play-services-ads, which no registry here serves: a rewarded video that
 * never loads, so isLoaded() stays false and show() shows nothing.
 */
package com.google.android.gms.ads.reward;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    /**
     * The listener is dropped here, where the library keeps it to report loading, closing and
     * rewards.
     */
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
    }

    public void loadAd(String adUnitId, AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
