/*
 * Shows the panchang for one date. onCreate takes a d-M-yyyy key from the "date" intent extra, or
 * uses today, and looks up that key's CalendarDay in the shared UniversolClass.calendarMap. From
 * that entry it fills the views, the festival rows, the moon image and two share texts. Label text
 * comes from PanjikaStrings or from string resources, depending on the language preference, and
 * the static yoga labels set there are read later by translateYogName. updateChoghadiyaTimes
 * splits day and night into eight slots each, finds the slot holding the current time and hands it
 * to startCountdown. Notes for the date come from the private "Cal_app" database, which is opened
 * in onCreate, re-read on each resume and closed in onDestroy.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.content.QuoteProvider;
import com.brimetro.bengali.calendar.panjika.data.CalendarLoader;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.support.NotificationExtras;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

public class PanchangDetails extends AppCompatActivity {

    /**
     * Static, so every instance shares them. onCreate assigns them in its language branch before
     * updateChoghadiyaTimes calls translateYogName, which returns them in place of the English
     * slot names. vikramsamvat is assigned only in the non-native branch.
     */
    static String  udvegLabel,  amrutLabel,  rogLabel,  labhLabel,  shubhLabel,  charLabel,  kaalLabel, vikramsamvat;
    TextView sunriseText, sunsetText, moonriseText, moonsetText, sunSignText, moonSignText, pakshaText, nakshatraText, yogaText, festivalText;
    TextView sunriseLabel, sunsetLabel, moonriseLabel, moonsetLabel, sunSignLabel, moonSignLabel, moonSignLabel2, yogaInBengaliLabel, suvicharLabel, choghadiyaLabel, festivalLabel;
    TextView nextChoghadiyaTimeText, nextChoghadiyaText, currentChoghadiyaText, choghadiyaRemainingText, currentChoghadiyaTimeText, suvicharText, yogBengaliText, yogBengaliText2, currentChoghadiyaLabel, nextChoghadiyaLabel;
    ImageView festivalImage, chandraImage;
    TextView dateText, dayNameText, monthYearText, tithiTitleText, tithiText, bengaliFullDateLabel, festivalNameLabel, todayPanchangLabel, pakhaLabel, tithiLabel, nakshatraLabel, yogaLabel, firstKaranaLabel, secondKaranaLabel, sunSignLabel2, yogaInBengaliValue;
    TextView sunSignText2, moonSignText2, prathamKarantxt, dritiyKarantxt, amantMahinaText;
    ImageButton rashifalButton, choghadiyaButton, btnNote, calendarButton;
    ImageView suvicharCopyButton;
    LinearLayout festivalContainer, notecontainer, choghadiyaContainer;
    CardView notecontainerCardview;
    FabSpeedDial fabSpeedDial;
    SQLiteDatabase db;
    /**
     * Holds the timer from the latest startCountdown call, or null if none started; onDestroy
     * cancels it.
     */
    EventCountdownTimer countdownTimer;
    SeekBar choghadiyaprogress;
    /**
     * Maps a lowercase three-letter English day name to its table row, stored as a string and
     * parsed with Integer.parseInt where used. A day name that is not one of the seven keys gives
     * a null lookup, and parsing that throws.
     */
    Map<String, String> dayNameIndexMap = new HashMap<String, String>();
    AppUtils imageHelper;
    String noFestivalText, panjikaShareTitle, additionalInfoTitle, inauspiciousTitle, auspiciousTitle, shareVia, deleteNote, deleteNoteConfirm,
            dateHeading, suvicharStr, krshnpaksh;
    String dateLabel, shareText;
    /**
     * Key of the shown date in d-M-yyyy form, with no zero padding on day or month. It is the
     * calendarMap key, the note query parameter and the notification-cancel key, and
     * updateChoghadiyaTimes parses it back into a Date.
     */
    String datekey;
    String shareTextMarkdown;
    InterstitialAd interstitial;
    Context context;
    private String tag = "PanchangDetail";
    /**
     * Read from the "load_from_notificaiton" extra in onCreate; finish uses it to decide between
     * restarting the app and the fade animation.
     */
    private boolean isfromNotification = false;
    /**
     * Built in onCreate from the Bengali yoga field as lines of the form "*name :*time". It is
     * appended unchanged to both share texts.
     */
    private String yogaShareLines = "";
    Bundle savedinstance;

    /**
     * super.finish runs first in both cases. When the screen came from a notification,
     * AppUtils.restartApplication is called; otherwise the close plays the fade-in and fade-out
     * animations.
     */
    @Override
    public void finish() {
        super.finish();
        if(isfromNotification)
        {   AppUtils.restartApplication(this);
        }
        else
            overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * Every activity started through this method gets the fade transition right after
     * super.startActivity.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    /**
     * The order of steps matters here. Views are bound and the language strings, including the
     * static slot labels, are assigned first. Only then is datekey set. updateChoghadiyaTimes,
     * loadNotes and the notification cancel all read datekey, so they come after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedinstance = savedInstanceState;
        context = this;
        imageHelper = new AppUtils(this);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_panchang_details);
        // The same handle serves loadNotes on every resume, and onDestroy closes it.
        db = this.openOrCreateDatabase("Cal_app", MODE_PRIVATE, null);
        final Toolbar t = (Toolbar) findViewById(R.id.toolbar2);
        TextView title = (TextView) t.findViewById(R.id.actionbar_title);

        AdHelper.loadBanner(this,(FrameLayout) findViewById(R.id.fl_adplaceholder));

        // The toolbar title is chosen by AppPreferences.isNativeLanguage. The label block further
        // down instead tests whether getLanguage contains "native".
        if (AppPreferences.isNativeLanguage(this)) {
            title.setText(PanjikaStrings.dailyNewspaper);
        } else {
            title.setText(this.getString(R.string.dainikPanchang));
        }
        ImageView back = (ImageView) t.findViewById(R.id.back);

        ImageView fabAddNoteBTN = (ImageView) t.findViewById(R.id.add_note);
        fabAddNoteBTN.setOnClickListener(new OpenAddNoteListener(this));

        back.setOnClickListener(new PanchangBackListener(this));
        setSupportActionBar(t);

        // A load is requested here and showInterstitialAd runs at once. It shows the ad only if
        // isLoaded is already true; otherwise it requests another load.
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new PanchangAdListener(this));
        showInterstitialAd();

        choghadiyaprogress = (SeekBar) findViewById(R.id.choghadiyaprogress);

        sunriseLabel = (TextView) findViewById(R.id.sunriselb);
        sunsetLabel = (TextView) findViewById(R.id.sunsetlb);
        moonriseLabel = (TextView) findViewById(R.id.moonriselb);
        moonsetLabel = (TextView) findViewById(R.id.moonsetlb);
        sunSignLabel = (TextView) findViewById(R.id.sunsignlb);
        moonSignLabel = (TextView) findViewById(R.id.moonsignlb);
        moonSignLabel2 = (TextView) findViewById(R.id.moonsignlb2);
        yogaInBengaliLabel = (TextView) findViewById(R.id.yogainbengalilb);
        suvicharLabel = (TextView) findViewById(R.id.suvicharlb);
        choghadiyaLabel = (TextView) findViewById(R.id.choghadiyalb);
        festivalLabel = (TextView) findViewById(R.id.festivallb);
        bengaliFullDateLabel = (TextView) findViewById(R.id.bengaliFullDate);
        festivalNameLabel = (TextView) findViewById(R.id.festvialTxt);
        todayPanchangLabel = (TextView) findViewById(R.id.todaypanchanglb);
        pakhaLabel = (TextView) findViewById(R.id.pakhalb);
        tithiLabel = (TextView) findViewById(R.id.tithilb);
        nakshatraLabel = (TextView) findViewById(R.id.nakshtralb);
        yogaLabel = (TextView) findViewById(R.id.yogalb);
        firstKaranaLabel = (TextView) findViewById(R.id.firstkaranalb);
        secondKaranaLabel = (TextView) findViewById(R.id.secondkarnalb);
        sunSignLabel2 = (TextView) findViewById(R.id.sunsignlb2);
        yogBengaliText = (TextView) findViewById(R.id.yogbengalitxt);
        yogBengaliText2 = (TextView) findViewById(R.id.yogbengalitxt2);
        nextChoghadiyaLabel = (TextView) findViewById(R.id.nextchoghadiyalb);
        currentChoghadiyaLabel = (TextView) findViewById(R.id.currentchoghadiyalb);
        TextView tv = (TextView) findViewById(R.id.noteheader);
        tv.setText(PanjikaStrings.note);
        fabSpeedDial = (FabSpeedDial) findViewById(R.id.fabbutton);
        festivalImage = (ImageView) findViewById(R.id.festival_img);
        dateText = (TextView) findViewById(R.id.datetxt);
        dayNameText = (TextView) findViewById(R.id.day_name);
        monthYearText = (TextView) findViewById(R.id.month_year);
        tithiTitleText = (TextView) findViewById(R.id.tithiTXT);
        tithiText = (TextView) findViewById(R.id.tithitxt);
        // yogaInBengaliValue and yogaInBengaliLabel are bound to the same view. Text set through
        // one is what the share texts later read as the yoga heading through the other.
        yogaInBengaliValue = (TextView) findViewById(R.id.yogainbengalilb);
        sunSignText = (TextView) findViewById(R.id.suryarashitxt);
        sunSignText2 = (TextView) findViewById(R.id.suryarashitxt2);
        suvicharCopyButton = (ImageView) findViewById(R.id.suvicharcopy);
        moonSignText = (TextView) findViewById(R.id.chandrarashitxt);
        moonSignText2 = (TextView) findViewById(R.id.chandrarashitxt2);
        // festivalText and festivalNameLabel are also one view. It keeps whichever text was set
        // last, which after the festival block is noFestivalText.
        festivalText = (TextView) findViewById(R.id.festvialTxt);
        sunriseText = (TextView) findViewById(R.id.suryodaytxt);
        sunsetText = (TextView) findViewById(R.id.suryasttxt);
        moonriseText = (TextView) findViewById(R.id.chandrodayTxt);
        moonsetText = (TextView) findViewById(R.id.chandrastTxt);
        pakshaText = (TextView) findViewById(R.id.pakshTxt);
        nakshatraText = (TextView) findViewById(R.id.nakshtraTxt);
        yogaText = (TextView) findViewById(R.id.yogTxt);
        amantMahinaText = (TextView) findViewById(R.id.amantmhina);
        prathamKarantxt = (TextView) findViewById(R.id.prathamkarantxt);
        dritiyKarantxt = (TextView) findViewById(R.id.dritiykarantxt);
        rashifalButton = (ImageButton) findViewById(R.id.rashifal);
        choghadiyaButton = (ImageButton) findViewById(R.id.choghadiya);
        btnNote = (ImageButton) findViewById(R.id.notebutton);
        chandraImage = (ImageView) findViewById(R.id.chandraimg);
        calendarButton = (ImageButton) findViewById(R.id.calendericon);
        choghadiyaRemainingText = (TextView) findViewById(R.id.choghadiyaremainingtime);
        currentChoghadiyaTimeText = (TextView) findViewById(R.id.currentchoghadiyasamay);
        nextChoghadiyaTimeText = (TextView) findViewById(R.id.nextchoghadiyasamay);
        festivalContainer = (LinearLayout) findViewById(R.id.festivalcontainer);
        notecontainer = (LinearLayout) findViewById(R.id.notecontainer);
        notecontainerCardview = (CardView) findViewById(R.id.note_container_cardview);
        choghadiyaContainer = (LinearLayout) findViewById(R.id.choghadiyacontainter);
        currentChoghadiyaText = (TextView) findViewById(R.id.currentchoghadiya);
        nextChoghadiyaText = (TextView) findViewById(R.id.nextchoghadiya);
        suvicharText = (TextView) findViewById(R.id.suvichartxt);
        // In the native branch, view labels come from PanjikaStrings constants. The other branch
        // sets only the title and note header on views, so the remaining labels keep their layout
        // text, and the share texts read that text.
        if (AppPreferences.getLanguage(context).contains("native")) {
            sunriseLabel.setText(PanjikaStrings.sunrise);
            sunsetLabel.setText(PanjikaStrings.sunset);
            moonriseLabel.setText(PanjikaStrings.moonrise);
            moonsetLabel.setText(PanjikaStrings.moonset);
            sunSignLabel.setText(PanjikaStrings.sunSign);
            moonSignLabel.setText(PanjikaStrings.moonSign);
            moonSignLabel2.setText(PanjikaStrings.moonSign);
            suvicharLabel.setText(PanjikaStrings.goodIntent);
            choghadiyaLabel.setText(PanjikaStrings.chaughadiyaTitle);
            festivalLabel.setText(PanjikaStrings.festival);
            festivalNameLabel.setText(PanjikaStrings.today);
            todayPanchangLabel.setText(PanjikaStrings.dailyNewspaper);
            yogaInBengaliValue.setText(PanjikaStrings.bengaliPanjikaMessage);
            pakhaLabel.setText(PanjikaStrings.paksha);
            tithiLabel.setText(PanjikaStrings.date);
            nakshatraLabel.setText(PanjikaStrings.nakshatra);
            yogaLabel.setText(PanjikaStrings.yoga);
            firstKaranaLabel.setText(PanjikaStrings.firstKarana);
            secondKaranaLabel.setText(PanjikaStrings.secondKarana);
            sunSignLabel2.setText(PanjikaStrings.sunSign);
            currentChoghadiyaLabel.setText(PanjikaStrings.currentChaughadiya);
            nextChoghadiyaLabel.setText(PanjikaStrings.nextChaughadiya);

            noFestivalText = PanjikaStrings.today;
            dateLabel = PanjikaStrings.above;
            panjikaShareTitle = PanjikaStrings.panjika;
            additionalInfoTitle = PanjikaStrings.additionalInfo;
            inauspiciousTitle = PanjikaStrings.inauspiciousMuhurat;
            auspiciousTitle = PanjikaStrings.auspiciousTime;
            shareVia = PanjikaStrings.shareViaLabel;
            deleteNote = PanjikaStrings.deleteNoteAction;
            deleteNoteConfirm = PanjikaStrings.deleteNoteConfirm;
            udvegLabel = PanjikaStrings.udvegYoga;
            amrutLabel = PanjikaStrings.amritYoga;
            rogLabel = PanjikaStrings.rogYoga;
            labhLabel = PanjikaStrings.labhYoga;
            shubhLabel = PanjikaStrings.shubhYoga;
            charLabel = PanjikaStrings.chalYoga;
            kaalLabel = PanjikaStrings.kaalYoga;

            tv = (TextView) findViewById(R.id.noteheader);
            tv.setText(PanjikaStrings.note);
            suvicharStr = PanjikaStrings.goodIntent;
            dateHeading = PanjikaStrings.above;
            krshnpaksh = PanjikaStrings.krishna;
        } else {
            // Non-native branch: share and dialog strings, the note header and the seven slot
            // labels come from string resources.
            setTitle(this.getString(R.string.dainikPanchang));
            noFestivalText = this.getString(R.string.festivalnotavailable);
            dateLabel = this.getString(R.string.date);
            panjikaShareTitle = this.getString(R.string.share_title_panchang);
            additionalInfoTitle = this.getString(R.string.share_title_atirikt_jankari);
            inauspiciousTitle = this.getString(R.string.share_title_ashubh_muhurt);
            auspiciousTitle = this.getString(R.string.share_title_shubh_muhurt);
            shareVia = this.getString(R.string.share_via);
            deleteNote = this.getString(R.string.deletenote);
            deleteNoteConfirm = this.getString(R.string.youwanttodeletenote);
            suvicharStr = this.getString(R.string.suvichar);
            dateHeading = this.getString(R.string.date);
            krshnpaksh = this.getString(R.string.krushna);
            tv = (TextView) findViewById(R.id.noteheader);
            tv.setText(this.getString(R.string.noteheader));
            vikramsamvat = this.getString(R.string.vikramsmvat);

            udvegLabel = this.getString(R.string.Udveg);
            amrutLabel=this.getString(R.string.Amrut);
            rogLabel = this.getString(R.string.Rog);
            labhLabel = this.getString(R.string.Labh);
            shubhLabel = this.getString(R.string.Shubh);
            charLabel = this.getString(R.string.Char);
            kaalLabel = this.getString(R.string.Kaal);
        }

        // Day name to row index of the choghadiya tables
        dayNameIndexMap.put("sun", "0");
        dayNameIndexMap.put("mon", "1");
        dayNameIndexMap.put("tue", "2");
        dayNameIndexMap.put("wed", "3");
        dayNameIndexMap.put("thu", "4");
        dayNameIndexMap.put("fri", "5");
        dayNameIndexMap.put("sat", "6");

        choghadiyaprogress.setOnTouchListener(new TouchConsumer(this));
        choghadiyaprogress.setOnSeekBarChangeListener(new ProgressCompleteListener(this));
        choghadiyaContainer.setOnClickListener(new OpenChoghadiyaListener(this));
        rashifalButton.setOnClickListener(new OpenRashiFalListener(this));
        choghadiyaButton.setOnClickListener(new OpenChoghadiyaWithAdListener(this));
        btnNote.setOnClickListener(new OpenNoteListListener(this));
        calendarButton.setOnClickListener(new PanchangCloseListener(this));
        suvicharCopyButton.setOnClickListener(new CopySuvicharListener(this));

        // Same pattern and locale as the default datekey, so a plain string comparison tells
        // whether the page shows today.
        String today = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(new Date());
        try {
            // An exception while reading the extra is swallowed and leaves datekey null, which the
            // next step replaces with today.
            datekey = getIntent().getStringExtra("date");
        } catch (Exception ee) {
        }
        // With no "date" extra the page shows today, in the d-M-yyyy form, with ASCII digits, used
        // as the map key.
        if (datekey == null) {
            datekey = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(new Date());
        }

        // The extra key is read exactly as spelled here; a sender must use the same spelling.
        isfromNotification = getIntent().getBooleanExtra("load_from_notificaiton", false);

        suvicharText.setText(QuoteProvider.getRandomSuvichar(context));
        suvicharText.setSelected(true);

        // The choghadiya countdown only applies to today
        if (!today.equals(datekey)) {
            choghadiyaContainer.setVisibility(View.GONE);
        }

        // Loaded from the language file named by AppPreferences only while the static field is
        // null. Later screens reuse the same map.
        if( UniversolClass.calendarMap == null )
            UniversolClass.calendarMap = CalendarLoader.loadCalendarMap(AppPreferences.getLanguageFile(this));

        // The map must hold an entry for datekey; every following line dereferences the result
        // without a check.
        CalendarDay calender = UniversolClass.calendarMap.get(datekey);

        dateText.setText(calender.getDate());
        monthYearText.setText(calender.getMonth() + " " + calender.getYear());
        dayNameText.setText(calender.getDay());
        // Shows the paksha, a comma, then the tithi up to its first '-'. A tithi "A-B" with paksha
        // "P" shows "P,A"; a tithi with no '-' is used whole.
        tithiTitleText.setText(calender.getPaksha() + "," + calender.getTithi().split("-")[0]);
        tithiText.setText(calender.getTithi());
        tithiTitleText.setSelected(true);
        tithiText.setSelected(true);

        sunSignText.setText(calender.getSunsign());
        sunSignText2.setText(calender.getSunsign());
        sunSignText.setSelected(true);
        sunSignText2.setSelected(true);

        bengaliFullDateLabel.setText(calender.getBengaliDate() + " " + calender.getBengaliMonth() + " " + calender.getBengaliYear());

        // Only the first space-separated word of the moon sign is displayed; the share texts use
        // the full value.
        moonSignText.setText(calender.getMoonsign().split(" ")[0]);
        moonSignText2.setText(calender.getMoonsign().split(" ")[0]);
        moonSignText.setSelected(true);
        moonSignText2.setSelected(true);

        festivalText.setText(calender.getFestivalOrVrat());

        sunsetText.setText(calender.getSunset());
        sunsetText.setSelected(true);
        sunriseText.setText(calender.getSunrise());
        sunriseText.setSelected(true);

        moonriseText.setText(calender.getMoonrise());
        moonriseText.setSelected(true);

        moonsetText.setText(calender.getMoonset());
        moonsetText.setSelected(true);

        pakshaText.setText(calender.getPaksha());
        nakshatraText.setText(calender.getNakshatra());
        yogaText.setText(calender.getYoga());

        // Replacing '|' with a marker word and splitting on that word cuts the field at each
        // literal '|' without a regex pattern. A piece that already contained the marker word
        // would be cut there too.
        String[] arrYogBlength = calender.getYogaBengali().replace("|","spliter").split("spliter");
        String fullBengYogString ="";
        String fullBengYogStringTime ="";

        for(int i = 0; i <arrYogBlength.length;i++)
        {
            // Each piece must split on ':' into at least four parts. "N:a:b:c" adds "*N :*a:bc" to
            // yogaShareLines, "N : " to the name column and "a:bc" to the time column. A piece
            // with fewer parts throws on the first index before anything is appended, so it is
            // left out of all three strings.
            String[] yogVals =arrYogBlength[i].split(":");
            try{
                yogaShareLines+="*" + yogVals[0] + " :*" + yogVals[1] +":" + yogVals[2] + yogVals[3] + "\n";
                fullBengYogString += yogVals[0] + " : \n" ;
                fullBengYogStringTime += yogVals[1] +":" + yogVals[2] + yogVals[3] + "\n" ;
            }
            catch(Exception e){}
        }
        yogBengaliText.setText(fullBengYogString);
        yogBengaliText2.setText(fullBengYogStringTime);
        amantMahinaText.setText(calender.getBengaliMonth());
        amantMahinaText.setSelected(true);
        prathamKarantxt.setText(calender.getFirstKarana());
        dritiyKarantxt.setText(calender.getSecondKarana());

        // Runs unless both holidays and festival hold the "-" placeholder. Names and image names
        // join holidays first, then festivals. Descriptions come from the comment field split on
        // '|'. All three arrays are read by the same index: holidays "H" and festivals "F1,F2"
        // give rows H, F1 and F2, matched with image and comment pieces 0, 1 and 2.
        if (!(calender.getHolidays().equals("-") && calender.getFestivalOrVrat().equals("-"))) {
            String festivalImage;
            String festival1;
            if (calender.getHolidays().equals("-")) {
                festival1 = calender.getFestivalOrVrat();
                festivalImage = calender.getFestivalOrVratImages();
            } else if (calender.getFestivalOrVrat().equals("-")) {
                festival1 = calender.getHolidays();
                festivalImage = calender.getHolidayImages();
            } else {
                festival1 = calender.getHolidays() + "," + calender.getFestivalOrVrat();
                festivalImage = calender.getHolidayImages() + "," + calender.getFestivalOrVratImages();
            }
            String[] finalFestivals = festival1.split(",");
            String holidayArr[] = calender.getHolidays().split(",");
            String[] finalFestivalImages = festivalImage.split(",");
            String[] finalFestivalComments = calender.getComment().split(Pattern.quote("|"));

            // The single festival line is hidden because the inflated rows take its place.
            festivalText.setVisibility(View.GONE);

            for (int i = 0; i < finalFestivals.length; i++) {
                LinearLayout ln = (LinearLayout) getLayoutInflater().inflate(R.layout.festival_single_row, null);
                TextView festName = (TextView) ln.findViewById(R.id.festname);
                festName.setSelected(true);
                TextView festDescription = (TextView) ln.findViewById(R.id.festdescription);
                festDescription.setSelected(true);
                ImageView festImage = (ImageView) ln.findViewById(R.id.festimage);
                // The row id is its index into the arrays that are also passed to
                // ShowFestivalDialogListener.
                ln.setId(i);
                ln.setOnClickListener(new ShowFestivalDialogListener(this, calender, finalFestivals, finalFestivalImages, finalFestivalComments));
                Bitmap bImage;
                // A missing image name at this index, or any failure loading it, falls back to the
                // app icon.
                try {
                    bImage = imageHelper.loadPngBitmap(finalFestivalImages[i]);
                } catch (Exception ee) {
                    bImage = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                }
                festImage.setImageBitmap(bImage);

                // A missing comment piece throws only after the name and red colour are set. The
                // row then keeps its name and gets an empty description.
                try {
                    festName.setText(finalFestivals[i]);
                    // Holidays are shown in red
                    if (new ArrayList<String>(Arrays.asList(holidayArr)).contains(finalFestivals[i])) {
                        festName.setTextColor(Color.RED);
                    }
                    festDescription.setSelected(true);
                    String festivalDetail = finalFestivalComments[i];
                    festDescription.setText(festivalDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                    festDescription.setText("");
                }
                festivalContainer.addView(ln);
            }
        }
        // Runs whether or not rows were built. When any festival row exists the view is already
        // hidden, so this text shows only on a day with neither holidays nor festivals.
        festivalText.setText(noFestivalText);

        // Runs even when the date is not today and the choghadiya container is hidden. It also
        // rewrites dateText as dd-MM-yyyy with localized digits, replacing the value set from
        // calender.getDate.
        updateChoghadiyaTimes();

        chandraImage.setImageDrawable(TithiHelper.getMoonPhaseDrawable(context, calender));

        // onResume calls loadNotes again right after onCreate. loadNotes empties the container
        // first, so rows are not doubled.
        loadNotes();

        fabSpeedDial.setMenuListener(new PanchangMenuListener(this));

        // Share text with each heading and label wrapped in '*'. Labels come from the views'
        // current text, so they follow the language branch. localizeText runs before the footer is
        // added, which leaves the app name and short URL untouched.
        shareTextMarkdown = "*" + dateHeading + " " + calender.getMonth() + " " + calender.getDate() + ", " + calender.getYear() + " (" + calender.getDay() + ")*\n";
        shareTextMarkdown += calender.getBengaliDate() + ", " + calender.getBengaliMonth() + " " + calender.getBengaliYear() + "," +  calender.getDay()  + "\n\n";
        // Holidays and festival are joined with ", " as stored, so an absent one appears as its
        // "-" placeholder.
        shareTextMarkdown += "*" + festivalLabel.getText().toString() + " :* " + calender.getHolidays() + ", " + calender.getFestivalOrVrat() + "\n\n";

        shareTextMarkdown += "*◆ " + panjikaShareTitle + " ◆* \n";
        shareTextMarkdown += "*" + sunriseLabel.getText().toString() + " :* " + calender.getSunrise() + "\n";
        shareTextMarkdown += "*" + sunsetLabel.getText().toString() + " :* " + calender.getSunset() + "\n";
        shareTextMarkdown += "*" + moonriseLabel.getText().toString() + " :* " + calender.getMoonrise() + "\n";
        shareTextMarkdown += "*" + moonsetLabel.getText().toString() + " :* " + calender.getMoonset() + "\n";
        shareTextMarkdown += "*" + tithiLabel.getText().toString() + " :* " + calender.getTithi() + "\n";
        shareTextMarkdown += "*" + nakshatraLabel.getText().toString() + " :* " + calender.getNakshatra() + "\n";
        shareTextMarkdown += "*" + yogaLabel.getText().toString() + " :* " + calender.getYoga() + "\n";
        shareTextMarkdown += "*" + firstKaranaLabel.getText().toString() + " :* " + calender.getFirstKarana() + "\n";
        shareTextMarkdown += "*" + secondKaranaLabel.getText().toString() + " :* " + calender.getSecondKarana() + "\n\n";
        shareTextMarkdown += "*◆ " + additionalInfoTitle + " ◆* \n";
        shareTextMarkdown += "*" + sunSignLabel.getText().toString() + " :* " + calender.getSunsign() + "\n";
        shareTextMarkdown += "*" + moonSignLabel.getText().toString() + " :* " + calender.getMoonsign() + "\n";
        shareTextMarkdown += "*" + pakhaLabel.getText().toString() + " :* " + calender.getPaksha() + "\n\n";
        shareTextMarkdown += "*◆ " + yogaInBengaliLabel.getText().toString() + " ◆* \n";
        shareTextMarkdown += yogaShareLines + "\n\n";
        shareTextMarkdown = AppUtils.localizeText(context,shareTextMarkdown);

        shareTextMarkdown += shareVia + " \"" + getString(R.string.app_name) + "\" \n";
        shareTextMarkdown += getString(R.string.app_short_url);

        // Same content as shareTextMarkdown, without the '*' markers.
        shareText = dateHeading + " " + calender.getMonth() + " " + calender.getDate() + ", " + calender.getYear() + " (" + calender.getDay() + ")\n";
        shareText += calender.getBengaliDate() + ", " + calender.getBengaliMonth() + " " + calender.getBengaliYear() + "," +  calender.getDay()  + "\n\n";
        shareText += festivalLabel.getText().toString() + " : " + calender.getHolidays() + ", " + calender.getFestivalOrVrat() + "\n\n";
        shareText += "◆ " + panjikaShareTitle + " ◆ \n";
        shareText += sunriseLabel.getText().toString() + " : " + calender.getSunrise() + "\n";
        shareText += sunsetLabel.getText().toString() + " : " + calender.getSunset() + "\n";
        shareText += moonriseLabel.getText().toString() + " : " + calender.getMoonrise() + "\n";
        shareText += moonsetLabel.getText().toString() + " : " + calender.getMoonset() + "\n";
        shareText += tithiLabel.getText().toString() + " : " + calender.getTithi() + "\n";
        shareText += nakshatraLabel.getText().toString() + " : " + calender.getNakshatra() + "\n";
        shareText += yogaLabel.getText().toString() + " : " + calender.getYoga() + "\n";
        shareText += firstKaranaLabel.getText().toString() + " : " + calender.getFirstKarana() + "\n";
        shareText += secondKaranaLabel.getText().toString() + " : " + calender.getSecondKarana() + "\n\n";
        shareText += "◆ " + additionalInfoTitle + " ◆ \n";
        shareText += sunSignLabel.getText().toString() + " : " + calender.getSunsign() + "\n";
        shareText += moonSignLabel.getText().toString() + " : " + calender.getMoonsign() + "\n";
        shareText += pakhaLabel.getText().toString() + " : " + calender.getPaksha() + "\n\n";
        shareText += "◆ " + yogaInBengaliLabel.getText().toString() + " ◆ \n";
        shareText += yogaShareLines + "\n\n";
        shareText = AppUtils.localizeText(context,shareText);
        shareText += shareVia + " \"" + getString(R.string.app_name) + "\" \n";
        shareText += getString(R.string.app_short_url);

        // The last step of onCreate passes the shown date key to NotificationExtras.cancelForDate.
        NotificationExtras n= new NotificationExtras(this);
        n.cancelForDate(datekey);
    }

    @Override
    protected void onResume() {
        // Re-reads the notes for datekey each time the screen comes to the foreground, including
        // once right after onCreate.
        super.onResume();
        loadNotes();
    }

    @Override
    protected void onDestroy() {
        // The countdown and the database are released with the screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        // Runs after the timer is cancelled; nothing in this activity may use db after this point.
        db.close();
        super.onDestroy();
    }

    /**
     * Called once from onCreate right after the first load request. It shows the ad only when it
     * is ready, and otherwise asks for a fresh load.
     */
    public void showInterstitialAd() {
        if (interstitial.isLoaded()) {
            interstitial.show();
        } else {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        }
    }

    /**
     * Builds two maps keyed "One" to "Eight" for day slots, "Nine" to "Sixsten" for night slots,
     * plus "NextOne". One map holds slot names from the TithiHelper tables for the weekday; the
     * other holds "HH:mm:ss" start times. It then walks the slots in order, and the first one
     * holding the current time sets the current and next names and starts the countdown.
     */
    public void updateChoghadiyaTimes() {
        Map<String, String> muhurtaStr = new HashMap<String, String>();
        Map<String, String> muhurtaStrTime = new HashMap<String, String>();

        SimpleDateFormat formatter = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
        Calendar c = Calendar.getInstance();
        Date date1;
        Date end;
        Date start;
        Date edate1;
        //Set the time format for the choghadiya times.
        SimpleDateFormat formatterTime = new SimpleDateFormat("h:mm", Locale.ENGLISH);
        try {
            //Parse and obtain the date value.
            date1 = formatter.parse(datekey);
            // Re-displays the parsed date with zero-padded day and month, passed through
            // localizeText.
            dateText.setText(AppUtils.localizeText(context,new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(date1)));
            c.setTime(date1);
            c.add(Calendar.DATE, 1);
            // Calendar.add rolls over month and year ends, so the last day of a month yields day 1
            // of the next month as the key.
            String nexDateStr = formatter.format(c.getTime());
            //get Calnder objects for the dates to perform calculation.
            CalendarDay calender = UniversolClass.calendarMap.get(datekey);
            // The next day's entry gives the next sunrise. The last date the map holds has none,
            // and its own sunrise stands in for it.
            CalendarDay calender2 = UniversolClass.calendarMap.get(nexDateStr);
            // Times carry no date, so each parses to that clock time on the epoch day in the
            // default time zone. Differences between them are plain millisecond durations.
            end = formatterTime.parse(calender.getSunset());
            start = formatterTime.parse(calender.getSunrise());
            edate1 = formatterTime.parse((calender2 != null ? calender2 : calender).getSunrise());

            // Day length, and night length from sunset to the next sunrise
            long diff = end.getTime() - start.getTime();
            // Example: sunrise 06:00, sunset 18:00 and next sunrise 06:02 give diff = 12 h and
            // diff2 = 24 h − 18:00 + 06:02 = 12 h 2 min. Day slots are then 90 min and night slots
            // 90 min 15 s. The int product 86,400,000 fits without overflow.
            long diff2 = ((3600000 * 24) - end.getTime() + edate1.getTime());

            // The English day name selects the row of the choghadiya tables
            String sunSignStr = calender.getDayEnglish();

            // Formats in the default time zone and wraps past midnight. With the example above,
            // sunset plus seven night slots is 18:00 + 10:31:45, shown as "04:31:45".
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");

            // Day choghadiya names
            String gettime[] = {"One", "Two", "Three", "Four", "Five", "Six", "Seven", "Eight"};
            // The weekday row picks the day names. gettime has eight keys, so the row must not
            // have more than eight entries.
            String myArray[] = TithiHelper.muhurtaTableA[Integer.parseInt(dayNameIndexMap.get(sunSignStr.trim()))];

            for (int i = 0; i < myArray.length; i++) {
                muhurtaStr.put(gettime[i], myArray[i]);
            }

            // Night choghadiya names
            gettime = new String[]{"Nine", "Ten", "Eleven", "Twelve", "Tharteen", "Fourteen", "Fifteen", "Sixsten"};
            // Night names come from the same weekday row of the second table.
            myArray = TithiHelper.muhurtaTableB[Integer.parseInt(dayNameIndexMap.get(sunSignStr.trim()))];
            for (int i = 0; i < myArray.length; i++) {
                muhurtaStr.put(gettime[i], myArray[i]);
            }


            //Day Sequence Starts
            muhurtaStrTime.put("One", format.format(start.getTime()));
            muhurtaStrTime.put("Two", format.format(start.getTime() + diff / 8));
            muhurtaStrTime.put("Three", format.format(start.getTime() + ((diff / 8) * 2)));
            muhurtaStrTime.put("Four", format.format(start.getTime() + ((diff / 8) * 3)));
            muhurtaStrTime.put("Five", format.format(start.getTime() + ((diff / 8) * 4)));
            muhurtaStrTime.put("Six", format.format(start.getTime() + ((diff / 8) * 5)));
            muhurtaStrTime.put("Seven", format.format(start.getTime() + ((diff / 8) * 6)));
            muhurtaStrTime.put("Eight", format.format(start.getTime() + ((diff / 8) * 7)));

            //Night Sequence Starts
            muhurtaStrTime.put("Nine", format.format(end.getTime()));
            muhurtaStrTime.put("Ten", format.format(end.getTime() + (diff2 / 8)));
            muhurtaStrTime.put("Eleven", format.format(end.getTime() + ((diff2 / 8) * 2)));
            muhurtaStrTime.put("Twelve", format.format(end.getTime() + ((diff2 / 8) * 3)));
            muhurtaStrTime.put("Tharteen", format.format(end.getTime() + ((diff2 / 8) * 4)));
            muhurtaStrTime.put("Fourteen", format.format(end.getTime() + ((diff2 / 8) * 5)));
            muhurtaStrTime.put("Fifteen", format.format(end.getTime() + ((diff2 / 8) * 6)));
            muhurtaStrTime.put("Sixsten", format.format(end.getTime() + ((diff2 / 8) * 7)));
            // The last night slot ends at the next sunrise, where the next day's first slot starts.
            muhurtaStrTime.put("NextOne", format.format(edate1.getTime()));
            // The next day's row is the next weekday's, whether or not the map holds that day.
            muhurtaStr.put("NextOne", TithiHelper.muhurtaTableA[(Integer.parseInt(dayNameIndexMap.get(sunSignStr.trim())) + 1) % 7][0]);
            //Night Sequence Ends

        } catch (ParseException e) {
        }

        String firstChoghadiya = "";
        String secondChoghadiya = "";
        String choghadiyaStartTime = "";
        String choghadiyaEndTime = "";
        // The first slot whose range holds the current time wins, checked in day-then-night order.
        // The sixteenth range runs from the "Sixsten" start to the next sunrise.
        if (isTimeBetween(muhurtaStrTime.get("One"), muhurtaStrTime.get("Two")))
        {
            firstChoghadiya = muhurtaStr.get("One");
            secondChoghadiya = muhurtaStr.get("Two");
            choghadiyaStartTime = muhurtaStrTime.get("One");
            choghadiyaEndTime = muhurtaStrTime.get("Two");
            try {
                // The end time is passed first, then the start.
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (isTimeBetween(muhurtaStrTime.get("Two"), muhurtaStrTime.get("Three")))
        {
            firstChoghadiya = muhurtaStr.get("Two");
            secondChoghadiya = muhurtaStr.get("Three");
            choghadiyaStartTime = muhurtaStrTime.get("Two");
            choghadiyaEndTime = muhurtaStrTime.get("Three");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Three"), muhurtaStrTime.get("Four")))
        {
            firstChoghadiya = muhurtaStr.get("Three");
            secondChoghadiya = muhurtaStr.get("Four");
            choghadiyaStartTime = muhurtaStrTime.get("Three");
            choghadiyaEndTime = muhurtaStrTime.get("Four");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Four"), muhurtaStrTime.get("Five")))
        {
            firstChoghadiya = muhurtaStr.get("Four");
            secondChoghadiya = muhurtaStr.get("Five");
            choghadiyaStartTime = muhurtaStrTime.get("Four");
            choghadiyaEndTime = muhurtaStrTime.get("Five");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Five"), muhurtaStrTime.get("Six")))
        {
            firstChoghadiya = muhurtaStr.get("Five");
            secondChoghadiya = muhurtaStr.get("Six");
            choghadiyaStartTime = muhurtaStrTime.get("Five");
            choghadiyaEndTime = muhurtaStrTime.get("Six");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Six"), muhurtaStrTime.get("Seven")))
        {
            firstChoghadiya = muhurtaStr.get("Six");
            secondChoghadiya = muhurtaStr.get("Seven");
            choghadiyaStartTime = muhurtaStrTime.get("Six");
            choghadiyaEndTime = muhurtaStrTime.get("Seven");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Seven"), muhurtaStrTime.get("Eight")))
        {
            firstChoghadiya = muhurtaStr.get("Seven");
            secondChoghadiya = muhurtaStr.get("Eight");
            choghadiyaStartTime = muhurtaStrTime.get("Seven");
            choghadiyaEndTime = muhurtaStrTime.get("Eight");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Eight"), muhurtaStrTime.get("Nine")))
        {
            firstChoghadiya = muhurtaStr.get("Eight");
            secondChoghadiya = muhurtaStr.get("Nine");
            choghadiyaStartTime = muhurtaStrTime.get("Eight");
            choghadiyaEndTime = muhurtaStrTime.get("Nine");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Nine"), muhurtaStrTime.get("Ten")))
        {
            firstChoghadiya = muhurtaStr.get("Nine");
            secondChoghadiya = muhurtaStr.get("Ten");
            choghadiyaStartTime = muhurtaStrTime.get("Nine");
            choghadiyaEndTime = muhurtaStrTime.get("Ten");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Ten"), muhurtaStrTime.get("Eleven")))
        {
            firstChoghadiya = muhurtaStr.get("Ten");
            secondChoghadiya = muhurtaStr.get("Eleven");
            choghadiyaStartTime = muhurtaStrTime.get("Ten");
            choghadiyaEndTime = muhurtaStrTime.get("Eleven");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Eleven"), muhurtaStrTime.get("Twelve")))
        {
            firstChoghadiya = muhurtaStr.get("Eleven");
            secondChoghadiya = muhurtaStr.get("Twelve");
            choghadiyaStartTime = muhurtaStrTime.get("Eleven");
            choghadiyaEndTime = muhurtaStrTime.get("Twelve");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Twelve"), muhurtaStrTime.get("Tharteen")))
        {
            firstChoghadiya = muhurtaStr.get("Twelve");
            secondChoghadiya = muhurtaStr.get("Tharteen");
            choghadiyaStartTime = muhurtaStrTime.get("Twelve");
            choghadiyaEndTime = muhurtaStrTime.get("Tharteen");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (isTimeBetween(muhurtaStrTime.get("Tharteen"), muhurtaStrTime.get("Fourteen")))
        {
            firstChoghadiya = muhurtaStr.get("Tharteen");
            secondChoghadiya = muhurtaStr.get("Fourteen");
            choghadiyaStartTime = muhurtaStrTime.get("Tharteen");
            choghadiyaEndTime = muhurtaStrTime.get("Fourteen");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Fourteen"), muhurtaStrTime.get("Fifteen")))
        {
            firstChoghadiya = muhurtaStr.get("Fourteen");
            secondChoghadiya = muhurtaStr.get("Fifteen");
            choghadiyaStartTime = muhurtaStrTime.get("Fourteen");
            choghadiyaEndTime = muhurtaStrTime.get("Fifteen");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Fifteen"), muhurtaStrTime.get("Sixsten")))
        {
            firstChoghadiya = muhurtaStr.get("Fifteen");
            secondChoghadiya = muhurtaStr.get("Sixsten");
            choghadiyaStartTime = muhurtaStrTime.get("Fifteen");
            choghadiyaEndTime = muhurtaStrTime.get("Sixsten");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (isTimeBetween(muhurtaStrTime.get("Sixsten"), muhurtaStrTime.get("NextOne")))
        {
            firstChoghadiya = muhurtaStr.get("Sixsten");
            secondChoghadiya = muhurtaStr.get("NextOne");
            choghadiyaStartTime = muhurtaStrTime.get("Sixsten");
            choghadiyaEndTime = muhurtaStrTime.get("NextOne");
            try {
                startCountdown(choghadiyaEndTime, choghadiyaStartTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // When no slot matched, both names are still empty, and translateYogName returns an empty
        // string unchanged.
        firstChoghadiya = translateYogName(firstChoghadiya);
        secondChoghadiya = translateYogName(secondChoghadiya);
        currentChoghadiyaText.setText(firstChoghadiya);
        nextChoghadiyaText.setText(secondChoghadiya);
    }

    /**
     * Both arguments are "HH:mm:ss" strings from updateChoghadiyaTimes. It shows the two times in
     * 12-hour form and the remaining time, sets the seek bar from computeProgress, then starts an
     * EventCountdownTimer. Any exception is printed, and the steps after it are skipped.
     */
    public void startCountdown(String endTimeStamp, String startTimeStamp) {
        try {
            long startTimeStampInMillis = 0;
            startTimeStampInMillis = toMillis(startTimeStamp);
            long endTimeStampInMillis = 0;
            endTimeStampInMillis = toMillis(endTimeStamp);
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
            currentChoghadiyaTimeText.setText(AppUtils.localizeText(context,formatTime12h(startTimeStamp)));
            nextChoghadiyaTimeText.setText(AppUtils.localizeText(context,formatTime12h(endTimeStamp)));
            // getRemainingMillis returns a decimal string, which is parsed back here; it already
            // wraps across midnight.
            long remaining = Long.parseLong(getRemainingMillis(endTimeStamp));
            long diff = remaining;
            long days, hours, minutes, seconds;
            // The remaining time is under a day, so days comes out 0. Example: 3,725,000 ms leaves
            // hours 1, then 125,000 ms gives minutes 2, then 5,000 ms gives seconds 5. The text is
            // "1:2:5", with no zero padding.
            days = (int) (diff / (1000 * 60 * 60 * 24));
            diff -= (days) * (1000 * 60 * 60 * 24);
            hours = (int) (diff / (1000 * 60 * 60));
            diff -= (hours) * (1000 * 60 * 60);
            minutes = (int) (diff / (1000 * 60));
            diff -= (minutes) * (1000 * 60);
            seconds = (int) (diff / (1000));

            // The current time is formatted and parsed back so it sits on the same epoch-day base,
            // truncated to whole seconds, as the toMillis values it is compared with.
            long nowTime = format.parse(new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime())).getTime();


            choghadiyaprogress.setProgress(computeProgress(nowTime, startTimeStampInMillis, endTimeStampInMillis));
            choghadiyaRemainingText.setText(AppUtils.localizeText(context,hours + ":" + minutes + ":" + seconds));
            // Runs for the full remaining time with a one-second tick. Each call starts a new
            // timer; the latest is kept so that onDestroy can cancel it.
            countdownTimer = new EventCountdownTimer(this, remaining, 1000, endTimeStamp, startTimeStampInMillis, endTimeStampInMillis);
            countdownTimer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the clock time as milliseconds on the epoch day in the default time zone. Only
     * differences between such values carry meaning.
     */
    public long toMillis(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date dateFrm = format.parse(date);
        return dateFrm.getTime();
    }

    /**
     * Milliseconds from now, truncated to whole seconds, until the next occurrence of the given
     * clock time. An equal time gives 0.
     */
    public String getRemainingMillis(String date) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date curTime = format.parse(new SimpleDateFormat("HH:mm:ss").format(Calendar.getInstance().getTime()));

        Date eventTime = format.parse(date);
        long diff = eventTime.getTime() - curTime.getTime();
        // The event time is after midnight: count through to the next day
        if (diff < 0) {
            // With lenient parsing, "24:00:00" is midnight at the end of the epoch day. For now
            // 23:30:00 and event 00:15:00 the sum is 30 min + 15 min = 2,700,000 ms.
            Date fullDayTime = format.parse("24:00:00");
            Date zeroDayTime = format.parse("00:00:00");
            diff = fullDayTime.getTime() - curTime.getTime();
            diff += eventTime.getTime() - zeroDayTime.getTime();
        }
        return String.valueOf(diff);
    }

    /**
     * Tells whether the current clock time lies in the half-open range from start up to end,
     * including ranges that cross midnight. Example 10:00 to 11:30: 10:30 moves now and start a
     * day ahead, then end too, and 10:30 < 11:30 returns true. At 12:00 only start moves ahead, so
     * now is before it and false is returned. At exactly 11:30 false is returned, so adjacent
     * slots never both match.
     */
    public boolean isTimeBetween(String startTimeStr, String endTimeStr) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            Date stime = sdf.parse(startTimeStr);
            Calendar startTime = Calendar.getInstance();
            startTime.setTime(stime);

            Date ntime = new Date();
            Date ctime = sdf.parse(new SimpleDateFormat("HH:mm:ss").format(ntime));

            Calendar nowTime = Calendar.getInstance();
            nowTime.setTime(ctime);

            Date etime = sdf.parse(endTimeStr);
            Calendar endTime = Calendar.getInstance();
            endTime.setTime(etime);

            // For a range such as 23:00 to 00:30 at 00:15, now moves to the next day while start
            // stays. End is then moved after the current time, and 00:15 next day < 00:30 next day
            // gives true. At 23:30 nothing moves until end does, which also gives true.
            if (ctime.compareTo(etime) < 0) {
                nowTime.add(Calendar.DATE, 1);
                ctime = nowTime.getTime();
            }

            if (stime.compareTo(etime) < 0) {
                startTime.add(Calendar.DATE, 1);
                stime = startTime.getTime();
            }

            if (ctime.before(stime)) {
                System.out.println(" Time is Lesser ");
            } else {
                if (ctime.after(etime)) {
                    endTime.add(Calendar.DATE, 1);
                    etime = endTime.getTime();
                }

                System.out.println("Comparing , Start Time /n " + stime);
                System.out.println("Comparing , End Time /n " + etime);
                System.out.println("Comparing , Current Time /n " + ctime);

                if (ctime.before(etime)) {
                    System.out.println("RESULT, Time lies b/w");
                    return true;
                } else {
                    System.out.println("RESULT, Time does not lies b/w");
                    return false;
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Parses with displayFormat and formats with parseFormat, despite the names. "18:05:00"
     * becomes "06:05" plus an AM/PM marker from the default locale. A parse failure returns an
     * empty string.
     */
    public static String formatTime12h(String time) {
        String timeStr = "";
        try {
            SimpleDateFormat displayFormat = new SimpleDateFormat("HH:mm:ss");
            SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mm a");
            Date date = displayFormat.parse(time);
            timeStr = parseFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStr;
    }

    /**
     * Percent of the slot elapsed, clamped to 0–100. Both spans are wrapped by a day when
     * negative. Example: start 23:00, end 00:30, now 23:45 gives a total of −22.5 h + 24 h =
     * 5,400,000 ms, elapsed 2,700,000 ms, and a result of 50. A zero-length slot makes the
     * division throw, which startCountdown's catch absorbs.
     */
    public int computeProgress(long curTime, long stTime, long edTime) {

        long timeDiff = curTime - stTime;
        long totalTimeDiff = edTime - stTime;
        // A slot that runs past midnight ends, and may be reached, on the next day.
        if (totalTimeDiff < 0) {
            totalTimeDiff += 24 * 60 * 60 * 1000L;
        }
        if (timeDiff < 0) {
            timeDiff += 24 * 60 * 60 * 1000L;
        }
        long progr = (timeDiff * 100) / totalTimeDiff;
        if (progr > 100) {
            progr = 100;
        } else if (progr < 0) {
            progr = 0;
        }
        return (int) progr;
    }

    /**
     * Replaces an English slot name with the label set in onCreate by substring match. Checks run
     * in the order shown and the first match wins. A name matching none of them, including an
     * empty string, comes back unchanged.
     */
    public String translateYogName(String eng)
    {
        if(eng.contains("Udveg")) {
            eng = udvegLabel;
        }
        else if(eng.contains("Char")) {
            eng = charLabel;
        }
        else if(eng.contains("Labh")) {
            eng = labhLabel;
        }
        else if(eng.contains("Amrit")) {
            eng = amrutLabel;
        }
        else if(eng.contains("Kaal")) {
            eng = kaalLabel;
        }
        else if(eng.contains("Shubh")) {
            eng = shubhLabel;
        }
        else if(eng.contains("Rog"))
        {
            eng = rogLabel;
        }

       return eng;
    }

    /**
     * Rebuilds the note list for datekey from the note_data table. The card is hidden when there
     * are no rows. Otherwise one inflated row is added per note.
     */
    private void loadNotes() {
        try {
            // select * is read by position: column 0 is taken as the note id and column 2 as its
            // text.
            Cursor cursor = db.rawQuery("select * from note_data where ev_date=?", new String[]{datekey});
            cursor.moveToFirst();
            try {
                // Emptying the container first is what keeps repeated calls from onResume from
                // stacking duplicate rows.
                notecontainer.removeAllViews();
            } catch (Exception e) {
            }
            if (cursor.getCount() <= 0) {
                notecontainerCardview.setVisibility(View.GONE);
            } else {
                notecontainerCardview.setVisibility(View.VISIBLE);
                do {
                    int noteId = cursor.getInt(0);
                    View noteRow = getLayoutInflater().inflate(R.layout.note_list_items_home_screen, null);
                    TextView noteText = (TextView) noteRow.findViewById(R.id.itemname);
                    ImageButton editButton = (ImageButton) noteRow.findViewById(R.id.editbtn);
                    ImageButton closeButton = (ImageButton) noteRow.findViewById(R.id.closebtn);
                    try {
                        noteText.setText(cursor.getString(2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The delete and edit listeners receive the row's text view; opening the row
                    // passes the note id instead.
                    closeButton.setOnClickListener(new ConfirmDeleteListener(this, noteText));
                    editButton.setOnClickListener(new EditNoteListener(this, noteText));
                    noteRow.setOnClickListener(new ViewNoteListener(this, noteId));
                    notecontainer.addView(noteRow);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
