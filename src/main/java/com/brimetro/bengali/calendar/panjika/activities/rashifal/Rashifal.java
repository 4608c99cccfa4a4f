/*
 * Shows the horoscope sign grid, a banner and an interstitial ad, and a toolbar that switches
 * between the native language and English. onCreate works in a fixed order: theme, layout, toolbar
 * views and listeners, ads, title, label colors, and finally the grid from ui.RashiAdapter. A tap
 * on either language label runs toggleLanguage, which flips the stored preference and data file,
 * recolors the labels and calls AppUtils.restartApplication.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.ui.RashiAdapter;

public class Rashifal extends AppCompatActivity {

    public static String translateUrl = "https://translate.google.com/translate_a/t?client=at&sc=1&v=2.0&sl=hi&tl=bn&ie=UTF-8&oe=UTF-8&text=";
    /**
     * Base of the horoscope feed: the sign's English name and the period ("daily", "monthly" or
     * "yearly") follow it.
     */
    public static String feedUrl = "https://appfeedlight.bhaskar.com/appFeedV3/JyotishVastuRashiDetail/960/";
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    String date;
    GridView gridView;
    CardView languageSwitch;
    TextView nativeLabel;
    TextView englishLabel;

    private void loadBannerAd() {
        AdHelper.loadBanner(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
    }

    /**
     * Highlights the active language label with the theme's primary dark background and white text
     * (-1 is opaque white as an ARGB int), and gives the other label the inverse. Any stored value
     * that contains "native" counts as native.
     */
    private void updateLabelColors() {
        if (AppPreferences.getLanguage(this).contains("native")) {
            this.nativeLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor((Context) this));
            this.nativeLabel.setTextColor(-1);
            this.englishLabel.setBackgroundColor(-1);
            this.englishLabel.setTextColor(AppUtils.getPrimaryDarkColor((Context) this));
            return;
        }
        this.englishLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor((Context) this));
        this.englishLabel.setTextColor(-1);
        this.nativeLabel.setBackgroundColor(-1);
        this.nativeLabel.setTextColor(AppUtils.getPrimaryDarkColor((Context) this));
    }

    public void applyLanguage(final Context context) {
        AppUtils.restartApplication(this);
    }

    public void finish() {
        super.finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so any theme it sets is in place when the layout is
        // inflated.
        AppUtils.applyTheme(this);

        setContentView(R.layout.activity_rashifal);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        this.languageSwitch = (CardView) toolbar.findViewById(R.id.switchforlanguage);
        this.englishLabel = (TextView) toolbar.findViewById(R.id.eng_lbl);
        this.nativeLabel = (TextView) toolbar.findViewById(R.id.nativ_lbl);
        this.englishLabel.setOnClickListener(new RashifalEnglishClickListener(this));
        this.nativeLabel.setOnClickListener(new RashifalNativeClickListener(this));
        loadBannerAd();
        this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // The first ad is requested right away. The listener set next asks for a replacement after
        // each close.
        this.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new RashifalAdListener(this));
        ((TextView) toolbar.findViewById(R.id.actionbar_title)).setText(
                AppPreferences.isNativeLanguage(this) ? PanjikaStrings.jatak : getString(R.string.rashifalheader)
        );
        ((ImageView) toolbar.findViewById(R.id.back)).setOnClickListener(new RashifalBackClickListener(this));
        setSupportActionBar(toolbar);
        // This call needs the two labels assigned above, because it reads both fields.
        updateLabelColors();
        // The date may be null when the launching intent has no date extra, and no default is
        // filled in here.
        this.date = getIntent().getStringExtra("date");
        this.gridView = (GridView) findViewById(R.id.rashilist);
        this.gridView.setAdapter(new RashiAdapter(this));
    }

    /**
     * Flips between two states: native with data.txt, and eng with data_eng.txt. Both preferences
     * are written before applyLanguage calls AppUtils.restartApplication.
     */
    public void toggleLanguage() {
        if (AppPreferences.getLanguage(this).contains("native")) {
            AppPreferences.setLanguage(this, "eng");
            AppPreferences.setLanguageFile(this, "data_eng.txt");
        } else {
            AppPreferences.setLanguage(this, "native");
            AppPreferences.setLanguageFile(this, "data.txt");
        }
        updateLabelColors();
        applyLanguage(this);
    }

    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
