/*
 * Fills one festival row's ad slot. When the native ad loads, it inflates
 * R.layout.ad_unified_for_list, lets FestListAdapter.populateAdView bind the ad, adds it to the
 * holder's container and makes that container visible.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.app.Activity;
import android.view.View;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brimetro.bengali.calendar.panjika.R;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FestListAdapter adapter;
    final FestListAdapter.ViewHolder holder;

    NativeAdLoadedListener(FestListAdapter adapter, FestListAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = viewHolder;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // The cast to Activity holds because FestListAdapter's constructor only accepts an
        // Activity as its context.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) ((Activity) adapter.context).getLayoutInflater().inflate(R.layout.ad_unified_for_list, null);
        adapter.populateAdView(nativeAd, adView);
        holder.adContainer.addView(adView);
        holder.adContainer.setVisibility(View.VISIBLE);
    }
}
