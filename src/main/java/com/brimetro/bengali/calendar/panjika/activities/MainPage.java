/*
 * Runs the app's home screen, which shows a month grid of the Bengali panjika and opens the other
 * screens from a side drawer. onCreate sets up ads, the SQLite tables, the shared day map in
 * UniversolClass and the toolbar views. Near its end, reloadWidget calls setupCalendar, which
 * builds a CalendarAdapter for the current month. The adapter turns each grid position into a
 * "day-COLOR-MonthName-year" cell and looks up its "d-M-yyyy" key in both the static database and
 * UniversolClass.calendarMap, then styles the cell from what it finds. Tapping a cell that has
 * details reaches navigateToPanchang, which opens PanchangDetails with that key, and the stored
 * language preference chooses the labels on every screen part.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.Manifest;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.calenders.Choghadiya;
import com.brimetro.bengali.calendar.panjika.activities.calenders.PanchangDetails;
import com.brimetro.bengali.calendar.panjika.activities.notes.NoteListActivity;
import com.brimetro.bengali.calendar.panjika.activities.notes.ViewNote;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.Rashifal;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.TodayRashiFal;
import com.brimetro.bengali.calendar.panjika.animation.PlaceholderFrame;
import com.brimetro.bengali.calendar.panjika.ui.MonthAdapter;
import com.brimetro.bengali.calendar.panjika.data.CalendarLoader;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.support.NotificationExtras;
import com.brimetro.bengali.calendar.panjika.widgets.Widget_Panchang;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

/**
 * The activity is its own drawer item listener and rewarded video listener, so the empty callbacks
 * further down exist only to satisfy those interfaces.
 */
