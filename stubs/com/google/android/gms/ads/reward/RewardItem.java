/*
 * Stand-in for Google's play-services-ads, which no registry here serves: the reward a watched
 * video earns. The app reads none of it.
 */
package com.google.android.gms.ads.reward;

/**
 * Declares no methods, where the library's RewardItem has getType and getAmount.
 */
public interface RewardItem {
}
