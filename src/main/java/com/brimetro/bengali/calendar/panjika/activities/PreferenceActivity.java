/*
 * Settings screen with language cards, a grid of theme colors, festival notification switches and
 * a list of user tithis, where each change goes to a listener class that receives this activity.
 * onCreate binds the views and relabels them with PanjikaStrings when the language file is
 * data.txt. It restores each switch's stored state before attaching that switch's listener, then
 * requests a native ad and fills the tithi list. startPreload runs PreferenceLoadTask, which
 * reloads UniversolClass.calendarMap off the main thread behind a modal dialog and then relaunches
 * MainPage as a fresh task. scheduleDailyAlarm sets an exact wakeup broadcast to RestartService.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.ui.ThemeColorAdapter;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.data.CalendarLoader;
import com.brimetro.bengali.calendar.panjika.model.TithiItem;
import com.brimetro.bengali.calendar.panjika.reciever.RestartService;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import java.util.ArrayList;
import java.util.Calendar;

public class PreferenceActivity
        extends AppCompatActivity {

    /**
     * ARGB hex strings for the selectable theme colors; each starts with alpha ff, which makes the
     * color fully opaque.
     */
    public static String themeColorIndigo = "#ff283593";
    public static String themeColorPurple = "#ff6a1b9a";
    public static String themeColorBlue = "#ff2a56c6";
    public static String themeColorTeal = "#ff00695c";
    TextView englishLabel;
    TextView nativeLabel;
    Switch chothSwitch;
    Switch rashiSwitch;
    /**
     * Stored switch states, read from AppPreferences in onCreate and applied before any listener
     * is attached.
     */
    boolean chothEnabled;
    boolean rashiEnabled;
    CardView englishCard;
    CardView nativeCard;
    Switch ekadashiSwitch;
    boolean ekadashiEnabled;
    Switch purnimaSwitch;
    boolean purnimaEnabled;
    Switch amavasSwitch;
    boolean amavasEnabled;
    CardView addTithiButton;
    TextView addTithiText;
    /**
     * Main color read from AppPreferences in onCreate.
     */
    int savedTheme;
    public static String themeColorPink = "#ffad1457";
    public static String themeColorOrange = "#ffEF6C00";
    public static String themeColorCoral = "#ffC95548";
    public static String themeColorBlueGrey = "#ff37474F";
    public static String themeColorLightBlue = "#ff51C1EE";
    public static String themeColorDarkRed = "#ff9f3034";
    /**
     * Given to ThemeColorAdapter as the grid's data, so the order here is the order of the grid
     * cells.
     */
    String[] themeColors = {
            themeColorTeal,
            themeColorBlue,
            themeColorPurple,
            themeColorIndigo,
            themeColorPink,
            themeColorOrange,
            themeColorCoral,
            themeColorBlueGrey,
            themeColorLightBlue,
            themeColorDarkRed
    };
    GridView themeGrid;
    ThemeColorAdapter themeAdapter;
    LinearLayout tithiContainer;
    ArrayList<TithiItem> tithiList = new ArrayList<TithiItem>();
    TextView notificationText;


        /**
         * Reloads the calendar map for the current language file in the background while a
         * non-cancelable loading dialog covers the screen, then relaunches MainPage.
         */
        class PreferenceLoadTask extends AsyncTask<Void, Void, Void> {
        /**
         * Created in the constructor with the activity as its context; onPreExecute configures and
         * shows it on the main thread before the background work starts.
         */
        final Dialog progressDialog;


        protected Void doInBackground(Void... voids) {
            // Assigns the shared static map, so code that reads UniversolClass.calendarMap after
            // this point gets the data for the language file chosen now.
            UniversolClass.calendarMap = CalendarLoader.loadCalendarMap(
                    AppPreferences.getLanguageFile(PreferenceActivity.this));
            return null;
        }

        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            Intent i = new Intent(PreferenceActivity.this, MainPage.class);
            // NEW_TASK together with CLEAR_TASK discards the existing back stack, so MainPage
            // starts fresh with the reloaded map and back does not return to this settings screen.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PreferenceActivity.this.startActivity(i);
        }

        protected void onPreExecute() {
            super.onPreExecute();
            // The title feature has to be requested before setContentView, otherwise the call
            // throws.
            this.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background leaves only the loading_dialog_item layout visible.
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back cannot close it while the map is loading.
            this.progressDialog.setCancelable(false);
            this.progressDialog.setContentView(R.layout.loading_dialog_item);
            Window window = this.progressDialog.getWindow();
            if (window != null) {
                // The 0.8 dim amount needs FLAG_DIM_BEHIND to take effect.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.8f);
            }
            this.progressDialog.show();
        }

        PreferenceLoadTask() {
            progressDialog = new Dialog(PreferenceActivity.this);
        }
    }

    // Highlights the card of the selected language and resets the other one.
    final void updateCardColors() {
        // The label of the card that is not selected; it is set to black after the branch.
        TextView otherLabel;

        // Any language value containing "native" selects the native card; every other value,
        // English included, takes the else branch.
        if (AppPreferences.getLanguage(this)
                .contains("native")) {

            nativeCard.setCardBackgroundColor(
                    AppUtils.getPrimaryDarkColor(this));
            englishCard.setCardBackgroundColor(Color.WHITE);

            nativeLabel.setTextColor(Color.WHITE);
            otherLabel = englishLabel;
        } else {

            englishCard.setCardBackgroundColor(
                    AppUtils.getPrimaryDarkColor(this));
            nativeCard.setCardBackgroundColor(Color.WHITE);

            englishLabel.setTextColor(Color.WHITE);
            otherLabel = nativeLabel;
        }

        otherLabel.setTextColor(Color.BLACK);

    }



    /**
     * Builds a loader for the native_advance ad unit id; NativeAdLoadedListener receives a loaded
     * ad and AdFailedListener a failure, and both get this activity.
     */
    private void loadNativeAd() {
        com.google.android.gms.ads.AdLoader.Builder adBuilder = new com.google.android.gms.ads.AdLoader.Builder(this,
                getResources()
                        .getString(R.string.native_advance));

        adBuilder.forUnifiedNativeAd(new NativeAdLoadedListener(
                this));


        adBuilder.withAdListener(new AdFailedListener(this));
        adBuilder.build()
                .loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Each call creates a new task, because an AsyncTask instance can execute only once.
     */
    public void startPreload(Context context) {
        new PreferenceLoadTask().execute();
    }

    /**
     * Delegates to AppUtils.restartApplication and passes this activity, not the given context.
     */
    public void applyTheme(Context context) {
        AppUtils.restartApplication(this);
    }

    public void finish() {
        super.finish();
    }


    protected void onCreate(Bundle bundle) {
        // The theme has to be set before super.onCreate and setContentView so that the views
        // inflated below use it.
        AppUtils.applyTheme(this);
        super.onCreate(bundle);
        setContentView(R.layout.prefs);

        this.chothSwitch = findViewById(R.id.choth);
        this.rashiSwitch = findViewById(R.id.rashi);
        this.ekadashiSwitch = findViewById(R.id.ekadashi);
        this.purnimaSwitch = findViewById(R.id.purnima);
        this.amavasSwitch = findViewById(R.id.amavas);
        this.englishCard = findViewById(R.id.english_language);
        this.nativeCard = findViewById(R.id.native_language);
        this.nativeLabel = findViewById(R.id.nativelable);
        this.englishLabel = findViewById(R.id.englable);
        notificationText = findViewById(R.id.notification_string);
        tithiContainer = findViewById(R.id.tithi_added_container);
        addTithiButton = findViewById(R.id.add_tithi_btn);
        addTithiText = findViewById(R.id.add_tithi_txt);

        addTithiButton.setOnClickListener(new TithiDialogClickListener(this));

        // Reads nativeCard, englishCard and both labels, so it must come after the findViewById
        // calls above.
        updateCardColors();

        this.nativeCard.setOnClickListener(new NativeLanguageClickListener(this));
        this.englishCard.setOnClickListener(new EnglishLanguageClickListener(this));

        this.themeGrid = findViewById(R.id.themegrid);
        this.themeAdapter = new ThemeColorAdapter(this,
                this.themeColors);
        this.themeGrid.setAdapter(this.themeAdapter);
        // The clicked grid position is handled by ListItemClickListener, which receives this
        // activity.
        this.themeGrid.setOnItemClickListener(new ListItemClickListener(this));

        Toolbar toolbar = findViewById(R.id.toolbar2);
        TextView actionbarTitle = toolbar.findViewById(R.id.actionbar_title);
        // Native-language users get the PanjikaStrings title; all others get the action_settings
        // resource.
        actionbarTitle.setText(
                (AppPreferences.isNativeLanguage(this))
                                ? PanjikaStrings.settings : getString(R.string.action_settings));
        toolbar.findViewById(R.id.back).setOnClickListener(
                new FinishClickListener(this));
        setSupportActionBar(toolbar);
        // When the language file name contains data.txt, the section titles, switch labels and
        // messages below replace the texts from the layout with PanjikaStrings values.
        if (AppPreferences.getLanguageFile(this)
                .contains("data.txt")) {

            ((TextView) findViewById(R.id.themesetingtitle))
                    .setText(PanjikaStrings.firstSettings);
            ((TextView) findViewById(R.id.notificationtitle))
                    .setText(PanjikaStrings.notificationSettings);
            ((TextView) findViewById(R.id.languagesettingtitie))
                    .setText(PanjikaStrings.language);

            this.chothSwitch
                    .setText(PanjikaStrings.chaturthi);
            this.rashiSwitch
                    .setText(PanjikaStrings.rashi);
            this.ekadashiSwitch.setText(
                    PanjikaStrings.ekadashi);
            this.purnimaSwitch.setText(
                    PanjikaStrings.purnima);
            this.amavasSwitch.setText(PanjikaStrings.newMoonLabel);
            this.notificationText
                    .setText(PanjikaStrings.notificationTimeMessage);
            this.addTithiText
                    .setText(PanjikaStrings.addTithiMessage);

        }

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        // Stored values are applied with setChecked before any OnCheckedChangeListener is
        // attached, so restoring the state here does not fire the listeners.
        this.chothEnabled = AppPreferences.isChothEnabled(this);
        this.rashiEnabled = AppPreferences.isRashiEnabled(this);

        ekadashiEnabled = AppPreferences.isEkadashiEnabled(this);
        purnimaEnabled = AppPreferences.isPoonamEnabled(this);
        amavasEnabled = AppPreferences.isAmavasyaEnabled(this);

        this.savedTheme = AppPreferences.getMainColor(this);
        this.chothSwitch.setChecked(this.chothEnabled);
        this.rashiSwitch.setChecked(this.rashiEnabled);
        this.ekadashiSwitch.setChecked(ekadashiEnabled);
        this.purnimaSwitch.setChecked(purnimaEnabled);
        this.amavasSwitch.setChecked(amavasEnabled);
        this.ekadashiSwitch.setOnCheckedChangeListener(new EkadashiToggleListener(this));

        purnimaSwitch.setOnCheckedChangeListener(
                new PurnimaToggleListener(this));
        amavasSwitch.setOnCheckedChangeListener(
                new AmavasToggleListener(this));
        chothSwitch.setOnCheckedChangeListener(
                new ChothToggleListener(this));
        rashiSwitch.setOnCheckedChangeListener(new RashiToggleListener(this));

        // Runs last, after every view and listener is set up; the tithi rows are built from
        // TithiHelper's current list.
        loadNativeAd();
        refreshTithiList();
    }

    /**
     * Rebuilds the tithi rows from scratch, and is public so it can be called again after the list
     * changes; emptying the container first keeps repeated calls from stacking duplicate rows.
     */
    public void refreshTithiList() {
        tithiContainer.removeAllViews();
        ArrayList<TithiItem> tithiList = TithiHelper.getTithiList(
                this);
        for (int i = 0; i < tithiList.size(); i++) {

            // Only items whose state contains the display-and-notify mode or the display-only mode
            // get a row; all other items are skipped.
            if (tithiList.get(i).state.contains(
                    TithiHelper.displayAndNotifyMode)
                    || tithiList.get(i).state.contains(
                    TithiHelper.displayOnlyMode)) {
                LinearLayout layout = (LinearLayout) getLayoutInflater().inflate(
                        R.layout.inflater_tithi, null);

                Switch mySwitch = layout.findViewById(R.id.tithi_switch);


                // The switch is on only for display-and-notify items; display-only rows show it
                // off.
                if (tithiList.get(i).state.contains(
                        TithiHelper.displayAndNotifyMode)) {
                    mySwitch.setChecked(true);
                } else {
                    mySwitch.setChecked(false);
                }


                String currentTithiName = tithiList.get(i).
                        title;


                mySwitch.setText(currentTithiName);

                // Both the key and the index passed to ItemCheckedListener come from i, the
                // position in the full TithiHelper list, not the count of rows shown.
                String key = TithiHelper.tithiNameKeys[i];
                mySwitch.setOnCheckedChangeListener(new ItemCheckedListener(
                        this, tithiList, i, key));

                tithiContainer.addView(layout);
            }
        }
    }

    // Schedules the restart broadcast for 07:02, today or tomorrow if that time has passed.
    public void scheduleDailyAlarm() {

        Intent intent = new Intent(UniversolClass.alarmAction);

        intent.setClass(this, RestartService.class);

        AlarmManager alarmManager = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);

        // Request code 0 with FLAG_CANCEL_CURRENT cancels any matching PendingIntent before this
        // one is created.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        // calendar is moved to 07:02 on today's date, and calendarNow keeps the current time;
        // seconds and milliseconds stay at their values from the call.
        Calendar calendar = Calendar.getInstance();
        Calendar calendarNow = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 2);

        long alarmTime = calendar.getTimeInMillis();
        long currentTime = calendarNow.getTimeInMillis();

        long futureInMillis;

        // At 09:30 the alarm time 07:02 today has passed, so a day is added and the alarm is
        // tomorrow at 07:02; at 06:00 it stays at 07:02 today.
        if (currentTime > alarmTime) {

            calendar.add(Calendar.DAY_OF_MONTH, 1);
            alarmTime = calendar.getTimeInMillis();
            // futureInMillis is a delay from now, and it is added back to System.currentTimeMillis
            // below, so the trigger lands at about alarmTime.
            futureInMillis = alarmTime - System.currentTimeMillis();
        } else {
            futureInMillis = alarmTime - System.currentTimeMillis();
        }

        // From M onward, setExactAndAllowWhileIdle lets the alarm fire in Doze; from KitKat up to
        // M setExact is used; below KitKat no alarm is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + futureInMillis, sender);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP,
                        System.currentTimeMillis() + futureInMillis, sender);
            }
        }
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

}
