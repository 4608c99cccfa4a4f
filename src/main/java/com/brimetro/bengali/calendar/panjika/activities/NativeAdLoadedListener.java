/*
 * When a native ad finishes loading, this inflates the unified ad layout and fills it from the ad
 * through AdHelper. It then puts the filled view into the activity's placeholder frame, replacing
 * anything already there.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;

class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener
{
    final PreferenceActivity activity;

    NativeAdLoadedListener(PreferenceActivity activity) {


        this.activity = activity;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd)
    {
        FrameLayout localFrameLayout = (FrameLayout)this.activity.findViewById(R.id.fl_adplaceholder);
        // Inflated without a parent, since it is added to the frame by hand below.
        UnifiedNativeAdView localObject = 	(UnifiedNativeAdView)this.activity.getLayoutInflater().inflate(R.layout.ad_unified, null);

        AdHelper.populateNativeAdView(nativeAd, localObject);
        // Clearing the frame first keeps just one ad view in it when several ads load.
        localFrameLayout.removeAllViews();
        localFrameLayout.addView(localObject);
    }
}
