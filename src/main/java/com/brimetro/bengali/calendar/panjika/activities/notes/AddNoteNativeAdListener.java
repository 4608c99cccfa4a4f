/*
 * Called each time a native ad finishes loading. It binds the ad into a newly inflated medium ad
 * view, then puts that view in the add-note screen's ad placeholder in place of whatever it held.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;

class AddNoteNativeAdListener implements com.google.android.gms.ads.formats.UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final Add_Note activity;

    AddNoteNativeAdListener(Add_Note activity) {
        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(com.google.android.gms.ads.formats.UnifiedNativeAd nativeAd) {
        FrameLayout frameLayout = this.activity.findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent, so it is attached only through the addView below.
        UnifiedNativeAdView adView = (UnifiedNativeAdView) this.activity.getLayoutInflater().inflate(R.layout.ad_unified_medium_layout, null);
        AdHelper.populateNativeAdView(nativeAd, adView);
        // Clearing first means a second loaded ad replaces the earlier one instead of stacking
        // beside it.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
    }
}
