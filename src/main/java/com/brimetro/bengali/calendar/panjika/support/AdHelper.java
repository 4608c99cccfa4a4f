/*
 * Fills an activity's frame with a native ad. loadBanner asks the ad SDK for one and, when it
 * arrives, inflates R.layout.ad_unified, binds it with populateNativeAdView and swaps it into the
 * frame. populateNativeAdView registers each asset view with the ad view, fills or hides it, tints
 * it with the saved theme colour and finally attaches the ad object.
 */
package com.brimetro.bengali.calendar.panjika.support;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * The screens' ad slots: each slot asks for a native ad and shows it once one arrives.
 */
public class AdHelper {

    /**
     * Requests an ad for the frame. A loaded ad replaces whatever the frame holds; until then the
     * frame stays as the layout left it.
     */
    public static void loadBanner(Activity activity, FrameLayout frame) {
        // The ad unit ID is read from the string resource native_advance.
        AdLoader.Builder builder = new AdLoader.Builder(activity, activity.getString(R.string.native_advance));
        builder.forUnifiedNativeAd(nativeAd -> {
            // Inflated with no parent, so the layout parameters of the root are not applied;
            // addView then gives it the frame's default ones.
            UnifiedNativeAdView adView = (UnifiedNativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
            populateNativeAdView(nativeAd, adView);
            // Cleared first so the frame holds only this ad view, replacing any earlier ad or
            // placeholder.
            frame.removeAllViews();
            frame.addView(adView);
        });
        // Each call builds a new loader and request, so calling again loads another ad rather than
        // refreshing the first.
        builder.build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Binds the ad assets into adView in the theme colour. Every ad layout must contain every ID
     * looked up here. A null optional asset is hidden: INVISIBLE keeps its space, while the icon
     * uses GONE and collapses.
     */
    public static void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        int accentColor = AppUtils.getPrimaryDarkColor(adView.getContext());
        // Each asset view is registered before its content is set, so the ad view knows which
        // child is which asset. Every lookup must find a view of the type it is cast to below:
        // TextView, Button, ImageView or RatingBar.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Selecting the headline lets it scroll as a marquee if the layout sets that ellipsize
        // mode.
        adView.getHeadlineView().setSelected(true);
        ((TextView) adView.getHeadlineView()).setTextColor(accentColor);

        // Visibility is set in both branches, so the result does not depend on what an earlier ad
        // left in the view.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
            adView.getBodyView().setSelected(true);
            ((TextView) adView.getBodyView()).setTextColor(accentColor);
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
            // The button takes the theme colour as its background, while the text views take it as
            // their text colour.
            adView.getCallToActionView().setBackgroundColor(accentColor);
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        // The rating arrives as a Double and is narrowed to float for RatingBar.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }
}
