/*
 * Lists the horoscope signs for one date in a grid, and each cell opens ChildTodayRashifalActivity
 * through RashiItemAdapter and RashiItemClickListener. onCreate takes sign names and letters from
 * PanjikaStrings for the native language, or from string resources otherwise. It also loads
 * englishNames for the images, and only then sets the adapter that reads all three arrays. Labels,
 * interstitial and back handling match Rashifal, but finish also calls AppUtils.restartApplication
 * after a notification launch.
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class TodayRashiFal extends AppCompatActivity {

    /**
     * onCreate sets this to the activity itself. The adapter and click listener use it for
     * inflation, the package name and starting activities.
     */
    Context context;
    String date;
    boolean loadFromNotification = false;
    GridView gridView;
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    /**
     * RashiItemClickListener writes the tapped cell's position here.
     */
    int selectedPosition;
    /**
     * Holds the sign names shown in the grid, and its length sets the cell count.
     */
    String rashiNames[];
    String rashiLetters[];
    String englishNames[];
    TextView englishLabel;
    TextView nativeLabel;
    private HashMap cache = new HashMap();
    CardView languageSwitch;

    private void loadBannerAd() {
        AdHelper.loadBanner(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
    }

    /**
     * Gives the active language label the primary dark background with white text (-1 as an ARGB
     * int) and the other label the inverse. Any stored value that contains "native" counts as
     * native.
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

    /**
     * The activity is finished first. The restart follows only when the load_from_notificaiton
     * extra was true.
     */
    public void finish() {
        super.finish();
        if (this.loadFromNotification) {
            AppUtils.restartApplication(this);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);

        setContentView(R.layout.activity_today_rashi_fal);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        this.languageSwitch = (CardView) toolbar.findViewById(R.id.switchforlanguage);
        this.englishLabel = (TextView) toolbar.findViewById(R.id.eng_lbl);
        this.nativeLabel = (TextView) toolbar.findViewById(R.id.nativ_lbl);
        this.englishLabel.setOnClickListener(new TodayRashiFalEnglishClickListener(this));
        this.nativeLabel.setOnClickListener(new TodayRashiFalNativeClickListener(this));

        this.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        this.interstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new TodayRashiFalAdListener(this));

        ((TextView) toolbar.findViewById(R.id.actionbar_title)).setText(
                AppPreferences.isNativeLanguage(this) ? PanjikaStrings.todayHoroscope : getString(R.string.rashiheader)
        );
        ((ImageView) toolbar.findViewById(R.id.back)).setOnClickListener(new TodayRashiFalBackClickListener(this));
        setSupportActionBar(toolbar);
        updateLabelColors();

        // This must be set before the adapter below, whose getView uses it for the inflater and
        // package name.
        context = this;

        // RashiItemAdapter needs these names for the image lookup, so they are loaded before the
        // adapter is set.
        englishNames = getResources().getStringArray(R.array.rashilisteng);

        date = getIntent().getStringExtra("date");
        loadFromNotification = getIntent().getBooleanExtra("load_from_notificaiton", false);
        if (date == null) {
            // Without a date extra, the current device date is used: day and month unpadded and a
            // four-digit year, joined by hyphens.
            date = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(new Date());
        }
        gridView = (GridView) findViewById(R.id.rashilist);
        // This branch needs an exact match on "native", while the label colors use contains. The
        // title set here is separate from the toolbar title set above.
        if (AppPreferences.getLanguage(context).equals("native")) {
            setTitle(PanjikaStrings.todayHoroscope);
            this.rashiNames = PanjikaStrings.rashiNamesBengali;
            this.rashiLetters = PanjikaStrings.akshaPrakritiGroups;
        } else {
            this.rashiNames = getResources().getStringArray(R.array.rashilisthindi);
            this.rashiLetters = getResources().getStringArray(R.array.rashiletter);
            setTitle(getString(R.string.rashifalheader));
        }
        gridView.setAdapter(new RashiItemAdapter(this));
        loadBannerAd();
    }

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
