/*
 * Stand-in for Google's play-services-ads (com.google.android.gms:play-services-ads), which no
 * registry here serves: only the members this app calls. No ad ever loads.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        // Returns a new object on every call, while the real method returns a singleton.
        return new RewardedVideoAd();
    }
}
