/*
 * Screen for writing a new note on one calendar day. onCreate builds the custom toolbar with its
 * two language labels, starts interstitial and native ad loads, opens the "Cal_app" database and
 * shows the day named by the "date" intent extra. Separate listener classes hold a reference back
 * to this activity and act through its package-visible fields and public methods: the save
 * listener reads eventDate and database and writes noteTitle and noteDescription. Switching
 * language stores the choice and restarts the application, so every screen is rebuilt in the new
 * language. The database handle lives from onCreate to onDestroy.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

public class Add_Note extends AppCompatActivity {

    /**
     * Shared with AddNoteSaveListener, which inserts the new note through it.
     */
    SQLiteDatabase database;

    /**
     * eventDate comes from the intent and keys both calendarMap and the stored row; noteTitle and
     * noteDescription are filled by the save listener.
     */
    String eventDate, eventType, noteTitle, noteDescription;
    TextView dateText;
    com.brimetro.bengali.calendar.panjika.model.CalendarDay calendarDay;
    /**
     * Shared with AddNoteAdListener, which reloads it after each close, and with the save
     * listener, which shows it.
     */
    InterstitialAd interstitialAd;
    TextView englishLabel, nativeLabel;

    CardView languageSwitch;

    /**
     * The native ad is requested under the native_advance unit id; display and failure handling
     * are left to the two listener objects passed to the builder.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(
                this,
                getResources().getString(R.string.native_advance)
        );

        builder.forUnifiedNativeAd(new AddNoteNativeAdListener(this));
        builder.withAdListener(new AddNoteAdFailedListener(this));

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Highlights the active language: its label gets the dark primary background with white text,
     * and the other label gets the reverse colours. Any stored value containing "native" counts as
     * native.
     */
    private void updateLanguageLabels() {
        if (AppPreferences.getLanguage(this).contains("native")) {
            nativeLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
            nativeLabel.setTextColor(Color.WHITE);
            englishLabel.setBackgroundColor(Color.WHITE);
            englishLabel.setTextColor(AppUtils.getPrimaryDarkColor(this));
        } else {
            englishLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
            englishLabel.setTextColor(Color.WHITE);
            nativeLabel.setBackgroundColor(Color.WHITE);
            nativeLabel.setTextColor(AppUtils.getPrimaryDarkColor(this));
        }
    }

    /**
     * Flips between "native" (data file data.txt) and "eng" (data_eng.txt), stores both
     * preferences, repaints the labels and then restarts the application.
     */
    public void toggleLanguage() {
        String dataFile;

        if (!AppPreferences.getLanguage(this).contains("native")) {
            AppPreferences.setLanguage(this, "native");
            dataFile = "data.txt";
        } else {
            AppPreferences.setLanguage(this, "eng");
            dataFile = "data_eng.txt";
        }

        AppPreferences.setLanguageFile(this, dataFile);

        updateLanguageLabels();
        applyLanguage(this);
    }

    /**
     * Shows the ad only when one is ready; otherwise it sends a new request, so a click without a
     * loaded ad shows nothing.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Restarts the application through AppUtils, so every screen reloads under the newly stored
     * language.
     */
    public void applyLanguage(Context activity) {
        AppUtils.restartApplication(this);
    }

    @Override
    protected void onDestroy() {
        // The database opened in onCreate is released with the screen.
        database.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate so it is in effect when the layout is
        // inflated.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_add__note);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar2);
        TextView headerTitle = (TextView) myToolbar.findViewById(R.id.actionbar_title);

        languageSwitch = myToolbar.findViewById(R.id.switchforlanguage);
        englishLabel = myToolbar.findViewById(R.id.eng_lbl);
        nativeLabel = myToolbar.findViewById(R.id.nativ_lbl);

        englishLabel.setOnClickListener(new AddNoteEnglishLabelListener(this));
        nativeLabel.setOnClickListener(new AddNoteNativeLabelListener(this));

        // Native mode uses the PanjikaStrings text, and English uses the string resource.
        headerTitle.setText(AppPreferences.isNativeLanguage(this) ? PanjikaStrings.note : getString(R.string.noteheader));

        ImageView back = myToolbar.findViewById(R.id.back);
        back.setOnClickListener(new AddNoteBackListener(this));
        setSupportActionBar(myToolbar);

        updateLanguageLabels();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        // The close listener is attached after the first load request. It only matters once an ad
        // has been shown and closed.
        interstitialAd.setAdListener(new AddNoteAdListener(this));
        // Right after the first request the ad may not be loaded yet. In that case this call sends
        // another request instead of showing anything.
        showInterstitialAd();

        // The same "Cal_app" database is opened by every note screen, and each of them closes its
        // handle in onDestroy.
        database = openOrCreateDatabase("Cal_app", Context.MODE_PRIVATE, null);

        Bundle extras = getIntent().getExtras();

        // The "date" extra must be a key in UniversolClass.calendarMap. Otherwise calendarDay is
        // null and building the date line fails.
        eventDate = extras.getString("date");
        calendarDay = UniversolClass.calendarMap.get(eventDate);

        try {
            eventType = extras.getString("type");
        } catch (Exception e) {
            e.printStackTrace();
            eventType = "";
        }

        dateText = findViewById(R.id.datetxt);
        // The line reads day, then a comma with no space, then date, month and year separated by
        // single spaces.
        dateText.setText(calendarDay.getDay() + "," + calendarDay.getDate() + " " + calendarDay.getMonth() + " " + calendarDay.getYear());

        TextView noteTitleText = findViewById(R.id.event_name);
        TextView noteDescriptionText = findViewById(R.id.event_discription);
        Button saveNote = findViewById(R.id.save_note);

        // Unlike the label checks, this needs the stored language to equal "native" exactly before
        // the native button text and hints are used.
        if (AppPreferences.getLanguage(this).equals("native")) {
            saveNote.setText(PanjikaStrings.saveNoteAction);
            noteDescriptionText.setHint(PanjikaStrings.detailedDescription);
            noteTitleText.setHint(PanjikaStrings.nameNoteLabel);
        } else {
            saveNote.setText(getString(R.string.savenote));
            noteDescriptionText.setHint(getString(R.string.notedescriptionplaceholder));
            noteTitleText.setHint(getString(R.string.notetitle));
        }

        // The listener keeps the two text views and reads their text only when clicked, so it
        // saves whatever is typed at that moment.
        saveNote.setOnClickListener(new AddNoteSaveListener(this, noteTitleText, noteDescriptionText));

        loadNativeAd();
    }
}
