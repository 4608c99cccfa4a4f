/*
 * Shows a month-by-month list of festivals or holidays for one year, in the native language or
 * English according to the stored preference. onCreate wires up the toolbar language switch, loads
 * an interstitial ad and adds one unselected tab per month name. It then selects the current
 * month's tab and posts a further tab step to run 500 ms later. The listener classes created here
 * all receive this activity, and its package-visible fields such as year, tapCount and
 * festivalMode are the state they can share. loadFestivalList starts FestivalLoadTask only once
 * tapCount is 3 or more, and a language switch stores the new setting and then restarts the
 * application.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Festivals extends AppCompatActivity {


    AppUtils imageHelper;
    TextView englishLabel;
    TextView nativeLabel;
    Calendar calendar;
    ListView festivalList;
    InterstitialAd interstitialAd;
    String[] monthNames;
    RadioGroup modeGroup;
    ImageButton nextYearButton;
    ImageButton prevYearButton;
    TabLayout monthTabs;
    String currentMonthName;
    RadioButton festivalRadio;
    TextView yearTitle;
    /**
     * Holds 0 until onCreate sets it to the current year from the device clock.
     */
    int year = 0;
    RadioButton holidayRadio;
    /**
     * Starts true, which matches the festival radio button that onCreate checks.
     */
    boolean festivalMode = true;
    int[] yearOptions = {2018, 2019, 2020};
    TextView noHolidayView;
    /**
     * These default to the native-language messages, and onCreate replaces both when the language
     * is not native.
     */
    String noHolidayValue = PanjikaStrings.noHolidaysMessage;
    String noFestivalValue = PanjikaStrings.noFestivalsMessage;
    CardView switchCard;
    int tabChangeCount = 0;
    /**
     * loadFestivalList does nothing while this is below 3.
     */
    int tapCount = 0;

    /**
     * Highlights the toolbar label for the stored language. Any value containing "native" marks
     * the native label as active, and every other value marks the English label.
     */
    private void updateLanguageButtons() {
        TextView otherLabel;
        if (AppPreferences.getLanguage(
                this).contains("native")) {
            this.nativeLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
            // The active label gets white text on the dark primary colour, and the other label
            // gets the reverse.
            this.nativeLabel.setTextColor(Color.WHITE);
            this.englishLabel.setBackgroundColor(Color.WHITE);
            otherLabel = this.englishLabel;
        } else {
            this.englishLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
            this.englishLabel.setTextColor(Color.WHITE);
            this.nativeLabel.setBackgroundColor(Color.WHITE);
            otherLabel = this.nativeLabel;
        }
        // Common last step for both branches: the inactive label gets the dark primary colour as
        // its text.
        otherLabel.setTextColor(AppUtils.getPrimaryDarkColor(this));
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * The context argument is not read. A language change takes effect by restarting the
     * application through AppUtils.
     */
    public void refreshLocale(Context context) {
        AppUtils.restartApplication(this);
    }

    /**
     * Below three taps the call has no effect. From then on, each call sets the year title to the
     * localized year and runs a new FestivalLoadTask with a fresh Dialog.
     */
    public void loadFestivalList(String source) {
        if (this.tapCount >= 3) {
            this.yearTitle.setText(AppUtils.localizeText(this, String.valueOf(year)));

            Dialog dialog = new Dialog(this);
            new FestivalLoadTask(this, dialog)
                    .execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageHelper = new AppUtils(this);
        // The theme goes after super.onCreate and before setContentView, so the inflated layout
        // uses it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_festivals);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.actionbar_title);

        ImageView backIcon = (ImageView) toolbar.findViewById(R.id.back);
        this.switchCard = (CardView) toolbar.findViewById(R.id.switchforlanguage);
        this.englishLabel = (TextView) toolbar.findViewById(R.id.eng_lbl);
        this.nativeLabel = (TextView) toolbar.findViewById(R.id.nativ_lbl);
        this.englishLabel.setOnClickListener(new FestivalsEnglishClickListener(this));
        this.nativeLabel.setOnClickListener(new FestivalsNativeClickListener(this));

        String displayText ;
        // The title uses the built-in native string for the native language and the tyohar string
        // resource otherwise.
        if(AppPreferences.isNativeLanguage(this) ) {
            displayText = PanjikaStrings.festival;

        }else {
            displayText = getString(R.string.tyohar);

        }
        toolbarTitle.setText(displayText);

        backIcon.setOnClickListener(new FestivalsCloseListener(this));
        setSupportActionBar(toolbar);
        updateLanguageButtons();
        // Formatting today's date with the pattern yyyy gives four digits, which are parsed into
        // the int year.
        this.year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        this.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.interstitialAd.setAdListener(new FestivalsAdListener(this));
        // The first load was only just requested, so this call most likely issues another load
        // request instead of showing the ad.
        showInterstitial();
        this.modeGroup = (RadioGroup) findViewById(R.id.modeofdisplay);
        this.festivalRadio = (RadioButton) findViewById(R.id.festival);
        this.holidayRadio = (RadioButton) findViewById(R.id.holidy);
        this.modeGroup.setOnCheckedChangeListener(new FestivalsDisplayModeListener(this));
        this.monthTabs = (TabLayout) findViewById(R.id.monthtabs);
        this.nextYearButton = (ImageButton) findViewById(R.id.nextYear);
        this.prevYearButton = (ImageButton) findViewById(R.id.prevYear);
        this.yearTitle = (TextView) findViewById(R.id.yearname);
        this.noHolidayView = (TextView) findViewById(R.id.noholiday_msg);

        // Month names, radio labels and empty-list messages follow the language. In the English
        // branch the radio labels keep their layout text, and month names come from the
        // monthshindi array.
        if (AppPreferences.getLanguage(
                this).contains("native")) {
            this.monthNames = PanjikaStrings.bengaliMonths;
            this.festivalRadio.setText(PanjikaStrings.festivalLabel);
            this.holidayRadio.setText(PanjikaStrings.holidayLabel);
            this.noFestivalValue = PanjikaStrings.noFestivalsMessage;
            this.noHolidayValue = PanjikaStrings.noHolidaysMessage;
        } else {
            this.noFestivalValue = getString(R.string.no_festival_in_month);
            this.noHolidayValue = getString(R.string.no_holiday_in_month);
            this.monthNames = getResources().getStringArray(R.array.monthshindi);
        }

        nextYearButton.setOnClickListener(new FestivalsNextYearListener(this));
        prevYearButton.setOnClickListener(new FestivalsPrevYearListener(this));


        // One tab per month name, in array order. Tab positions therefore line up with zero-based
        // month numbers.
        for (int i = 0; i < this.monthNames.length; i++) {
            TabLayout tabLayout = this.monthTabs;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(this.monthNames[i]);
            // Added unselected, so that selecting the current month below counts as a selection
            // in January too, where the first tab would otherwise be selected already.
            tabLayout.addTab(tab, false);

        }



        // Read in the default time zone, so the starting month follows the device's local date.
        calendar = Calendar.getInstance(TimeZone.getDefault());

        // Calendar.MONTH is zero-based (January = 0), so it indexes monthNames and the tabs
        // directly.
        this.currentMonthName = this.monthNames[this.calendar.get(Calendar.MONTH)];
        // The order matters: listeners are attached first, then festival mode is checked, then the
        // current month's tab is selected, so each of these changes reaches its listener.
        this.monthTabs.addOnTabSelectedListener(new FestivalsMonthTabListener(this));
        this.festivalList = (ListView) findViewById(R.id.festivals);
        modeGroup.check(R.id.festival);
        // With MONTH equal to 4 this selects the fifth tab. Both this lookup and the monthNames
        // lookup above need at least twelve names.
        TabLayout.Tab selectedTab = this.monthTabs.getTabAt(this.calendar.get(Calendar.MONTH));
        selectedTab.select();

        // A Handler made here posts to the main thread, so FestivalsSelectTabRunnable runs there
        // once 500 ms have passed.
        new Handler().postDelayed(
                new FestivalsSelectTabRunnable(this),
                500);
    }

    /**
     * Flips the language. A stored value containing "native" becomes "eng" with data_eng.txt, and
     * any other value becomes "native" with data.txt. The labels are recoloured, then the app
     * restarts.
     */
    public void toggleLanguage() {
        String dataFile;
        if (AppPreferences.getLanguage(this).contains("native")) {
            AppPreferences.setLanguage(this, "eng");
            dataFile = "data_eng.txt";
        } else {
            AppPreferences.setLanguage(this, "native");
            dataFile = "data.txt";
        }
        AppPreferences.setLanguageFile(this, dataFile);
        updateLanguageButtons();
        refreshLocale(this);
    }

    /**
     * Shows the ad only if it has finished loading. Otherwise it requests a new load, so a later
     * call may find the ad ready.
     */
    public void showInterstitial() {
        if (this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
        } else {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

}