public class MainPage extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener,
        com.google.android.gms.ads.reward.RewardedVideoAdListener {
    /**
     * This is shared statically so that the adapter's per-cell note queries can reach it. It is
     * closed and reopened each time setupCalendar or createTables runs.
     */
    public static SQLiteDatabase database;
    /**
     * Name of the extra that handleLaunchIntent reads to decide which screen to open at launch.
     */
    public static String loadIdKey = "load_id";
    /**
     * Assigned in onCreate and read by getAppContext, so it stays null until the first MainPage
     * has been created.
     */
    private static MainPage instance;
    Dialog loadingDialog;
    Context context;
    private TextView monthTitle;
    /**
     * CalendarAdapter.getView writes this for every cell it draws. After a layout pass it holds
     * the "d-M-yyyy" key of the last cell rendered, not a date the user picked.
     */
    String selectedDate;
    InterstitialAd interstitialAd;
    String[] nativeMonthNames;
    String[] englishMonthNames;
    ImageButton prevButton;
    ImageButton nextButton;
    private GridView calendarGrid;
    private Calendar calendar;
    private CalendarAdapter calendarAdapter;
    /**
     * Passed to requestPermissions and compared again in onRequestPermissionsResult to recognise
     * the reply.
     */
    private int storagePermissionRequestCode = 23;
    /**
     * Parses the "day-MonthName-year" text taken from a cell tag in navigateToPanchang. When
     * parsing a MMM field, SimpleDateFormat accepts full month names such as "February" as well as
     * short ones.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    private com.google.android.gms.ads.reward.RewardedVideoAd rewardedVideoAd;
    /**
     * Set to displayYear each time showMonthPicker opens.
     */
    int selectedYear;
    /**
     * This is the one-based month (1 = January), and displayYear the full year, of the month shown
     * when setupCalendar ran. showMonthPicker reads both to preselect its year card and month.
     */
    int displayMonth;
    int displayYear;
    TextView nativeLabel;
    TextView englishLabel;
    CardView languageSwitch;
    TextView titleText;
    /**
     * Created in setupCalendar before the adapter, and used by the adapter's getView to load
     * festival images.
     */
    AppUtils imageHelper;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;

    /**
     * Builds a non-cancelable exit confirmation with a banner ad inside it. The Yes handler is
     * given this activity, and the No handler is also given the dialog to dismiss.
     */
    private void showExitDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.exit_dialog);
        CardView yesButton = dialog.findViewById(R.id.yesbtn);
        CardView noButton = dialog.findViewById(R.id.nobtn);
        TextView yesText = dialog.findViewById(R.id.yestxt);
        TextView noText = dialog.findViewById(R.id.notxt);
        TextView messageText = dialog.findViewById(R.id.msg);
        String noLabel;
        // The language is tested with contains("native"), which matches the "native" value that
        // toggleLanguage stores; anything else, such as "eng", takes the resource strings.
        if (AppPreferences.getLanguage(this).contains("native")) {
            messageText.setText(PanjikaStrings.exitConfirmMessage);
            yesText.setText(PanjikaStrings.yesLabel);
            noLabel = PanjikaStrings.noLabel;
        } else {
            messageText.setText(getString(R.string.exit_msg));
            yesText.setText(getString(R.string.YesString));
            noLabel = getString(R.string.NoString);
        }

        noText.setText(noLabel);
        FrameLayout adContainer = dialog.findViewById(R.id.ad_framecontainer);
        yesButton.setOnClickListener(new MainPageCloseListener(this));
        noButton.setOnClickListener(new MainPageDismissListener(this, dialog));
        AdHelper.loadBanner(this, adContainer);
        dialog.show();
    }

    /**
     * Localizes the week header and the title, wires the month arrows, reopens the database and
     * fills the grid with the current month. It calls setToolbarTitle, so titleText must already
     * be bound, and database.close, so database must be non-null. onCreate meets both by binding
     * titleText and running createTables before reloadWidget calls this.
     */
    private void setupCalendar() {
        context = this;
        imageHelper = new AppUtils(context);
        if (AppPreferences.getLanguage(context).contains("native")) {
            // In native mode both arrays point to the same Bengali month list, so the month picker
            // and the grid title show the same names.
            englishMonthNames = nativeMonthNames = PanjikaStrings.bengaliMonths;
            setToolbarTitle(PanjikaStrings.panji);
            ((TextView) findViewById(R.id.sun)).setText(PanjikaStrings.sunWeekday);
            ((TextView) findViewById(R.id.mon)).setText(PanjikaStrings.moonWeekday);
            ((TextView) findViewById(R.id.tue)).setText(PanjikaStrings.marsWeekday);
            ((TextView) findViewById(R.id.wed)).setText(PanjikaStrings.mercuryWeekday);
            ((TextView) findViewById(R.id.thu)).setText(PanjikaStrings.jupiterWeekday);
            ((TextView) findViewById(R.id.fri)).setText(PanjikaStrings.venusWeekday);
            ((TextView) findViewById(R.id.set)).setText(PanjikaStrings.saturnWeekday);
        } else {
            nativeMonthNames = getResources().getStringArray(R.array.monthshindi);
            englishMonthNames = getResources().getStringArray(R.array.months_eng);
            setToolbarTitle(getString(R.string.calenderheader));
        }

        monthTitle = findViewById(R.id.currentMonth);
        prevButton = findViewById(R.id.prevMonth);
        nextButton = findViewById(R.id.nextMonth);
        MainPageMonthNavListener monthNavigationListener = new MainPageMonthNavListener(this);
        prevButton.setOnClickListener(monthNavigationListener);
        nextButton.setOnClickListener(monthNavigationListener);
        database.close();
        database = openOrCreateDatabase("Cal_app", MODE_PRIVATE, null);
        // Calendar.MONTH counts from 0, so March gives 2 and displayMonth stores 3, the one-based
        // form CalendarAdapter expects.
        calendar = Calendar.getInstance(Locale.getDefault());
        displayMonth = calendar.get(Calendar.MONTH) + 1;
        displayYear = calendar.get(Calendar.YEAR);
        calendarGrid = findViewById(R.id.calendar);
        calendarAdapter = new CalendarAdapter(context, displayMonth, displayYear);
        calendarGrid.setAdapter(calendarAdapter);
    }

    /**
     * Shows a non-cancelable splash with the background dimmed to 0.8 while onCreate works;
     * onCreate dismisses it just before reloadWidget.
     */
    private void showLoadingDialog() {
        loadingDialog = new Dialog(this);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setCancelable(false);
        loadingDialog.setContentView(R.layout.loading_dialog_item);
        Window window = loadingDialog.getWindow();
        if (window != null) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.8f);
        }

        ImageView appLogo = loadingDialog.findViewById(R.id.app_logo);
        // Posting hands the pulse runnable to the logo view's message queue instead of running it
        // inside onCreate.
        appLogo.post(new MainPageLogoPulseRunnable(this, appLogo));
        loadingDialog.show();
    }

    /**
     * Only the read permission is checked here, although requestStoragePermissions asks for read
     * and write together.
     */
    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Starts a rewarded-video load. The donate item shows the ad once isLoaded is true, and
     * onRewardedVideoAdClosed calls this again so a new ad is requested after each one.
     */
    private void showRewardAd() {
        rewardedVideoAd.loadAd(getResources().getString(R.string.reward_video_id),
                new AdRequest.Builder().build());
    }

    /**
     * Opens the private "Cal_app" database and makes sure the three tables exist. IF NOT EXISTS
     * keeps the existing note and horoscope rows on every launch.
     */
    private void createTables() {
        if (database != null) {
            database.close();
        }
        database = openOrCreateDatabase("Cal_app", MODE_PRIVATE, null);
        // The adapter finds notes by an exact ev_date match with its "d-M-yyyy" key such as
        // "24-2-2019", so a note shows on the grid only if its date is stored in that form.
        database.execSQL("CREATE TABLE IF NOT EXISTS note_data (_id integer primary key AUTOINCREMENT, ev_date varchar,ev_name varchar,ev_desc varchar);");
        // rashi_data and rashi_data_eng have identical columns.
        database.execSQL("CREATE TABLE IF NOT EXISTS rashi_data (_id integer primary key, rashi_date varchar,rashi_name varchar,rashi_title varchar,rashi_desc varchar);");
        database.execSQL("CREATE TABLE IF NOT EXISTS rashi_data_eng (_id integer primary key, rashi_date varchar,rashi_name varchar,rashi_title varchar,rashi_desc varchar);");
    }

    private void loadBannerAd() {
        AdHelper.loadBanner(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
    }

    /**
     * Asks for read and write storage access in one system request under
     * storagePermissionRequestCode.
     */
    private void requestStoragePermissions() {
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, storagePermissionRequestCode);
    }

    private void reserved() {
    }

    /**
     * Gives the label of the active language the theme's dark primary colour with white text, and
     * gives the other label a white background with the dark primary text colour.
     */
    private void updateLanguageHighlight() {
        TextView otherLabel;
        if (AppPreferences.getLanguage(this).contains("native")) {
            nativeLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
            nativeLabel.setTextColor(Color.WHITE);
            englishLabel.setBackgroundColor(Color.WHITE);
            otherLabel = englishLabel;
        } else {
            englishLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
            englishLabel.setTextColor(Color.WHITE);
            nativeLabel.setBackgroundColor(Color.WHITE);
            otherLabel = nativeLabel;
        }

        otherLabel.setTextColor(AppUtils.getPrimaryDarkColor(this));
    }

    /**
     * Opens a cancelable picker with year cards for 2018 to 2020 and a month grid. The card that
     * matches displayYear is highlighted; when displayYear is outside that range, no branch
     * recolours the cards. One monthPickListener is passed to the MonthAdapter and to all three
     * year listeners.
     */
    final void showMonthPicker() {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.month_selection_dialog);
        GridView monthGrid = dialog.findViewById(R.id.month_grid);
        selectedYear = displayYear;
        CardView card2018 = dialog.findViewById(R.id.year2018btn);
        CardView card2019 = dialog.findViewById(R.id.year2019btn);
        CardView card2020 = dialog.findViewById(R.id.year2020btn);
        TextView label2018 = dialog.findViewById(R.id.year2018txt);
        TextView label2019 = dialog.findViewById(R.id.year2019txt);
        TextView label2020 = dialog.findViewById(R.id.year2020txt);
        label2018.setText(AppUtils.localizeText(context, "2018"));
        label2019.setText(AppUtils.localizeText(context, "2019"));
        label2020.setText(AppUtils.localizeText(context, "2020"));
        MainPageMonthPickListener monthPickListener = new MainPageMonthPickListener(this, dialog);
        if (displayYear == 2018) {
            card2018.setBackgroundColor(AppUtils.getPrimaryDarkColor(context));
            label2018.setTextColor(Color.WHITE);
            card2019.setBackgroundColor(Color.WHITE);
            label2019.setTextColor(Color.BLACK);
            card2020.setBackgroundColor(Color.WHITE);
            label2020.setTextColor(Color.BLACK);
        } else if (displayYear != 2019) {
            if (displayYear == 2020) {
                card2018.setBackgroundColor(Color.WHITE);
                label2018.setTextColor(Color.BLACK);
                card2019.setBackgroundColor(Color.WHITE);
                label2019.setTextColor(Color.BLACK);
                card2020.setBackgroundColor(AppUtils.getPrimaryDarkColor(context));
                label2020.setTextColor(Color.WHITE);
            }
        } else {
            card2018.setBackgroundColor(Color.WHITE);
            label2018.setTextColor(Color.BLACK);
            card2019.setBackgroundColor(AppUtils.getPrimaryDarkColor(context));
            label2019.setTextColor(Color.WHITE);
            card2020.setBackgroundColor(Color.WHITE);
            label2020.setTextColor(Color.BLACK);
        }

        // All three year listeners share the same cards, labels, month listener and grid.
        card2018.setOnClickListener(new MainPageYear2018Listener(this, card2018,
                label2018, card2019, label2019, card2020, label2020,
                monthPickListener, monthGrid)
        );
        card2019.setOnClickListener(new MainPageYear2019Listener(this, card2018, label2018,
                card2019, label2019, card2020, label2020, monthPickListener, monthGrid));
        card2020.setOnClickListener(new MainPageYear2020Listener(this, card2018, label2018, card2019,
                label2019, card2020, label2020, monthPickListener, monthGrid));
        // In native mode englishMonthNames holds the Bengali names, as setupCalendar assigns them.
        monthGrid.setAdapter(new MonthAdapter(context, englishMonthNames, displayMonth,
                monthPickListener, true));
        dialog.show();
    }

    private void openNotes() {
        startActivity(new Intent(this, NoteListActivity.class));
        loadBannerAd();
    }

    /**
     * Replaces the grid adapter with one built for month (1 to 12) and year. Every cell is
     * rebuilt, and the note and day-map lookups run again.
     */
    void showMonth(int month, int year) {
        calendarAdapter = new CalendarAdapter(context, month, year);
        // Moves calendar to the new month and keeps its current day of month; Calendar takes a
        // zero-based month, hence month - 1.
        calendar.set(year, month - 1, calendar.get(Calendar.DAY_OF_MONTH));
        calendarAdapter.notifyDataSetChanged();
        calendarGrid.setAdapter(calendarAdapter);
    }

    /**
     * Picks the first screen from the load_id extra of the launch intent. An intent with extras
     * but no load_id reads 0 and opens today's panchang. An intent with no extras throws on
     * getExtras().getInt, and the empty catch leaves the main page showing.
     */
    private void handleLaunchIntent(Intent intent) {
        try {
            int loadId = intent.getExtras().getInt(loadIdKey);
            if (loadId == 2358) {
                openTodayRashi();
            } else if (loadId == 2343) {
                // The note id is forwarded unchanged to ViewNote under the same extra name.
                int noteId = intent.getExtras().getInt("note_id");
                startActivity(new Intent(this, ViewNote.class).putExtra("note_id", noteId));
            } else {
                // This produces today's date as an unpadded key with ASCII digits, for example
                // "5-3-2019", as PanchangDetails is given elsewhere.
                openPanchang(new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(new Date()));
            }
        } catch (Exception e) {
        }

    }

    /**
     * Maps each drawer item to its screen and then closes the drawer. Items not listed, such as
     * today_calender, only close it.
     */
    private void onDrawerItemSelected(int itemId) {
        Intent intent;
        switch (itemId) {
            case R.id.choghadiya:
                openChoghadiya();
                break;
            case R.id.contactus:
                intent = new Intent(this, ContactUs.class);
                startActivity(intent);
                break;
            // Shows the rewarded ad if one is ready. Otherwise it starts loading one, so a later
            // tap can show it.
            case R.id.donate_us:
                if (rewardedVideoAd.isLoaded()) {
                    rewardedVideoAd.show();
                    break;
                } else {
                    showRewardAd();
                    break;
                }
            case R.id.note:
                openNotes();
                loadBannerAd();
                break;
            case R.id.rashifal:
                openRashifal();
                break;
            case R.id.settings:
                intent = new Intent(this, PreferenceActivity.class);
                startActivity(intent);
                break;
            case R.id.today_panchang:
                openTodayPanchang();
                break;
            case R.id.today_rashi:
                openTodayRashi();
                break;
            case R.id.tyohar:
                intent = new Intent(this, Festivals.class);
                startActivity(intent);
                break;
        }


        ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
    }

    /**
     * Returns the application context of the most recently created MainPage. It throws if called
     * before any onCreate has set instance.
     */
    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    /**
     * Rebuilds the calendar grid, then broadcasts the app's custom update action for any receiver
     * registered for it.
     */
    private void reloadWidget() {
        setupCalendar();
        Intent intent = new Intent("com.brimetro.bengali.calendar.panjika.UpdateWidget");
        sendBroadcast(intent);
    }

    /**
     * Sets the drawer titles for the current language. It then calls onUpdate directly on a new
     * Widget_Panchang for every placed widget id, so the widgets are redrawn right away.
     */
    private void updateMenuTitles() {
        Menu menu = navigationView.getMenu();
        MenuItem item;
        String donateTitle;
        if (AppPreferences.getLanguage(this).contains("native")) {
            menu.findItem(R.id.today_panchang).setTitle(PanjikaStrings.dailyNewspaper);
            menu.findItem(R.id.today_calender).setTitle(PanjikaStrings.panji);
            menu.findItem(R.id.note).setTitle(PanjikaStrings.note);
            menu.findItem(R.id.choghadiya).setTitle(PanjikaStrings.chaughadiya);
            menu.findItem(R.id.today_rashi).setTitle(PanjikaStrings.todayHoroscope);
            menu.findItem(R.id.settings).setTitle(PanjikaStrings.settings);
            menu.findItem(R.id.tyohar).setTitle(PanjikaStrings.festival);
            menu.findItem(R.id.contactus).setTitle(PanjikaStrings.contactUsMessage);
            item = menu.findItem(R.id.donate_us);
            donateTitle = PanjikaStrings.donateUsMessage;
        } else {
            menu.findItem(R.id.today_panchang).setTitle(getString(R.string.dainikPanchang));
            menu.findItem(R.id.today_calender).setTitle(getString(R.string.calenderheader));
            menu.findItem(R.id.note).setTitle(getString(R.string.notetitle));
            menu.findItem(R.id.choghadiya).setTitle(getString(R.string.choghadiyaheader));
            menu.findItem(R.id.today_rashi).setTitle(getString(R.string.rashiheader));
            menu.findItem(R.id.settings).setTitle(getString(R.string.action_settings));
            menu.findItem(R.id.tyohar).setTitle(getString(R.string.tyohar));
            menu.findItem(R.id.contactus).setTitle(getString(R.string.contactusheader));
            item = menu.findItem(R.id.donate_us);
            donateTitle = getString(R.string.donateus);
        }

        item.setTitle(donateTitle);
        ComponentName componentName = new ComponentName(getApplication(), Widget_Panchang.class);
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(getApplication());
        int[] appWidgetIds = widgetManager.getAppWidgetIds(componentName);
        (new Widget_Panchang()).onUpdate(this, AppWidgetManager.getInstance(this), appWidgetIds);
    }

    /**
     * The context parameter is not used; the restart is started from this activity.
     */
    public void refreshLocale(Context context) {
        AppUtils.restartApplication(this);
    }

    @Override
    public void onRewarded(com.google.android.gms.ads.reward.RewardItem rewardItem) {
    }

    /**
     * titleText is bound in onCreate, so calling this any earlier throws.
     */
    public void setToolbarTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        onDrawerItemSelected(menuItem.getItemId());
        return true;
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
    }

    /**
     * Turns a cell date such as "24-February-2019" into the "24-2-2019" key that is sent in the
     * "date" extra. It then opens PanchangDetails and tries to show the interstitial.
     */
    public void navigateToPanchang(String text) {
        Date date;
        try {
            date = dateFormat.parse(text.trim());
        } catch (Exception e) {
            e.printStackTrace();
            date = null;
        }

        // This local format hides the field of the same name. The field parses the month name, and
        // this one writes the unpadded numeric key.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
        String dateKey = dateFormat.format(date);
        Intent intent = new Intent(context, PanchangDetails.class);
        intent.putExtra("date", dateKey);
        startActivity(intent);
        showInterstitial();
    }

    public void openPanchang(String date) {
        Intent intent = new Intent(this, PanchangDetails.class);
        intent.putExtra("date", date);
        startActivity(intent);
    }

    /**
     * Marks a drawer item as checked; onResume uses it to select today_calender.
     */
    public void checkMenuItem(int itemId) {
        navigationView.getMenu().findItem(itemId).setChecked(true);
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdOpened() {
    }

    @Override
    public void onRewardedVideoStarted() {
    }

    /**
     * Back first closes an open drawer, then pops fragments while more than one is on the back
     * stack, and only after that asks whether to exit.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            showExitDialog();
        }
    }

    /**
     * The order of steps matters here. createTables gives database a value before reloadWidget
     * reaches setupCalendar. The toolbar views are bound before updateLanguageHighlight and
     * setToolbarTitle use them. The day map is loaded before any grid cell is drawn.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.google.android.gms.ads.MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
        AppUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_page);
        showLoadingDialog();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        instance = this;
        if (!hasStoragePermission()) {
            requestStoragePermissions();
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new MainPageAdListener(this));
        rewardedVideoAd = com.google.android.gms.ads.MobileAds.getRewardedVideoAdInstance(this);
        rewardedVideoAd.setRewardedVideoAdListener(this);
        showInterstitial();
        showRewardAd();
        createTables();
        // The day map is shared through UniversolClass and parsed only when it is still null, from
        // the data file named by the language preference. Changing that file name later does not
        // reload a map that already exists.
        if (UniversolClass.calendarMap == null) {
            UniversolClass.calendarMap = CalendarLoader.loadCalendarMap(AppPreferences.getLanguageFile(this));
        }

        titleText = toolbar.findViewById(R.id.titleu8);
        languageSwitch = toolbar.findViewById(R.id.switchforlanguage);
        englishLabel = toolbar.findViewById(R.id.eng_lbl);
        nativeLabel = toolbar.findViewById(R.id.nativ_lbl);
        englishLabel.setOnClickListener(new MainPageEnglishClickListener(this));
        nativeLabel.setOnClickListener(new MainPageNativeClickListener(this));
        drawerLayout = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this,
                drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.setDrawerListener(toggle);
        toggle.syncState();
        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        handleLaunchIntent(getIntent());
        updateLanguageHighlight();
        updateMenuTitles();
        loadBannerAd();
        (new NotificationExtras(this)).schedule(NotificationExtras.channelId, NotificationExtras.channelName);
        reserved();
        // The splash is dismissed before reloadWidget, so the grid is built after it has gone.
        loadingDialog.dismiss();
        reloadWidget();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == storagePermissionRequestCode && grantResults.length > 0) {
            int result = grantResults[0];
        }

    }

    @Override
    protected void onResume() {
        // An error here, such as a missing menu item, is printed and ignored so that resuming goes
        // on.
        try {
            checkMenuItem(R.id.today_calender);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onResume();
    }

    /**
     * Flips the stored language between "native" and "eng" together with its data file ("data.txt"
     * or "data_eng.txt"). It then repaints the toolbar switch and calls refreshLocale.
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
        updateLanguageHighlight();
        refreshLocale(this);
    }

    /**
     * Requests a new ad as soon as one closes, so the donate item can have another ready.
     */
    @Override
    public void onRewardedVideoAdClosed() {
        showRewardAd();
    }

    @Override
    public void onRewardedVideoCompleted() {
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    /**
     * Shows the interstitial once a load has finished. Otherwise it only requests a new ad, which
     * a later call can then show.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }

    }

    public void openRashifal() {
        startActivity(new Intent(this, Rashifal.class));
        loadBannerAd();
    }

    public void openTodayRashi() {
        startActivity(new Intent(this, TodayRashiFal.class));
        loadBannerAd();
    }

    public void openChoghadiya() {
        startActivity(new Intent(this, Choghadiya.class));
        loadBannerAd();
    }

    public void openTodayPanchang() {
        startActivity(new Intent(this, PanchangDetails.class));
        loadBannerAd();
    }

    /**
     * Holds one grid cell's views while getView styles it; getView stores it as the cell view's
     * tag.
     */
    static class DayViewHolder {
        TextView dateText;
        TextView infoText;
        TextView tithiText;
        ImageView festiveIcon;
        ImageView noteIcon;
        ImageView tithiIcon;
        /**
         * Starts true and is set false when the day map has no entry for the cell. onClick reads
         * it back through the cell tag to decide whether to open details.
         */
        boolean hasDetails;
        LinearLayout cellLayout;

        DayViewHolder() {
            hasDetails = true;
        }
    }

    /**
     * Feeds the month grid. The constructor builds the list of cell strings once. getView then
     * inflates and styles each cell from that string, the note table and the shared day map, and
     * onClick opens details for cells that have them. Being an inner class, it writes the
     * activity's selectedDate and monthTitle.
     */
    public class CalendarAdapter extends BaseAdapter implements View.OnClickListener {
        final MainPage mainPage = MainPage.this;
        private final Context context;
        /**
         * getView resets this for every cell to the cell's day-map entry; it is null when the map
         * has none.
         */
        com.brimetro.bengali.calendar.panjika.model.CalendarDay dayInfo;
        private final int month;
        private final String[] shortWeekdayNames = new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        private final String[] monthNames = new String[]{"January", "February", "March", "April",
                "May", "June", "July", "August", "September", "October", "November", "December"};
        /**
         * February is listed as 28 days. buildCells adds the leap day for a displayed February and
         * for the February cells that lead March.
         */
        private final int[] monthLengths = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        /**
         * Encoded cells whose count is always a multiple of seven, so the seven-column grid ends
         * on a full week.
         */
        private final List<String> cells;
        private int daysInMonth;
        private int startWeekday;
        /**
         * Day of month from the device clock at construction. It tags the matching cell BLUE in
         * whatever month is displayed.
         */
        private int today;
        private LayoutInflater inflater;

        /**
         * month is one-based. today is recorded before buildCells because buildCells compares each
         * day against it.
         */
        public CalendarAdapter(Context context, int month, int year) {
            this.context = context;
            cells = new ArrayList<>();
            this.month = month;
            Calendar now = Calendar.getInstance();
            setToday(now.get(Calendar.DAY_OF_MONTH));
            setStartWeekday(now.get(Calendar.DAY_OF_WEEK));
            buildCells(month, year);
        }

        // Each cell is encoded as "day-COLOR-MonthName-year"; GREY cells belong to the neighbouring months.
        private void buildCells(int monthNo, int yearNo) {
            // monthNo is one-based and becomes an index into monthNames and monthLengths.
            int monthIndex = monthNo - 1;
            daysInMonth = daysInMonthOf(monthIndex);
            GregorianCalendar gc = new GregorianCalendar(yearNo, monthIndex, 1);
            int prevMonthIndex = 11;
            int trailingYear;
            int trailingMonth;
            int prevMonthDays;
            int leadingYear;
            // The branches choose the previous month for the leading cells and the next month for
            // the trailing cells, crossing into the adjacent year at December and January. For
            // January, prevMonthIndex keeps its default of 11, so the lead comes from December of
            // yearNo - 1.
            if (monthIndex == 11) {
                prevMonthIndex = monthIndex - 1;
                prevMonthDays = daysInMonthOf(prevMonthIndex);
                leadingYear = yearNo;
                trailingYear = yearNo + 1;
                trailingMonth = 0;
            } else if (monthIndex == 0) {
                prevMonthDays = daysInMonthOf(11);
                leadingYear = yearNo - 1;
                trailingYear = yearNo;
                trailingMonth = 1;
            } else {
                prevMonthIndex = monthIndex - 1;
                prevMonthDays = daysInMonthOf(prevMonthIndex);
                leadingYear = yearNo;
                trailingYear = yearNo;
                trailingMonth = monthIndex + 1;
            }

            // The leading cells fill the weekdays before the 1st. DAY_OF_WEEK is 1 for Sunday, so
            // a month that starts on a Sunday gets none. For March 2019 the 1st is a Friday (6),
            // which gives a lead of 5.
            int lead = gc.get(Calendar.DAY_OF_WEEK) - 1;
            if (gc.isLeapYear(gc.get(Calendar.YEAR)) && monthNo == 2) {
                ++daysInMonth;
            }
            if (gc.isLeapYear(gc.get(Calendar.YEAR)) && prevMonthIndex == 1) {
                ++prevMonthDays;
            }

            int i;
            // Counts the last lead days of the previous month up to its end. For March 2019, with
            // 28 February days, this adds 24 to 28 February 2019.
            for (i = 0; i < lead; ++i) {
                cells.add(prevMonthDays - lead + 1 + i + "-GREY-" + monthName(prevMonthIndex) + "-" + leadingYear);
            }

            // Only the day equal to today is tagged BLUE. getView tests only GREY and WHITE, so a
            // BLUE cell is drawn at full opacity but does not update the month title.
            for (i = 1; i <= daysInMonth; ++i) {
                String colorTag;
                if (i == getToday()) {
                    colorTag = "-BLUE-";
                } else {
                    colorTag = "-WHITE-";
                }

                cells.add(i + colorTag + monthName(monthIndex) + "-" + yearNo);
            }

            i = 0;

            // cells.size() grows with each add, so i and the remainder rise together until the
            // remainder wraps to 0. For March 2019, 5 leading cells plus 31 days make 36, which
            // leaves a remainder of 1, and the loop adds April 1 to 6 to reach 42. A size already
            // divisible by seven adds nothing.
            while (i < cells.size() % 7) {
                ++i;
                cells.add(i + "-GREY-" + monthName(trailingMonth) + "-" + trailingYear);
            }

        }

        private String monthName(int index) {
            return monthNames[index];
        }

        private int daysInMonthOf(int index) {
            return monthLengths[index];
        }

        private void setToday(int day) {
            today = day;
        }

        public int getToday() {
            return today;
        }

        public void setStartWeekday(int weekday) {
            startWeekday = weekday;
        }

        @Override
        public int getCount() {
            return cells.size();
        }

        @Override
        public String getItem(int position) {
            return cells.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Inflates a fresh cell for every position without reusing the passed-in view, and runs
         * one note query per cell. Styling is applied in layers: the base background, then full or
         * new moon, then Ekadashi, then Sankat Chaturthi, so a later match overrides an earlier
         * icon and background; the today highlight comes last.
         */
        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            dayInfo = null;
            inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.day_gridcell, viewGroup, false);
            DayViewHolder holder = new DayViewHolder();
            holder.cellLayout = view.findViewById(R.id.gridbutton);
            holder.dateText = view.findViewById(R.id.date);
            holder.tithiText = view.findViewById(R.id.tithi);
            holder.infoText = view.findViewById(R.id.info);
            holder.noteIcon = view.findViewById(R.id.noteimg);
            holder.tithiIcon = view.findViewById(R.id.tithiicon);
            holder.festiveIcon = view.findViewById(R.id.festiveimg);
            holder.infoText.setText("");
            holder.cellLayout.setOnClickListener(this);
            String cellValue = cells.get(position);
            // The split parts are day, colour tag, month name and year, for example
            // "24-GREY-February-2019".
            String[] cellParts = cellValue.split("-");
            String parsedDay = cellParts[0];
            String parsedMonth = cellParts[2];
            String parsedYear = cellParts[3];
            int monthNumber = 0;

            // Turns the month name back into its one-based number by scanning all twelve names; a
            // name that is not found leaves 0.
            for (int i = 0; i < monthNames.length; ++i) {
                if (monthNames[i].contains(parsedMonth)) {
                    monthNumber = i + 1;
                }
            }

            // Builds the unpadded key used for both the note query and the day map, for example
            // "24-2-2019".
            selectedDate = parsedDay + "-" + monthNumber + "-" + parsedYear;
            SimpleDateFormat dateFormat = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH);
            String todayStr = dateFormat.format(new Date());
            // Any row with this ev_date makes the note icon visible; only the count is used.
            Cursor cursor = database.rawQuery("select * from note_data where ev_date=?", new String[]{selectedDate});
            cursor.moveToFirst();
            if (cursor.getCount() > 0) {
                holder.noteIcon.setVisibility(View.VISIBLE);
            }
            cursor.close();

            holder.cellLayout.setBackgroundResource(R.drawable.datebackselector);
            // calendarMap is filled in onCreate, and it must be non-null before the grid draws.
            dayInfo = UniversolClass.calendarMap.get(selectedDate);
            // With no map entry, the cell shows the raw day number, no festive icon, and turns
            // details off.
            if (dayInfo == null) {
                holder.dateText.setText(parsedDay);
                holder.festiveIcon.setVisibility(View.GONE);
                holder.hasDetails = false;
            } else {
                holder.dateText.setText(AppUtils.localizeText(context, dayInfo.getFullDate().split("-")[0]));
                // A tithi of "-" means none and leaves the tithi line blank.
                if (dayInfo.getTithiNumber().trim().equals("-")) {
                    holder.tithiText.setText("");
                } else {
                    holder.tithiText.setText(AppUtils.localizeText(context, dayInfo.getTithiNumber()));
                }

                LinearLayout targetLayout;
                int backgroundRes;
                // amasOrPoonam holds "-" on ordinary days. Otherwise "1" selects the full moon
                // icon and background, and any other value selects the new moon ones.
                if (!dayInfo.getAmasOrPoonam().contains("-")) {
                    holder.tithiText.setText("");
                    holder.tithiIcon.setVisibility(View.VISIBLE);
                    if (dayInfo.getAmasOrPoonam().contains("1")) {
                        holder.tithiIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_purnima));
                        targetLayout = holder.cellLayout;
                        backgroundRes = R.drawable.purnima;
                    } else {
                        holder.tithiIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_amavashya));
                        targetLayout = holder.cellLayout;
                        backgroundRes = R.drawable.amas;
                    }

                    targetLayout.setBackgroundResource(backgroundRes);
                }

                if (dayInfo.getEkadashi().contains("1")) {
                    holder.tithiText.setText("");
                    holder.tithiIcon.setVisibility(View.VISIBLE);
                    holder.tithiIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_c_ekadashi));
                    holder.cellLayout.setBackgroundResource(R.drawable.ekadashi);
                }

                if (dayInfo.getSankatChaturthi().contains("1")) {
                    holder.tithiText.setText("");
                    holder.tithiIcon.setVisibility(View.VISIBLE);
                    holder.tithiIcon.setImageDrawable(getResources().getDrawable(R.drawable.ico_c_chaturthi));
                    holder.cellLayout.setBackgroundResource(R.drawable.chaturthi);
                }

                String festivalText;
                // Holiday and festival texts use "-" for none. Tabs are stripped and the two are
                // joined with a comma, so "A" and "B" give "A,B".
                if (dayInfo.getHolidays().equals("-")) {
                    festivalText = "";
                } else {
                    festivalText = dayInfo.getHolidays().replace("\t", "");
                }

                if (!dayInfo.getFestivalOrVrat().equals("-")) {
                    if (festivalText.length() > 0) {
                        festivalText += ",";
                    }

                    festivalText += dayInfo.getFestivalOrVrat().replace("\t", "");
                }

                holder.infoText.setText(festivalText);
                holder.infoText.setSelected(true);
            }

            // Sunday cells take the holiday colour. When dayInfo is null the getter throws, and
            // the empty catch leaves the default colours.
            try {
                if (dayInfo.getDayEnglish().replace("\t", "").equals("sun")) {
                    holder.dateText.setTextColor(getResources().getColor(R.color.holidayTextColor));
                    holder.tithiText.setTextColor(getResources().getColor(R.color.holidayTextColor));
                    holder.infoText.setTextColor(getResources().getColor(R.color.holidayTextColor));
                }
            } catch (Exception e) {
            }

            // A holiday also recolours the text. Any holiday or festival then builds a looping
            // slideshow with one frame per label.
            try {
                if (!dayInfo.getHolidays().equals("-")) {
                    holder.dateText.setTextColor(getResources().getColor(R.color.holidayTextColor));
                    holder.tithiText.setTextColor(getResources().getColor(R.color.holidayTextColor));
                    holder.infoText.setTextColor(getResources().getColor(R.color.holidayTextColor));
                }

                if (!dayInfo.getHolidays().equals("-") || !dayInfo.getFestivalOrVrat().equals("-")) {
                    String festivalText;
                    String festivalImageText;
                    if (dayInfo.getHolidays().equals("-")) {
                        festivalText = dayInfo.getFestivalOrVrat();
                        festivalImageText = dayInfo.getFestivalOrVratImages();
                    } else if (dayInfo.getFestivalOrVrat().equals("-")) {
                        festivalText = dayInfo.getHolidays();
                        festivalImageText = dayInfo.getHolidayImages();
                    } else {
                        // Labels and image names are joined in the same order, so label i and
                        // image i line up.
                        festivalText = dayInfo.getHolidays() + "," + dayInfo.getFestivalOrVrat();
                        festivalImageText = dayInfo.getHolidayImages() + "," + dayInfo.getFestivalOrVratImages();
                    }

                    String[] festivalLabels = festivalText.split(",");
                    String[] festivalImages = festivalImageText.split(",");
                    AnimationDrawable animationDrawable = new AnimationDrawable();
                    animationDrawable.setEnterFadeDuration(1000);
                    animationDrawable.setExitFadeDuration(1000);

                    // Frame i loads festivalImages[i]. A failed load, or a label with no image
                    // name, falls back to the app icon, so each label still gets a frame.
                    for (int i = 0; i < festivalLabels.length; ++i) {
                        try {
                            Bitmap bitmap = imageHelper.loadPngBitmap(festivalImages[i]);
                            imageHelper.loadJpgBitmap(festivalImages[i]);
                            animationDrawable.addFrame(new BitmapDrawable(getResources(), bitmap), 2000);
                        } catch (Exception imageException) {
                            Bitmap placeholder = BitmapFactory.decodeResource(getResources(), R.drawable.icon);
                            animationDrawable.addFrame(new BitmapDrawable(getResources(), placeholder), 2000);
                        }
                    }

                    // Each frame lasts 2000 ms, with 1000 ms fades, and the sequence repeats.
                    animationDrawable.setOneShot(false);

                    try {
                        holder.festiveIcon.setImageDrawable(animationDrawable);
                        holder.dateText.setDrawingCacheEnabled(true);
                        // One PlaceholderFrame is added after the label frames.
                        animationDrawable.addFrame(new PlaceholderFrame(this), 2000);
                        holder.festiveIcon.setVisibility(View.VISIBLE);
                        // The drawable is started directly and also through a runnable posted to
                        // the icon's queue.
                        holder.festiveIcon.post(new MainPageAnimationStarter(this, animationDrawable));
                        animationDrawable.start();
                    } catch (Exception animationError) {
                        animationError.printStackTrace();
                    }
                }
            } catch (Exception e) {
            }

            // The tag carries the cell date and, after "FFF", whether details exist for it.
            holder.cellLayout.setTag(parsedDay + "-" + parsedMonth + "-" + parsedYear + "FFF" + holder.hasDetails);
            // Cells from neighbouring months are faded to 20 percent opacity but keep their click
            // listener.
            if (cellParts[1].equals("GREY")) {
                view.setAlpha(0.2f);
            }

            // Every current-month cell rewrites the title, so the last one drawn wins. The year
            // comes from the day-map entry; without one, the exception falls back to the English
            // month name and Gregorian year taken from the cell.
            if (cellParts[1].equals("WHITE")) {
                try {
                    monthTitle.setText(nativeMonthNames[month - 1] + " - " + dayInfo.getYear());
                } catch (Exception e) {
                    monthTitle.setText(parsedMonth + " - " + parsedYear);
                }
            }

            monthTitle.setOnClickListener(new MainPageMonthTitleClickListener(this));
            // Today is matched on the full date key, so a GREY neighbour cell is highlighted as
            // well when today falls in it.
            if (selectedDate.equals(todayStr)) {
                holder.dateText.setTextColor(Color.WHITE);
                holder.noteIcon.setImageTintList(ColorStateList.valueOf(Color.WHITE));
                holder.infoText.setTextColor(Color.WHITE);
                holder.tithiText.setTextColor(Color.WHITE);
                holder.cellLayout.setBackgroundColor(AppUtils.getPrimaryDarkColor(context));
                Animation zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                Animation zoomOut = AnimationUtils.loadAnimation(context, R.anim.zoomout);
                // The second setAnimation replaces the first. Each listener is given the other
                // animation, so the two are linked in both directions.
                holder.cellLayout.setAnimation(zoomIn);
                holder.cellLayout.setAnimation(zoomOut);
                zoomOut.setAnimationListener(new LoopAnimationListener(this, holder, zoomIn));
                zoomIn.setAnimationListener(new RepeatAnimationListener(this, holder, zoomOut));
            }

            view.setTag(holder);
            return view;
        }

        /**
         * Opens details only when the flag after "FFF" in the tag is true; taps on cells without a
         * day-map entry are ignored.
         */
        @Override
        public void onClick(View view) {
            // The part before "FFF" is "day-MonthName-year", for example "24-February-2019", which
            // navigateToPanchang parses.
            String tagPart = ((String) view.getTag()).split("FFF")[0];
            if (((String) view.getTag()).split("FFF")[1].contains("true")) {
                navigateToPanchang(tagPart);
            }

        }
    }
}
