/*
 * Screen for changing an existing note. The note is found by the "note_date" and "note_head"
 * intent extras, which match a note_data row's ev_date and ev_name. onCreate starts the
 * interstitial ad first, then builds the toolbar, opens the "Cal_app" database, sets the button
 * text and hints for the current language, and fills the fields from the stored row. The save
 * listener receives only this activity and reaches the package-visible fields set here. Language
 * switching stores the new choice and restarts the application. The database stays open until
 * onDestroy.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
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

public class EditNote extends AppCompatActivity {

    SQLiteDatabase database;


    /**
     * noteDate and noteHead together select the row being edited. They are read from the intent
     * and not changed here.
     */
    String noteDate, noteHead;
    TextView dateText;
    /**
     * Filled from the stored note in onCreate and left editable, so they hold the user's changes
     * when save is tapped.
     */
    EditText eventNameField, descriptionField;
    com.brimetro.bengali.calendar.panjika.model.CalendarDay calendarDay;
    Button saveButton;
    InterstitialAd interstitialAd;
    TextView englishLabel, nativeLabel;

    CardView languageSwitch;

    /**
     * The native ad is requested under the native_advance unit id, and the two listeners handle
     * its arrival and failure.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(
                EditNote.this,
                getResources().getString(R.string.native_advance)
        );

        builder.forUnifiedNativeAd(new EditNoteNativeAdListener(this));
        builder.withAdListener(new EditNoteAdFailedListener(this));

        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The label for the active language gets the dark primary background with white text, and the
     * other label gets the reverse. Any stored value containing "native" counts as native.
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
     * Flips between "native" (data.txt) and "eng" (data_eng.txt), saves both preferences, repaints
     * the labels and restarts the application so the change reaches every screen.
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
     * Shows a ready ad; otherwise it sends another load request and shows nothing for this call.
     */
    public void showInterstitialAd() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Restarts the whole application through AppUtils so each screen is rebuilt in the stored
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
        // The theme must be set before super.onCreate so the inflated layout uses it.
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_note);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest2 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest2);

        // The listener is attached after the first request, and showInterstitialAd right after it
        // usually finds no loaded ad and requests again.
        interstitialAd.setAdListener(new EditNoteAdListener(this));
        showInterstitialAd();

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar2);
        TextView headerTitle = (TextView) myToolbar.findViewById(R.id.actionbar_title);

        languageSwitch = myToolbar.findViewById(R.id.switchforlanguage);
        englishLabel = myToolbar.findViewById(R.id.eng_lbl);
        nativeLabel = myToolbar.findViewById(R.id.nativ_lbl);

        englishLabel.setOnClickListener(new EditNoteEnglishLabelListener(this));
        nativeLabel.setOnClickListener(new EditNoteNativeLabelListener(this));

        // Native mode takes the header from PanjikaStrings, and English takes it from the editnote
        // resource.
        headerTitle.setText(AppPreferences.isNativeLanguage(this) ? PanjikaStrings.editNoteAction : getString(R.string.editnote));

        ImageView back = myToolbar.findViewById(R.id.back);
        back.setOnClickListener(new EditNoteCloseClickListener(this));
        setSupportActionBar(myToolbar);

        updateLanguageLabels(); //end of custom toolbar

        Bundle extras = getIntent().getExtras();

        noteDate = extras.getString("note_date");
        noteHead = extras.getString("note_head");

        database = openOrCreateDatabase("Cal_app", Context.MODE_PRIVATE, null);

        dateText = findViewById(R.id.datetxt);
        eventNameField = findViewById(R.id.event_name);
        descriptionField = findViewById(R.id.event_discription);
        saveButton = findViewById(R.id.save_note);

        // The hints matter only when a field is empty, for example when the stored row could not
        // be read.
        if (AppPreferences.getLanguage(this).contains("native")) {
            saveButton.setText(PanjikaStrings.saveNoteAction);
            descriptionField.setHint(PanjikaStrings.detailedDescription);
            eventNameField.setHint(PanjikaStrings.nameNoteLabel);
        } else {
            saveButton.setText(getString(R.string.savenote));
            descriptionField.setHint(getString(R.string.notedescriptionplaceholder));
            eventNameField.setHint(getString(R.string.notetitle));
        }

        // Every step in this block depends on the row and the calendar day existing, and any
        // exception is only logged.
        try {
            calendarDay = UniversolClass.calendarMap.get(noteDate);
            // Both placeholders must match. If two notes share the same date and title,
            // moveToFirst takes whichever row comes first.
            Cursor cursor = database.rawQuery("select * from note_data where ev_date=? and ev_name=?", new String[]{noteDate, noteHead});
            cursor.moveToFirst();
            // The title comes from the intent and is set before the row is read. If no row
            // matched, getString throws on the empty cursor, so the title is filled while the
            // description and date line stay empty.
            eventNameField.setText(noteHead);
            // Column 3 is ev_desc in the layout that select * returns (_id, ev_date, ev_name,
            // ev_desc).
            descriptionField.setText(cursor.getString(3));
            cursor.close();
            // A date missing from calendarMap leaves calendarDay null. This line then throws into
            // the catch, so the date text is not set.
            dateText.setText(calendarDay.getDay() + "," + calendarDay.getDate() + " " + calendarDay.getMonth() + " " + calendarDay.getYear());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Attached outside the try, so saving is possible even when loading the note failed.
        saveButton.setOnClickListener(new EditNoteSaveClickListener(this));

        loadNativeAd();
    }
}
