/*
 * When the festival dialog's native ad arrives, this inflates R.layout.ad_unified with the
 * adapter's context. It fills the view through FestListAdapter.populateAdView and adds it to the
 * dialog's ad FrameLayout.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brimetro.bengali.calendar.panjika.R;

class DialogAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final FrameLayout layout;
    final FestivalDialogClickListener parent;

    DialogAdLoadedListener(FestivalDialogClickListener parent, FrameLayout frameLayout) {
        this.parent = parent;
        this.layout = frameLayout;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        UnifiedNativeAdView adView = (UnifiedNativeAdView) LayoutInflater.from(parent.adapter.context).inflate(R.layout.ad_unified, null);
        parent.adapter.populateAdView(nativeAd, adView);
        layout.addView(adView);
        // Visibility changes only here, after the ad view is in place, so a failed load never
        // reaches this line.
        layout.setVisibility(View.VISIBLE);
    }
}
