/*
 * Stand-in for Google's play-services-ads, which no registry here serves. The stand-in never calls
 * these callbacks, since no ad loads.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
