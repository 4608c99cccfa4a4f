/*
 * Lists every stored note in ascending ev_date order. onCreate opens the "Cal_app" database,
 * builds the toolbar with its language labels, loads a banner ad, picks the empty-list message for
 * the current language, then calls loadNotes. That method copies each note_data row into an
 * ItemInfo and hands the list to NoteListAdapter. When there are no rows, the exception raised by
 * reading an empty cursor sends control to the catch, which shows the no-notes message instead.
 * Switching language stores the choice and restarts the application. The database handle is
 * released in onDestroy.
 */
package com.brimetro.bengali.calendar.panjika.activities.notes;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.ui.NoteListAdapter;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.ItemInfo;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoteListActivity extends AppCompatActivity {

    /**
     * Opened in onCreate before loadNotes reads from it, and closed in onDestroy.
     */
    SQLiteDatabase database;

    BaseAdapter baseAdapter;
    /**
     * Set to this activity in onCreate and passed to the adapter and the preference lookup.
     */
    Context context;
    HashMap<String, List<String>> hashMap;
    List<String> monthList;
    ListView listView;
    TextView noNotesText;
    /**
     * Chosen by language in onCreate, and shown only when loadNotes cannot build a list.
     */
    String noNotesMessage;
    TextView englishLabel, nativeLabel;

    CardView languageSwitch;

    /**
     * The list and map are created fresh on each call, so a repeated call does not keep earlier
     * entries.
     */
    private void loadNotes() {
        monthList = new ArrayList<>();
        hashMap = new HashMap<>();
        try {
            // ev_date is compared as stored text, so the order follows the string form of the
            // date.
            Cursor cursor = database.rawQuery("select * from note_data order by ev_date ASC", null);
            // On an empty table moveToFirst finds no row, and the first getInt below throws into
            // the catch.
            cursor.moveToFirst();
            ArrayList<ItemInfo> arrayList = new ArrayList<>();
            // A do-while reads the first row without a check, so this loop expects at least one
            // row to be present.
            do {


                ItemInfo itemInfo = new ItemInfo();

                // Columns are read by position: 0 is _id, 1 is ev_date, 2 is ev_name and 3 is
                // ev_desc.
                itemInfo.noteId = cursor.getInt(0);
                itemInfo.label = cursor.getString(2);
                itemInfo.description = cursor.getString(3);
                itemInfo.date = cursor.getString(1);


                arrayList.add(itemInfo);

            } while (cursor.moveToNext());
            cursor.close();

            // A new adapter replaces any earlier one, so the view shows exactly the rows just
            // read.
            baseAdapter = new NoteListAdapter(context, arrayList);
            listView.setAdapter(baseAdapter);
        } catch (Exception e2) {
            // Any failure above ends here, including an empty table. The cursor is then not
            // closed, and the list keeps whatever adapter it had.
            noNotesText.setText(noNotesMessage);
        }
    }

    private void loadBannerAd() {
        // The banner is placed into the fl_adplaceholder frame by AdHelper.
        FrameLayout adContainerView = findViewById(R.id.fl_adplaceholder);
        AdHelper.loadBanner(this, adContainerView);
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
     * Flips between "native" with data.txt and "eng" with data_eng.txt, saves both, repaints the
     * labels and restarts the application.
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
     * Restarts the application through AppUtils, so the list and every other screen reload in the
     * stored language.
     */
    public void applyLanguage(Context activity) {
        AppUtils.restartApplication(this);
    }

    /**
     * Behaves exactly as the inherited finish.
     */
    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The database opened in onCreate is released with the screen.
        database.close();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Here super.onCreate runs before the theme is applied, which is the reverse of the add
        // and edit screens.
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_note_list_adapter);
        // Opened first in onCreate, so it is ready before loadNotes runs at the end.
        database = openOrCreateDatabase("Cal_app", Context.MODE_PRIVATE, null);
        Toolbar myToolbar = (Toolbar) findViewById(R.id.toolbar2);
        TextView headerTitle = (TextView) myToolbar.findViewById(R.id.actionbar_title);

        languageSwitch = myToolbar.findViewById(R.id.switchforlanguage);
        englishLabel = myToolbar.findViewById(R.id.eng_lbl);
        nativeLabel = myToolbar.findViewById(R.id.nativ_lbl);

        englishLabel.setOnClickListener(new NoteListEnglishLabelListener(this));
        nativeLabel.setOnClickListener(new NoteListNativeLabelListener(this));

        //LOAD AD NOTE
        loadBannerAd();

        headerTitle.setText(AppPreferences.isNativeLanguage(this) ? PanjikaStrings.note : getString(R.string.noteheader));

        ImageView back = myToolbar.findViewById(R.id.back);
        back.setOnClickListener(new NoteListCloseClickListener(this));
        setSupportActionBar(myToolbar);

        updateLanguageLabels();

        // loadNotes uses context, noNotesMessage, listView and noNotesText, so all four must be
        // assigned before it runs.
        context = this;

        // Any stored value containing "native" selects the PanjikaStrings title and message; every
        // other value selects the English resources.
        if (AppPreferences.getLanguage(context).contains("native")) {
            setTitle(PanjikaStrings.note);
            noNotesMessage = PanjikaStrings.noNoteMessage;
        } else {
            setTitle(getString(R.string.noteheader));
            noNotesMessage = getString(R.string.HaventAnyNoteYet);
        }
        listView = (ListView) findViewById(R.id.notelistview);
        noNotesText = findViewById(R.id.nonoteslbl);
        loadNotes();
    }

    /**
     * Behaves exactly as the inherited startActivity.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }
}
