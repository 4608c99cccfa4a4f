package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Choghadiya extends AppCompatActivity {

    /**
     * These view references hold this instance's views, set by initViews.
     */
    TextView tithiText,dateText;

    LinearLayout slotLayout1,slotLayout2,slotLayout3,slotLayout4,slotLayout5,slotLayout6,slotLayout7,slotLayout8;
    TextView slotName1,slotName2,slotName3,slotName4,slotName5,slotName6,slotName7,slotName8;
    TextView startTime1,startTime2,startTime3,startTime4,startTime5,startTime6,startTime7,startTime8;
    TextView endTime1,endTime2,endTime3,endTime4,endTime5,endTime6,endTime7,endTime8;
    FabSpeedDial fabMenu;
    String dateHeading;
    String shareText;
    String shareTextMarkdown;
    private CalendarDay dayData,nextDayData;

    InterstitialAd interstitialAd;

    Context context;

    /**
     * In milliseconds. Both stay 0 until populateSchedule succeeds, and the share builders divide
     * them by 8.
     */
    long dayDuration=0,nightDuration=0;
    Button dayButton,nightButton;
    Date sunrise,sunset;
    String dayLabel,nightLabel;
    String day;

    String dayChoghadiyaTitle,nightChoghadiyaTitle,endTimeLabel,startTimeLabel,dateLabel,shareLabel,choghadiyaTitle;
    /**
     * Static so that the static localizeSlotName can read them. Each initViews call overwrites
     * them for every instance.
     */
    static String udvegName,amritName,rogName,labhName,shubhName,charName,kaalName;
    /**
     * Raw name of the last highlighted slot. Being static, it outlives the activity instance.
     */
    static String selectedSlotName;

    /**
     * Holds both the day keys One to Eight and the night keys Nine to Sixsten, each mapped to its
     * raw table name, for selectedSlotName.
     */
    Map<String,String> dayNames = new HashMap<String,String>();
    /**
     * Start time of each of the 16 slots as HH:mm:ss, the form isWithinRange parses.
     */
    Map<String,String> slotTimes = new HashMap<String,String>();
    /**
     * Static and set in onCreate. It is the calendarMap key for the shown date, in d-M-yyyy form.
     */
    static String inputDate;

    CardView languageSwitch;
    TextView nativeLangLabel,engLangLabel;

    /**
     * Resolves a Choghadiya type keyword from the raw name to the localised display string.
     *
     * <p>Scans the provided {@code name} for English keywords (Udveg, Char, Labh, Amrit, Kaal,
     * Shubh, Rog) and replaces the entire string with the corresponding localised label
     * ({@link #udvegName}, {@link #charName}, etc.). If no keyword is found, the original string
     * is returned unchanged.
     *
     * @param name raw Choghadiya name containing a type keyword
     * @return localised name, or the original string if no keyword matched
     */
    public static String localizeSlotName(String name){
        // Checks run in this order and the first keyword found replaces the whole string. The
        // localised fields are set in initViews, so a matched name comes back null if this runs
        // before that. A null name throws.
        if(name.contains("Udveg")){
            name = udvegName;
        }else if(name.contains("Char")){
            name = charName;
        }else if(name.contains("Labh")){
            name = labhName;
        }else if(name.contains("Amrit")){
            name = amritName;
        }else if(name.contains("Kaal")){
            name = kaalName;
        }else if(name.contains("Shubh")){
            name = shubhName;
        }else if(name.contains("Rog")){
            name = rogName;
        }
        return name;
    }


    /**
     * Checks whether the current time of day falls between two boundary times.
     *
     * <p>Parses {@code startTime} and {@code endTime} as {@code HH:mm:ss} and compares them with
     * the current system time in the same pattern. Returns {@code true} if the current time is
     * strictly after {@code startTime} and before {@code endTime}, counting through midnight when
     * {@code endTime} is the earlier; returns {@code false} on parse error or when outside the
     * range. The {@code date} parameter is not used.
     *
     * @param date      date/time string (not used)
     * @param startTime range start in {@code HH:mm:ss} format
     * @param endTime   range end in {@code HH:mm:ss} format
     * @return {@code true} if current time falls strictly between startTime and endTime
     */
    public static boolean isWithinRange(String date,String startTime, String endTime){
        boolean within = false;
        try {
            Date endtime = (new SimpleDateFormat("HH:mm:ss")).parse(endTime);
            Date starttime = (new SimpleDateFormat("HH:mm:ss")).parse(startTime);
            // The current time is formatted and parsed again so it lands on the same base date as
            // the bounds, with seconds kept and milliseconds dropped.
            String currentTime = (new SimpleDateFormat("HH:mm:ss")).format(Calendar.getInstance().getTime());

            Date finalDate = (new SimpleDateFormat("HH:mm:ss")).parse(currentTime);

            // Both bounds are exclusive, and all three values sit on the same base date, so only
            // the time of day is compared. A pair whose end is earlier than its start is a slot
            // that runs past midnight, and holds the times after its start or before its end.
            if (finalDate.after(starttime) && finalDate.before(endtime)
                    || endtime.before(starttime) && (finalDate.after(starttime) || finalDate.before(endtime))){ //Compare time
                within= true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return within;
    }

    /**
     * Wires up click listeners for tab buttons and FAB speed dial items.
     *
     * <p>Assigns {@link ChoghadiyaDayTabListener} to the day button, {@link
     * ChoghadiyaNightTabListener} to the night button, and {@link ChoghadiyaMenuListener} to
     * the FAB speed dial menu.
     */
    private void setListeners() {
        dayButton.setOnClickListener(new ChoghadiyaDayTabListener(Choghadiya.this));
        nightButton.setOnClickListener(new ChoghadiyaNightTabListener(Choghadiya.this));
        fabMenu.setMenuListener(new ChoghadiyaMenuListener(Choghadiya.this));
    }

    /**
     * Refreshes the language-toggle pill appearance to reflect the current locale.
     *
     * <p>Queries {@link AppPreferences#getLanguage(Context)}; if the value contains "native",
     * highlights {@code nativeLangLabel} (dark background, white text) and dims {@code
     * engLangLabel}. Otherwise highlights {@code engLangLabel} and dims {@code nativeLangLabel}.
     */
    private void updateLanguageToggle() {
        if(AppPreferences.getLanguage(Choghadiya.this).contains("native")){
            nativeLangLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(Choghadiya.this));
            nativeLangLabel.setTextColor(Color.WHITE);
            engLangLabel.setBackgroundColor(Color.WHITE);
            engLangLabel.setTextColor(AppUtils.getPrimaryDarkColor(Choghadiya.this));
        }else {
            engLangLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(Choghadiya.this));
            engLangLabel.setTextColor(Color.WHITE);
            nativeLangLabel.setBackgroundColor(Color.WHITE);
            nativeLangLabel.setTextColor(AppUtils.getPrimaryDarkColor(Choghadiya.this));
        }
    }

    /**
     * Populates the Choghadiya schedule from sunrise/sunset data and current tithi information.
     *
     * <p>Reads {@code inputDate} (set from the intent extra or defaulting to today), looks up
     * the current {@link CalendarDay} and the next day from {@code UniversolClass.calendarMap},
     * and sets the date and tithi header labels. Computes sunrise, sunset, day duration, and night
     * duration from {@code h:mm}-formatted time strings. Determines the weekday index and maps
     * all 8 day and 8 night Choghadiya slot names and start/end times. After populating all maps,
     * calls {@code showSlots} with either the day or night data based on the current time (night
     * when current time is past sunset), highlights the active tab button, and calls {@code
     * buildShareText()}.
     */
    private void populateSchedule() {
        // Only ParseException is caught. A missing calendar entry or an unknown weekday key
        // escapes this method as an unchecked exception.
        try {

            Date date = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).parse(inputDate);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            String datestr = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date);
            dateText.setText(AppUtils.localizeText(context,datestr));
            // Calendar.add rolls over month and year ends, so the last day of December yields the
            // first of January of the next year for the next-day key.
            cal.add(Calendar.DATE, 1);
            date = cal.getTime();
            // Formatted with the same unpadded pattern as the calendarMap keys so the lookup
            // below can match.
            String nextDate = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(date);
            // The calendarMap lookup uses inputDate verbatim, so it must already be in unpadded
            // d-M-yyyy form, such as 5-3-2024. A padded value still parses above but finds no
            // entry, and the null dayData then throws on the next line.
            this.dayData = UniversolClass.calendarMap.get(inputDate);
            // The next day's entry supplies the next sunrise for the night length. For a date whose
            // following day is absent from calendarMap, the day's own sunrise stands in for it.
            this.nextDayData = UniversolClass.calendarMap.get(nextDate);
            // Only the first word of the tithi text is shown.
            tithiText.setText(" "+ dayData.getBengaliDate() + " " + dayData.getBengaliMonth() + " " + dayData.getBengaliYear() + " " + dayData.getPaksha() + " " + dayData.getTithi().split(" ")[0] + " ," + dayData.getDay());
            day = dayData.getDayEnglish();
            SimpleDateFormat timeFormat = new SimpleDateFormat("h:mm",Locale.ENGLISH);
            sunset = timeFormat.parse(dayData.getSunset());
            sunrise = timeFormat.parse(dayData.getSunrise());
            Date nextSunrise = timeFormat.parse((nextDayData != null ? nextDayData : dayData).getSunrise());
            // sunupTime is the sunset minus the sunrise on the same base date. For a sunset twelve
            // hours after sunrise it is 43,200,000 ms, and each day slot is 5,400,000 ms (90 min).
            long sunupTime = sunset.getTime() - sunrise.getTime();
            dayDuration= sunupTime;
            // Night length in ms, from sunset to the next day's sunrise. The constant is 23 h 59
            // min plus the added minute, 86,400,000 ms, so this is the time left before midnight
            // plus the time after it. The time-zone offset that h:mm parsing builds into both
            // getTime() values cancels, because one value is subtracted and the other added.
            // Example: sunset at 18:00 and next sunrise at 6:00 give 86,400,000 − 64,800,000 +
            // 21,600,000 = 43,200,000 ms, which is 12 hours and 90-minute night slots.
            long closeTime = (23*60*60*1000+59*60*1000)-sunset.getTime()+60*1000+nextSunrise.getTime();
            SimpleDateFormat fullTimeFormat = new SimpleDateFormat("HH:mm:ss");

            String[] daySlots = {"One","Two","Three","Four","Five","Six","Seven","Eight"};

            // weekdayIndex keys are lowercase three-letter names, so getDayEnglish() must trim to
            // exactly one of them. Any other value makes get return null and Integer.parseInt
            // throw NumberFormatException.
            String[] dayNamesOrder = TithiHelper.muhurtaTableA[Integer.parseInt(weekdayIndex.get(day.trim()))];

            for (int i=0;i<dayNamesOrder.length;i++){
                dayNames.put(daySlots[i],dayNamesOrder[i]);
            }

            // These keys are also read, spelled exactly as here, in highlightCurrentSlot and in
            // the slotTimes entries below, so the spellings must match in every place. Night keys
            // share dayNames with the day keys, so the two sets must not overlap.
            String[] nightSlots = {"Nine","Ten","Eleven","Twelve","Tharteen","Fourteen","Fifteen","Sixsten"};

            String[] nightNamesOrder = TithiHelper.muhurtaTableB[Integer.parseInt(weekdayIndex.get(day.trim()))];

            for (int i=0;i<nightNamesOrder.length;i++){
                dayNames.put(nightSlots[i],nightNamesOrder[i]);
            }

            // Stored as HH:mm:ss because isWithinRange parses its bounds with that pattern. Each
            // step uses sunupTime/8 with integer division, so the remainder of under 8 ms is not
            // spread across the slots.
            slotTimes.put("One",fullTimeFormat.format(sunrise.getTime()));
            slotTimes.put("Two",fullTimeFormat.format(sunrise.getTime()+ sunupTime/8));
            slotTimes.put("Three",fullTimeFormat.format(sunrise.getTime()+ sunupTime/8*2));
            slotTimes.put("Four",fullTimeFormat.format(sunrise.getTime()+ sunupTime/8*3));
            slotTimes.put("Five",fullTimeFormat.format(sunrise.getTime()+ sunupTime/8*4));
            slotTimes.put("Six",fullTimeFormat.format(sunrise.getTime()+ sunupTime/8*5));
            slotTimes.put("Seven",fullTimeFormat.format(sunrise.getTime()+ sunupTime/8*6));
            slotTimes.put("Eight",fullTimeFormat.format(sunrise.getTime()+ sunupTime/8*7));

            // Night boundaries start at sunset and can pass midnight, where the formatted HH value
            // wraps back to small hours.
            slotTimes.put("Nine",fullTimeFormat.format(sunset.getTime()));
            slotTimes.put("Ten",fullTimeFormat.format(sunset.getTime()+ closeTime/8));
            slotTimes.put("Eleven",fullTimeFormat.format(sunset.getTime()+ closeTime/8*2));
            slotTimes.put("Twelve",fullTimeFormat.format(sunset.getTime()+ closeTime/8*3));
            slotTimes.put("Tharteen",fullTimeFormat.format(sunset.getTime()+ closeTime/8*4));
            slotTimes.put("Fourteen",fullTimeFormat.format(sunset.getTime()+ closeTime/8*5));
            slotTimes.put("Fifteen",fullTimeFormat.format(sunset.getTime()+ closeTime/8*6));
            slotTimes.put("Sixsten",fullTimeFormat.format(sunset.getTime()+ closeTime/8*7));
            nightDuration= closeTime;
            Date now = new Date();
            // Formatting with H:mm and parsing back drops the date and the seconds, which puts now
            // on the same base date as the parsed sunset.
            DateFormat df = new SimpleDateFormat("H:mm");
            Date nowTime = df.parse(df.format(now));
            String currentDate = new SimpleDateFormat("d-M-yyyy",Locale.ENGLISH).format(new Date());

            // Only the time of day is compared. After sunset and between midnight and sunrise the
            // night table is shown; the sunset and sunrise minutes themselves show day.
            if(nowTime.getTime()>sunset.getTime() || nowTime.getTime()<sunrise.getTime()){
                showSlots(day,sunset.getTime(), nightDuration,nightLabel);
                nightButton.setBackgroundColor(AppUtils.getPrimaryDarkColor(context));
                nightButton.setTextColor(Color.parseColor("#ffffff"));
                dayButton.setBackgroundColor(Color.WHITE);
                dayButton.setTextColor(Color.parseColor("#000000"));
            }else{
                showSlots(day,sunrise.getTime(),dayDuration,dayLabel);
                dayButton.setBackgroundColor(AppUtils.getPrimaryDarkColor(context));
                dayButton.setTextColor(Color.parseColor("#ffffff"));
                nightButton.setBackgroundColor(Color.WHITE);
                nightButton.setTextColor(Color.parseColor("#000000"));
            }
            buildShareText();
        }catch (ParseException e){

        }
    }

    /**
     * Maps weekday name strings (English abbreviation) to their numeric index (0–6).
     * Populated in {@code initViews} before {@code populateSchedule} is called.
     */
    Map<String,String> weekdayIndex = new HashMap<String, String>();

    /**
     * Resolves view references, applies localised labels, and initialises the UI for the
     * choghadiya activity.
     *
     * <p>When the native language is selected, uses the strings from {@link PanjikaStrings} for
     * all labels. Otherwise falls back to English {@code R.string} resources. Populates
     * the {@code weekdayIndex} map (sun=0…sat=6) for day-of-week lookups, then {@code findViewById}s
     * all eight slot rows (layout, name, start time, and end time), the FAB, date/tithi headers, and
     * the day/night tab buttons.
     */
    private void initViews(){
        // The language is read once here. Switching language restarts the app rather than calling
        // this method again.
        if(AppPreferences.getLanguage(context).contains("native")){
            dayChoghadiyaTitle = PanjikaStrings.dayChaughadiya;
            nightChoghadiyaTitle = PanjikaStrings.nightChaughadiya;
            endTimeLabel = PanjikaStrings.timeEnd;
            choghadiyaTitle = PanjikaStrings.chaughadiya;
            startTimeLabel = PanjikaStrings.timeStart;
            dateLabel = PanjikaStrings.date;
            shareLabel = PanjikaStrings.shareViaLabel;
            dateHeading = PanjikaStrings.date;
            udvegName = PanjikaStrings.udvegYoga;
            amritName = PanjikaStrings.amritYoga;
            rogName = PanjikaStrings.rogYoga;
            labhName = PanjikaStrings.labhYoga;
            shubhName = PanjikaStrings.shubhYoga;
            charName = PanjikaStrings.chalYoga;
            kaalName = PanjikaStrings.kaalYoga;
            // In native mode the column headers are relabelled. In English mode the layout's own
            // header text stays.
            TextView titleText = (TextView) findViewById(R.id.ctitle);
            titleText.setText(choghadiyaTitle);
            TextView startTimeText = (TextView) findViewById(R.id.ctime);
            startTimeText.setText(startTimeLabel);
            TextView endTimeText = (TextView) findViewById(R.id.endtime);
            endTimeText.setText(endTimeLabel);

            dayLabel = PanjikaStrings.day;
            nightLabel= PanjikaStrings.night;
        }else{
            dateHeading = getString(R.string.date);
            dayChoghadiyaTitle = getString(R.string.daychoghadiya);
            nightChoghadiyaTitle = getString(R.string.nightchoghadiya);
            endTimeLabel = getString(R.string.choghadiyaEndTime);
            choghadiyaTitle = getString(R.string.choghadiyaname);
            startTimeLabel = getString(R.string.choghadiyaStartTime);
            dateLabel = getString(R.string.date);
            shareLabel = getString(R.string.share_via);

            // showSlots tells day from night by testing the label against dayLabel, so nightLabel
            // must never contain dayLabel.
            dayLabel = "Day";
            nightLabel= "Night";

            udvegName = getString(R.string.Udveg);
            amritName = getString(R.string.Amrut);
            rogName = getString(R.string.Rog);
            labhName = getString(R.string.Labh);
            shubhName = getString(R.string.Shubh);
            charName = getString(R.string.Char);
            kaalName = getString(R.string.Kaal);
        }
        // Values are strings parsed into row indexes of the muhurta tables, with Sunday as row 0.
        weekdayIndex.put("sun","0");
        weekdayIndex.put( "mon","1");
        weekdayIndex.put("tue","2");
        weekdayIndex.put( "wed","3");
        weekdayIndex.put("thu","4");
        weekdayIndex.put("fri","5");
        weekdayIndex.put("sat","6");

        fabMenu = (FabSpeedDial) findViewById(R.id.fabbutton);
        dateText = (TextView) findViewById(R.id.datetext);
        tithiText = (TextView) findViewById(R.id.tithitext);
        slotLayout1 = (LinearLayout)findViewById(R.id.choghadiya1);
        slotLayout2 = (LinearLayout)findViewById(R.id.choghadiya2);
        slotLayout3 = (LinearLayout)findViewById(R.id.choghadiya3);
        slotLayout4 = (LinearLayout)findViewById(R.id.choghadiya4);
        slotLayout5 = (LinearLayout)findViewById(R.id.choghadiya5);
        slotLayout6 = (LinearLayout)findViewById(R.id.choghadiya6);
        slotLayout7 = (LinearLayout)findViewById(R.id.choghadiya7);
        slotLayout8 = (LinearLayout)findViewById(R.id.choghadiya8);

        slotName1 = (TextView)findViewById(R.id.choghadiyaname1);
        slotName2 = (TextView)findViewById(R.id.choghadiyaname2);
        slotName3 = (TextView)findViewById(R.id.choghadiyaname3);
        slotName4 = (TextView)findViewById(R.id.choghadiyaname4);
        slotName5 = (TextView)findViewById(R.id.choghadiyaname5);
        slotName6 = (TextView)findViewById(R.id.choghadiyaname6);
        slotName7 = (TextView)findViewById(R.id.choghadiyaname7);
        slotName8 = (TextView)findViewById(R.id.choghadiyaname8);

        startTime1 = (TextView)findViewById(R.id.choghadiyatime1);
        startTime2 = (TextView)findViewById(R.id.choghadiyatime2);
        startTime3 = (TextView)findViewById(R.id.choghadiyatime3);
        startTime4 = (TextView)findViewById(R.id.choghadiyatime4);
        startTime5 = (TextView)findViewById(R.id.choghadiyatime5);
        startTime6 = (TextView)findViewById(R.id.choghadiyatime6);
        startTime7 = (TextView)findViewById(R.id.choghadiyatime7);
        startTime8 = (TextView)findViewById(R.id.choghadiyatime8);

        endTime1 = (TextView)findViewById(R.id.choghadiyaendtime1);
        endTime2 = (TextView)findViewById(R.id.choghadiyaendtime2);
        endTime3 = (TextView)findViewById(R.id.choghadiyaendtime3);
        endTime4 = (TextView)findViewById(R.id.choghadiyaendtime4);
        endTime5 = (TextView)findViewById(R.id.choghadiyaendtime5);
        endTime6 = (TextView)findViewById(R.id.choghadiyaendtime6);
        endTime7 = (TextView)findViewById(R.id.choghadiyaendtime7);
        endTime8 = (TextView)findViewById(R.id.choghadiyaendtime8);

        dayButton = (Button) findViewById(R.id.daychoghadiya);
        nightButton = (Button) findViewById(R.id.nightchoghadiya);
    }

    /**
     * Loads a banner ad into the ad-placeholder {@link FrameLayout} via {@link AdHelper}.
     */
    private void loadBannerAd() {
        FrameLayout adContainer = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        AdHelper.loadBanner(this, adContainer);
    }

    @Override
    /**
     * Activity entry point. Applies the theme, inflates the layout, sets up the toolbar with
     * title and back/language-toggle buttons, configures the interstitial ad, resolves views,
     * applies localised tab labels, wires listeners, populates the schedule for the requested
     * date (from {@code getIntent().getStringExtra("date")} or today), and loads a banner ad.
     *
     * @param savedInstanceState standard Android bundle for activity recreation, or {@code null}
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_choghadiya);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        TextView titletext = (TextView) toolbar.findViewById(R.id.actionbar_title);
        languageSwitch = toolbar.findViewById(R.id.switchforlanguage);
        engLangLabel = toolbar.findViewById(R.id.eng_lbl);
        nativeLangLabel = toolbar.findViewById(R.id.nativ_lbl);

        engLangLabel.setOnClickListener(new ChoghadiyaEnglishClickListener(Choghadiya.this));
        nativeLangLabel.setOnClickListener(new ChoghadiyaNativeClickListener(Choghadiya.this));

        interstitialAd = new InterstitialAd(this);

        // set the ad unit ID
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));

        // Load ads into Interstitial Ads
        interstitialAd.loadAd(new AdRequest.Builder().build());

        interstitialAd.setAdListener(new ChoghadiyaAdListener(Choghadiya.this));
        showInterstitialAd();

        if(AppPreferences.isNativeLanguage(Choghadiya.this)){
            titletext.setText(PanjikaStrings.chaughadiyaTitle);
        }else{
            titletext.setText(getString(R.string.choghadiyaheader));
        }
        final ImageView back = (ImageView) toolbar.findViewById(R.id.back);

        back.setOnClickListener(new ChoghadiyaCloseListener(Choghadiya.this));
        setSupportActionBar(toolbar);
        // updateLanguageToggle uses Choghadiya.this directly, so it can run before context is
        // assigned.
        updateLanguageToggle();
        // context must be set before initViews and populateSchedule, which read preferences and
        // colours through it.
        context = this;
        // Without a "date" extra the schedule is for today, formatted as d-M-yyyy to match the
        // calendarMap keys.
        inputDate = getIntent().getStringExtra("date");
        if(inputDate==null){
            inputDate = new SimpleDateFormat("d-M-yyyy",Locale.ENGLISH).format(new Date());
        }
        // initViews resolves the buttons and fills the titles, so it must run before the setText
        // calls and setListeners.
        initViews();
        dayButton.setText(dayChoghadiyaTitle);
        nightButton.setText(nightChoghadiyaTitle);
        setListeners();
        // populateSchedule ends in buildShareText, which reads dayButton's text, so the buttons
        // are labelled first.
        populateSchedule();
        loadBannerAd();
    }

    @Override
    protected void onDestroy() {
        // The endless pulse ends with the screen, so it no longer holds its views.
        if (blinkAnimator != null) {
            blinkAnimator.end();
        }
        super.onDestroy();
    }

    /**
     * Flips the stored language preference between native and English, reloads localised data,
     * updates the language-toggle pill label, and triggers {@link #applyLanguage(Context)}.
     */
    public void toggleLanguage(){
        String language = AppPreferences.getLanguage(Choghadiya.this);
        // The preference and the data file change before the restart, so the restarted app starts
        // in the new language.
        if(language.contains("native")){
            AppPreferences.setLanguage(Choghadiya.this, "eng");
            AppPreferences.setLanguageFile(this, "data_eng.txt");
        }else{
            AppPreferences.setLanguage(Choghadiya.this, "native");
            AppPreferences.setLanguageFile(this, "data.txt");
        }
        updateLanguageToggle();
        applyLanguage(Choghadiya.this);
    }

    /**
     * Applies a language change by restarting the application.
     *
     * @param context not used
     */
    public void applyLanguage(Context context) {
        AppUtils.restartApplication(this);
    }

    /**
     * Shows the interstitial ad if it has been loaded; otherwise requests a new one.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Holds only the most recent pulse animator. highlightSlot and highlightCurrentSlot end it
     * before another one starts.
     */
    ObjectAnimator blinkAnimator = null;

    /**
     * Animates the given slot layout with a repeating background-colour pulse.
     *
     * <p>Creates an {@link ObjectAnimator} that transitions {@code backgroundColor} from white
     * to the app's primary-dark colour (alpha 100) and back over 5 seconds, repeating
     * indefinitely.
     *
     * @param view {@link LinearLayout} to animate
     */
    public void blinkLayout(LinearLayout view){
        // The keyframes are white, the theme colour at alpha 100 of 255 (about 39 % opaque), then
        // white again.
        blinkAnimator = ObjectAnimator.ofInt(view, "backgroundColor",
                Color.WHITE, ColorUtils.setAlphaComponent(AppUtils.getPrimaryDarkColor(context),100), Color.WHITE);
        blinkAnimator.setDuration(5000);
        // ArgbEvaluator interpolates each colour channel separately. Without it, ofInt would
        // interpolate the packed int as one number and pass through unrelated colours.
        blinkAnimator.setEvaluator(new ArgbEvaluator());
        // With REVERSE, each 5000 ms run is followed by the same run backwards, and INFINITE keeps
        // it going until end() is called.
        blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
        blinkAnimator.setRepeatCount(ValueAnimator.INFINITE);
        blinkAnimator.start();
    }
    /**
     * Returns start + add as 12-hour h:mm in the default time zone, with English digits and no
     * AM/PM marker. Because start comes from times parsed on a base date in that same zone, the
     * result is the local time of day. 6:00 plus 5,400,000 ms gives "7:30", and so does 18:00 plus
     * the same amount.
     */
    public String formatTime(long start,long add){
        Date date = new Date(start+add);

        SimpleDateFormat sdf = new SimpleDateFormat("h:mm",Locale.ENGLISH);
        String startTime = sdf.format(date);
        return startTime;
    }

    /**
     * Populates all eight slot views with localised names and start/end times.
     *
     * <p>Selects day- or night-specific muhurta table based on {@code label}
     * (Day or Night), localises and sets each slot name, then calculates 8 equal sub-slots from
     * {@code startTime} over {@code totalTime} ms by repeatedly calling {@code formatTime}. Sets
     * start and end time labels, then calls {@code highlightCurrentSlot} to highlight the current
     * sub-slot.
     *
     * @param day       weekday name string
     * @param startTime start of the period in milliseconds since epoch
     * @param totalTime total duration of the period in milliseconds
     * @param label     display label (e.g., "Day" or "Night")
     */
    public void showSlots(String day,long startTime,long totalTime,final String label){
        // Integer division: 43,200,000 / 8 = 5,400,000 ms (90 min). With startTime at 6:00, the
        // third row reads 9:00 to 10:30.
        long addTime  = totalTime/8;
        String[] slotNamesA = null;
        // Any label containing dayLabel selects the day table. With the English labels, "Night"
        // does not contain "Day", so the night table is used for it.
        if(label.contains(dayLabel)){
            slotNamesA = TithiHelper.muhurtaTableA[Integer.parseInt(weekdayIndex.get(day.trim()))];
        }else{
            slotNamesA = TithiHelper.muhurtaTableB[Integer.parseInt(weekdayIndex.get(day.trim()))];
        }

        slotName1.setText(localizeSlotName(slotNamesA[0]));
        slotName2.setText(localizeSlotName(slotNamesA[1]));
        slotName3.setText(localizeSlotName(slotNamesA[2]));
        slotName4.setText(localizeSlotName(slotNamesA[3]));
        slotName5.setText(localizeSlotName(slotNamesA[4]));
        slotName6.setText(localizeSlotName(slotNamesA[5]));
        slotName7.setText(localizeSlotName(slotNamesA[6]));
        slotName8.setText(localizeSlotName(slotNamesA[7]));

        // formatTime has no AM/PM marker, so the appended label is what tells a day time from a
        // night time.
        startTime1.setText(AppUtils.localizeText(context,formatTime(startTime,0l))+" ("+label+")");
        startTime2.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*1))+" ("+label+")");
        startTime3.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*2))+" ("+label+")");
        startTime4.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*3))+" ("+label+")");
        startTime5.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*4))+" ("+label+")");
        startTime6.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*5))+" ("+label+")");
        startTime7.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*6))+" ("+label+")");
        startTime8.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*7))+" ("+label+")");

        // Each end time equals the next row's start time, so the eight rows cover the period with
        // no gap. The last row ends at startTime plus 8 × addTime.
        endTime1.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*1))+" ("+label+")");
        endTime2.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*2))+" ("+label+")");
        endTime3.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*3))+" ("+label+")");
        endTime4.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*4))+" ("+label+")");
        endTime5.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*5))+" ("+label+")");
        endTime6.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*6))+" ("+label+")");
        endTime7.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*7))+" ("+label+")");
        endTime8.setText(AppUtils.localizeText(context,formatTime(startTime,addTime*8))+" ("+label+")");


        // 0 selects the day boundaries in highlightCurrentSlot and 1 the night ones. It uses the
        // same label test as the table choice, so the names and the highlight agree.
        int slot = 1;
        if(label.contains(dayLabel))
            slot =0;
        highlightCurrentSlot(slot);
    }

    /**
     * Resets all slot backgrounds to white, stops any running blink animation, and applies the
     * highlight pulse to {@code layout}.
     *
     * @param layout the slot {@link LinearLayout} to highlight
     */
    public void highlightSlot(LinearLayout layout){
        // blinkAnimator keeps only the latest animator, so it must be ended before blinkLayout
        // replaces it. Otherwise the old row keeps pulsing with no reference left to stop it.
        if(blinkAnimator!=null){
            blinkAnimator.end();
        }
        slotLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
        slotLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
        slotLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
        slotLayout4.setBackgroundColor(Color.parseColor("#ffffff"));
        slotLayout5.setBackgroundColor(Color.parseColor("#ffffff"));
        slotLayout6.setBackgroundColor(Color.parseColor("#ffffff"));
        slotLayout7.setBackgroundColor(Color.parseColor("#ffffff"));
        slotLayout8.setBackgroundColor(Color.parseColor("#ffffff"));
        // Views are compared by identity. Each check is an independent if, and a layout can match
        // only one field.
        if(slotLayout1.equals(layout)){
            // This tint is replaced at once by the animator, which starts from white.
            slotLayout1.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
            blinkLayout(slotLayout1);
        }if(slotLayout2.equals(layout)){
            slotLayout2.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
            blinkLayout(slotLayout2);
        }if(slotLayout3.equals(layout)){
            slotLayout3.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
            blinkLayout(slotLayout3);
        }if(slotLayout4.equals(layout)){
            slotLayout4.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
            blinkLayout(slotLayout4);
        }if(slotLayout5.equals(layout)){
            slotLayout5.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
            blinkLayout(slotLayout5);
        }if(slotLayout6.equals(layout)){
            slotLayout6.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
            blinkLayout(slotLayout6);
        }if(slotLayout7.equals(layout)){
            slotLayout7.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
            blinkLayout(slotLayout7);
        }if(slotLayout8.equals(layout)){
            slotLayout8.setBackgroundColor(Color.parseColor("#FFE0E0E0"));
            blinkLayout(slotLayout8);
        }
    }

    /**
     * Highlights the slot that contains the current wall-clock time, but only when
     * {@code inputDate} corresponds to today.
     *
     * <p>Iterates over the eight slot time boundaries (day slots for {@code slot==0}, night slots
     * otherwise) using {@code isWithinRange} and calls {@code highlightSlot} for the matching row.
     * Sets {@link #selectedSlotName} to the matched Choghadiya name. Returns all slots to white if
     * the current time falls outside all defined ranges or if {@code inputDate} is not today.
     *
     * @param slot {@code 0} for day highlights, {@code 1} for night highlights
     */
    public void highlightCurrentSlot(int slot){
        if(blinkAnimator!=null){
            blinkAnimator.end();
        }
        try {
            slotLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
            slotLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
            slotLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
            slotLayout4.setBackgroundColor(Color.parseColor("#ffffff"));
            slotLayout5.setBackgroundColor(Color.parseColor("#ffffff"));
            slotLayout6.setBackgroundColor(Color.parseColor("#ffffff"));
            slotLayout7.setBackgroundColor(Color.parseColor("#ffffff"));
            slotLayout8.setBackgroundColor(Color.parseColor("#ffffff"));
            // Today's date in the same d-M-yyyy form as inputDate. If inputDate is not exactly
            // today, the method returns after clearing the rows, so other dates show no
            // highlighted row.
            String currentDay = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(new Date());
            if(!inputDate.equals(currentDay))
            {
                return;
            }
            // Ranges are checked in order and the first match wins. Bounds are exclusive, so at
            // the exact boundary second no row is highlighted.
            if (slot == 0) {
                if (isWithinRange(((new Date()).toString()), slotTimes.get("One"), slotTimes.get("Two"))) {
                    highlightSlot(slotLayout1);
                    // selectedSlotName is static and assigned only on a match, so when no row
                    // matches it keeps the value from an earlier call.
                    selectedSlotName = dayNames.get("One");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Two"), slotTimes.get("Three"))) {
                    highlightSlot(slotLayout2);
                    selectedSlotName = dayNames.get("Two");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Three"), slotTimes.get("Four"))) {
                    highlightSlot(slotLayout3);
                    selectedSlotName = dayNames.get("Three");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Four"), slotTimes.get("Five"))) {
                    highlightSlot(slotLayout4);
                    selectedSlotName = dayNames.get("Four");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Five"), slotTimes.get("Six"))) {
                    highlightSlot(slotLayout5);
                    selectedSlotName = dayNames.get("Five");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Six"), slotTimes.get("Seven"))) {
                    highlightSlot(slotLayout6);
                    selectedSlotName = dayNames.get("Six");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Seven"), slotTimes.get("Eight"))) {
                    highlightSlot(slotLayout7);
                    selectedSlotName = dayNames.get("Seven");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Eight"), slotTimes.get("Nine"))) {
                    highlightSlot(slotLayout8);
                    selectedSlotName = dayNames.get("Eight");
                } else {
                    slotLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout4.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout5.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout6.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout7.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout8.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                if (isWithinRange(((new Date()).toString()), slotTimes.get("Nine"), slotTimes.get("Ten"))) {
                    highlightSlot(slotLayout1);
                    selectedSlotName = dayNames.get("Nine");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Ten"), slotTimes.get("Eleven"))) {
                    highlightSlot(slotLayout2);
                    selectedSlotName = dayNames.get("Ten");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Eleven"), slotTimes.get("Twelve"))) {
                    highlightSlot(slotLayout3);
                    selectedSlotName = dayNames.get("Eleven");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Twelve"), slotTimes.get("Tharteen"))) {
                    highlightSlot(slotLayout4);
                    selectedSlotName = dayNames.get("Twelve");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Tharteen"), slotTimes.get("Fourteen"))) {
                    highlightSlot(slotLayout5);
                    selectedSlotName = dayNames.get("Tharteen");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Fourteen"), slotTimes.get("Fifteen"))) {
                    highlightSlot(slotLayout6);
                    selectedSlotName = dayNames.get("Fourteen");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Fifteen"), slotTimes.get("Sixsten"))) {
                    highlightSlot(slotLayout7);
                    selectedSlotName = dayNames.get("Fifteen");
                } else if (isWithinRange(((new Date()).toString()), slotTimes.get("Sixsten"), slotTimes.get("One"))) {
                    highlightSlot(slotLayout8);
                    selectedSlotName = dayNames.get("Sixsten");
                } else {
                    slotLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout2.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout3.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout4.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout5.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout6.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout7.setBackgroundColor(Color.parseColor("#ffffff"));
                    slotLayout8.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds the plain-text share string containing all day and night Choghadiya slot times
     * for the currently displayed date and stores it in {@link #shareText}, along with the
     * tithi and share-via signature block.
     */
    public void buildShareText() {
        // This reads dayData, sunrise, sunset and both durations, so it is valid only after
        // populateSchedule has filled them.
        shareText = dateHeading + " " + dayData.getMonth() + " " + dayData.getDate() + ", " + dayData.getYear() + " (" + dayData.getDay() + ")" + "\n";
        shareText += dayData.getBengaliDate() + " " + dayData.getBengaliMonth() + " " + dayData.getBengaliYear() + " " + dayData.getPaksha() + " " + dayData.getTithi().split(" ")[0] + " ," + dayData.getDay() + "\n\n";
        // The button text is used as the day heading, so the buttons must be labelled before this
        // runs.
        shareText += dayButton.getText().toString() + "\n\n";

        String[] slotNamesA = TithiHelper.muhurtaTableA[Integer.parseInt(weekdayIndex.get(day.trim()))];

        long addTime = dayDuration / 8;
        shareText += localizeSlotName(slotNamesA[0])  + " : " + formatTime(sunrise.getTime() , 0l) + " - " + formatTime(sunrise.getTime() , addTime * 1) + " " + dayLabel + "\n";
        shareText += localizeSlotName(slotNamesA[1])  + " : " + formatTime(sunrise.getTime() , addTime * 1) + " - " + formatTime(sunrise.getTime() , addTime * 2) + " " + dayLabel + "\n";
        shareText += localizeSlotName(slotNamesA[2])  + " : " + formatTime(sunrise.getTime() , addTime * 2) + " - " + formatTime(sunrise.getTime() , addTime * 3) + " " + dayLabel + "\n";
        shareText += localizeSlotName(slotNamesA[3])  + " : " + formatTime(sunrise.getTime() , addTime * 3) + " - " + formatTime(sunrise.getTime() , addTime * 4) + " " + dayLabel + "\n";
        shareText += localizeSlotName(slotNamesA[4])  + " : " + formatTime(sunrise.getTime() , addTime * 4) + " - " + formatTime(sunrise.getTime() , addTime * 5) + " " + dayLabel + "\n";
        shareText += localizeSlotName(slotNamesA[5])  + " : " + formatTime(sunrise.getTime() , addTime * 5) + " - " + formatTime(sunrise.getTime() , addTime * 6) + " " + dayLabel + "\n";
        shareText += localizeSlotName(slotNamesA[6])  + " : " + formatTime(sunrise.getTime() , addTime * 6) + " - " + formatTime(sunrise.getTime() , addTime * 7) + " " + dayLabel + "\n";
        shareText +=localizeSlotName( slotNamesA[7])  + " : " + formatTime(sunrise.getTime() , addTime * 7) + " - " + formatTime(sunrise.getTime() , addTime * 8) + " " + dayLabel + "\n\n\n";

        shareText += nightButton.getText().toString() + "\n\n";

        String[] slotNamesB = TithiHelper.muhurtaTableB[Integer.parseInt(weekdayIndex.get(day.trim()))];

         // Each night slot is one eighth of nightDuration, so the eighth slot ends at sunset plus
         // nightDuration, the next sunrise.
         addTime = nightDuration / 8;

        shareText += localizeSlotName(slotNamesB[0])  + " : " + formatTime(sunset.getTime() , 0l) + " - " + formatTime(sunset.getTime() , addTime * 1) + " " + nightLabel + "\n";
        shareText += localizeSlotName(slotNamesB[1])  + " : " + formatTime(sunset.getTime() , addTime * 1) + " - " + formatTime(sunset.getTime() , addTime * 2) + " " + nightLabel + "\n";
        shareText += localizeSlotName(slotNamesB[2])  + " : " + formatTime(sunset.getTime() , addTime * 2) + " - " + formatTime(sunset.getTime() , addTime * 3) + " " + nightLabel + "\n";
        shareText += localizeSlotName(slotNamesB[3])  + " : " + formatTime(sunset.getTime() , addTime * 3) + " - " + formatTime(sunset.getTime() , addTime * 4) + " " + nightLabel + "\n";
        shareText += localizeSlotName(slotNamesB[4])  + " : " + formatTime(sunset.getTime() , addTime * 4) + " - " + formatTime(sunset.getTime() , addTime * 5) + " " + nightLabel + "\n";
        shareText += localizeSlotName(slotNamesB[5])  + " : " + formatTime(sunset.getTime() , addTime * 5) + " - " + formatTime(sunset.getTime() , addTime * 6) + " " + nightLabel + "\n";
        shareText += localizeSlotName(slotNamesB[6])  + " : " + formatTime(sunset.getTime() , addTime * 6) + " - " + formatTime(sunset.getTime() , addTime * 7) + " " + nightLabel + "\n";
        shareText += localizeSlotName(slotNamesB[7])  + " : " + formatTime(sunset.getTime() , addTime * 7) + " - " + formatTime(sunset.getTime() , addTime * 8) + " " + nightLabel + "\n\n\n";
        // localizeText runs before the app name and short URL are appended, so those two lines are
        // not passed through it.
        shareText = AppUtils.localizeText(context,shareText);
        shareText += shareLabel + " \"" + getString(R.string.app_name) + "\" \n";
        shareText += getString(R.string.app_short_url);
    }

    /**
     * Builds the same share message as {@link #buildShareText()}, with the date line and the
     * day/night headings wrapped in {@code *} markers, and stores it in
     * {@link #shareTextMarkdown}.
     */
    public void buildMarkdownShareText() {
        // Same preconditions as buildShareText: populateSchedule must have run and the buttons
        // must be labelled.
        shareTextMarkdown = "*" + dateHeading + " " + dayData.getMonth() + " " + dayData.getDate() + ", " + dayData.getYear() + " (" + dayData.getDay() + ")" + "*" + "\n";
        shareTextMarkdown += dayData.getBengaliDate() + " " + dayData.getBengaliMonth() + " " + dayData.getBengaliYear() + " " + dayData.getPaksha() + " " + dayData.getTithi().split(" ")[0] + " ," + dayData.getDay() + "\n\n";
        shareTextMarkdown += "*" + dayButton.getText().toString() + "*\n\n";

        String[] slotNamesA = TithiHelper.muhurtaTableA[Integer.parseInt(weekdayIndex.get(day.trim()))];

        long addTime = dayDuration / 8;
        shareTextMarkdown += localizeSlotName(slotNamesA[0])  + " : " + formatTime(sunrise.getTime() , 0l) + " - " + formatTime(sunrise.getTime() , addTime * 1) + " " + dayLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesA[1])  + " : " + formatTime(sunrise.getTime() , addTime * 1) + " - " + formatTime(sunrise.getTime() , addTime * 2) + " " + dayLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesA[2])  + " : " + formatTime(sunrise.getTime() , addTime * 2) + " - " + formatTime(sunrise.getTime() , addTime * 3) + " " + dayLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesA[3])  + " : " + formatTime(sunrise.getTime() , addTime * 3) + " - " + formatTime(sunrise.getTime() , addTime * 4) + " " + dayLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesA[4])  + " : " + formatTime(sunrise.getTime() , addTime * 4) + " - " + formatTime(sunrise.getTime() , addTime * 5) + " " + dayLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesA[5])  + " : " + formatTime(sunrise.getTime() , addTime * 5) + " - " + formatTime(sunrise.getTime() , addTime * 6) + " " + dayLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesA[6])  + " : " + formatTime(sunrise.getTime() , addTime * 6) + " - " + formatTime(sunrise.getTime() , addTime * 7) + " " + dayLabel + "\n";
        shareTextMarkdown +=localizeSlotName( slotNamesA[7])  + " : " + formatTime(sunrise.getTime() , addTime * 7) + " - " + formatTime(sunrise.getTime() , addTime * 8) + " " + dayLabel + "\n\n\n";

        shareTextMarkdown += "*" + nightButton.getText().toString() + "*\n\n";

        String[] slotNamesB = TithiHelper.muhurtaTableB[Integer.parseInt(weekdayIndex.get(day.trim()))];

        addTime = nightDuration / 8;

        shareTextMarkdown += localizeSlotName(slotNamesB[0])  + " : " + formatTime(sunset.getTime() , 0l) + " - " + formatTime(sunset.getTime() , addTime * 1) + " " + nightLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesB[1])  + " : " + formatTime(sunset.getTime() , addTime * 1) + " - " + formatTime(sunset.getTime() , addTime * 2) + " " + nightLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesB[2])  + " : " + formatTime(sunset.getTime() , addTime * 2) + " - " + formatTime(sunset.getTime() , addTime * 3) + " " + nightLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesB[3])  + " : " + formatTime(sunset.getTime() , addTime * 3) + " - " + formatTime(sunset.getTime() , addTime * 4) + " " + nightLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesB[4])  + " : " + formatTime(sunset.getTime() , addTime * 4) + " - " + formatTime(sunset.getTime() , addTime * 5) + " " + nightLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesB[5])  + " : " + formatTime(sunset.getTime() , addTime * 5) + " - " + formatTime(sunset.getTime() , addTime * 6) + " " + nightLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesB[6])  + " : " + formatTime(sunset.getTime() , addTime * 6) + " - " + formatTime(sunset.getTime() , addTime * 7) + " " + nightLabel + "\n";
        shareTextMarkdown += localizeSlotName(slotNamesB[7])  + " : " + formatTime(sunset.getTime() , addTime * 7) + " - " + formatTime(sunset.getTime() , addTime * 8) + " " + nightLabel + "\n\n\n";

        // Localised before the signature is appended, as in buildShareText. The * markers pass
        // through localizeText along with the text.
        shareTextMarkdown = AppUtils.localizeText(context,shareTextMarkdown);

        shareTextMarkdown += shareLabel + " \"" + getString(R.string.app_name) + "\" \n";
        shareTextMarkdown += getString(R.string.app_short_url);
    }
}
