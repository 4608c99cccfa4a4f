/*
 * Shows one stored note, chosen by its _id from the Splash.NOTE_ID_EXTRA intent extra. onCreate
 * builds the toolbar and language labels, opens the "Cal_app" database, reads the row's date,
 * title and description, and fills the three text views. The edit and delete buttons are handled
 * by separate listener classes that receive this activity. When the screen was opened with the
 * "load_from_notificaiton" extra set, finishing it also restarts the application. The database
 * stays open until onDestroy.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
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
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

public class ViewNote extends AppCompatActivity {

    /**
     * Opened in onCreate and released in onDestroy. The delete and edit listeners receive this
     * activity and can reach it.
     */
    SQLiteDatabase database;

    TextView titleText, descriptionText, dateText;
    String eventDate, noteTitle, noteDescription;
    Button editButton, deleteButton;
    /**
     * The _id of the shown note, read from the intent. It selects the row and is available to the
     * delete and edit listeners.
     */
    int noteId;
    TextView englishLabel, nativeLabel;
    /**
     * False unless the intent sets "load_from_notificaiton" to true. It decides whether finish
     * also restarts the application.
     */
    boolean loadedFromNotification = false;

    CardView languageSwitch;

    /**
     * The native ad is requested under the native_advance unit id, and the two listeners handle
     * its arrival and failure.
     */
    private void loadNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(
                ViewNote.this,
                getResources().getString(R.string.native_advance)
        );
        builder.forUnifiedNativeAd(new ViewNoteNativeAdListener(this));
        builder.withAdListener(new ViewNoteAdListener(this));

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
     * the labels and restarts the application.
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
     * Restarts the application through AppUtils so every screen is rebuilt in the stored language.
     */
    public void applyLanguage(Context activity) {
        AppUtils.restartApplication(this);
    }

    @Override
    public void finish() {
        super.finish();
        // When the note was opened from a notification, the application is restarted after this
        // screen closes.
        if (loadedFromNotification) {
            AppUtils.restartApplication(this);
        }
    }

    @Override
    protected void onDestroy() {
        // The database opened in onCreate is released with the screen.
        database.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_view_note);

        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar2);
        TextView headerTitle = (TextView) myToolbar.findViewById(R.id.actionbar_title);

        languageSwitch = myToolbar.findViewById(R.id.switchforlanguage);
        englishLabel = myToolbar.findViewById(R.id.eng_lbl);
        nativeLabel = myToolbar.findViewById(R.id.nativ_lbl);

        englishLabel.setOnClickListener(new ViewNoteEnglishLabelListener(this));
        nativeLabel.setOnClickListener(new ViewNoteNativeLabelListener(this));

        headerTitle.setText(AppPreferences.isNativeLanguage(this) ? PanjikaStrings.note : getString(R.string.noteheader));

        ImageView back = myToolbar.findViewById(R.id.back);
        back.setOnClickListener(new ViewNoteCloseClickListener(this));
        setSupportActionBar(myToolbar);

        updateLanguageLabels(); //end of custom toolbar

        database = openOrCreateDatabase("Cal_app", Context.MODE_PRIVATE, null);

        Bundle extras = getIntent().getExtras();

        // getInt returns 0 when the extra is absent, so the query below then looks for _id 0.
        noteId = extras.getInt(Splash.NOTE_ID_EXTRA);
        loadedFromNotification = extras.getBoolean("load_from_notificaiton", false);

        editButton = findViewById(R.id.editnote);
        deleteButton = findViewById(R.id.deletenote);
        dateText = findViewById(R.id.datetxt);
        titleText = findViewById(R.id.notetitle);
        descriptionText = findViewById(R.id.notedesc);

        // This flag is computed but not read again in onCreate.
        boolean nativeMode = AppPreferences.getLanguage(this).contains("native");

        // noteId is an int, so joining it into the SQL text can only add a number.
        Cursor cursor = database.rawQuery("select * from note_data where _id=" + noteId, null);
        // The row must exist. On an empty cursor moveToNext leaves no current row, and the
        // getString calls below throw.
        cursor.moveToNext();
        // Columns are read by position: 1 is ev_date, 2 is ev_name and 3 is ev_desc.
        noteDescription = cursor.getString(3);
        eventDate = cursor.getString(1);
        noteTitle = cursor.getString(2);
        cursor.close();


        // The stored date must be a key in UniversolClass.calendarMap or the date line cannot be
        // built.
        CalendarDay calendarDay = UniversolClass.calendarMap.get(eventDate);
        dateText.setText(calendarDay.getDay() + "," + calendarDay.getDate() + " " + calendarDay.getMonth() + " " + calendarDay.getYear());
        titleText.setText(noteTitle);
        descriptionText.setText(noteDescription);

        // Both listeners get only this activity and act through its fields, such as noteId and the
        // open database.
        deleteButton.setOnClickListener(new ViewNoteDeleteClickListener(this));

        editButton.setOnClickListener(new ViewNoteEditClickListener(this));

        // LOAD AD NOTE
        loadNativeAd();
    }

    /**
     * Behaves exactly as the inherited startActivity.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

}
