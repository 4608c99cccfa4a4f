/*
 * Receives a loaded native ad for the festival dialog and fills an ad_unified view with it through
 * AdHelper. It then places that view in the dialog's ad placeholder and makes the placeholder
 * visible.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;

// native ad loaded
class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final ShowFestivalDialogListener parent;
    final FrameLayout container;

    NativeAdLoadedListener(ShowFestivalDialogListener parent, FrameLayout container) {
        this.parent = parent;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // Inflated with a null parent, so root layout attributes from the XML are not applied;
        // container supplies default params on addView.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) parent.details.getLayoutInflater()
                .inflate(R.layout.ad_unified, null);
        AdHelper.populateNativeAdView(ad, adView);
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }
}
