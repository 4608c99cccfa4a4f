/*
 * Shows one zodiac sign's horoscope for today. onCreate reads the sign's name, letter and list
 * position from the launching intent, fills the header and sign image in the language the
 * preferences pick, and starts LoadRashifalTask with the position. The task shows a blocking
 * loading dialog and fetches the day's data from RashifalRepository off the main thread. On
 * success it fills five section rows and builds two share strings; on failure it shows a toast and
 * closes the screen. The dialog and the share strings are fields shared between the activity and
 * the task, and the dialog exists only once onPreExecute has run.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.data.RashifalData;
import com.brimetro.bengali.calendar.panjika.data.RashifalRepository;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class ChildTodayRashifalActivity extends AppCompatActivity {
    /**
     * Static, so each onCreate overwrites it with the newest screen's content pane.
     */
    static LinearLayout maincontentpane;
    /**
     * Static and public. onCreate sets it to the header text holding the sign name and today's
     * date.
     */
    public static TextView rashitext;
    String rashiName;
    /**
     * Lead-in label for the share trailer: the native share label or the share_via resource.
     */
    String header;
    TextView rashiLetter;
    TextView nativeLabel;
    TextView englishLabel;
    CardView languageToggle;
    /**
     * Sign index from the rashi_position extra. It picks the image name from rashilisteng and is
     * the only argument passed to the task.
     */
    private int rashi_position = 0;
    LinearLayout linearlayout_subtype_main;
    String[] rashi_list_eng;
    ImageView rashiImg;
    Context context;
    String data;
    /**
     * Created in onPreExecute; dismissed by onPostExecute or onDestroy, whichever runs.
     */
    private Dialog dialog;
    TextView actionbar_title;
    FabSpeedDial fabbutton;
    /**
     * Starts empty and is rebuilt by buildShareText after each successful load.
     */
    String shareData = "";
    /**
     * Null until the first successful load, unlike shareData, which starts as an empty string.
     */
    String finalShareData;
    /**
     * Display date in zero-padded day-month-year form.
     */
    String today;
    /**
     * Sign letter from the rashi_letter extra, shown in rashiLetter.
     */
    String msg;
    HashMap cache = new HashMap<>();
    private String[] rashikeys;

    /**
     * Requests a banner into the placeholder frame. onCreate calls it before the horoscope fetch
     * starts, so the ad does not wait on the data.
     */
    private void loadAd() {
        AdHelper.loadBanner(this, (FrameLayout) findViewById(R.id.fl_adplaceholder));
    }

    /**
     * The selected language label gets the primary dark background with white text, and the
     * other label gets the inverse.
     */
    private void updateLanguageToggle() {
        // A substring test: any stored language value containing "native" counts as native.
        // toggleLanguage writes exactly "native" or "eng".
        if (AppPreferences.getLanguage(this).contains("native")) {
            this.nativeLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
            this.nativeLabel.setTextColor(Color.WHITE);
            this.englishLabel.setBackgroundColor(Color.WHITE);
            this.englishLabel.setTextColor(AppUtils.getPrimaryDarkColor(this));
            return;
        }
        this.englishLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
        this.englishLabel.setTextColor(Color.WHITE);
        this.nativeLabel.setBackgroundColor(Color.WHITE);
        this.nativeLabel.setTextColor(AppUtils.getPrimaryDarkColor(this));
    }

    @Override
    protected void onDestroy() {
        // The loading dialog goes with the screen, so it does not leak; the task's later dismiss
        // then finds it closed and does nothing.
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applied before setContentView, so the inflated layout picks up the theme.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_today_rashifal);
        this.context = this;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        this.actionbar_title = (TextView) toolbar.findViewById(R.id.actionbar_title);
        this.languageToggle = (CardView) toolbar.findViewById(R.id.switchforlanguage);
        this.englishLabel = (TextView) toolbar.findViewById(R.id.eng_lbl);
        this.nativeLabel = (TextView) toolbar.findViewById(R.id.nativ_lbl);
        this.englishLabel.setOnClickListener(new ChildTodayRashifalEnglishClickListener(this));
        this.nativeLabel.setOnClickListener(new ChildTodayRashifalNativeClickListener(this));
        this.linearlayout_subtype_main = (LinearLayout) findViewById(R.id.linearlayout_subtype_main);
        this.rashikeys = getResources().getStringArray(R.array.rashikeys);
        loadAd();
        // The title follows AppPreferences.isNativeLanguage. The label and share settings below
        // instead test whether the stored language string contains "native".
        if (AppPreferences.isNativeLanguage(this)) {
            this.actionbar_title.setText(PanjikaStrings.todayHoroscope);
        } else {
            this.actionbar_title.setText(getString(R.string.rashiheader));
        }
        ImageView imageView = (ImageView) toolbar.findViewById(R.id.back);
        imageView.setOnClickListener(new ChildTodayRashifalBackClickListener(this));
        setSupportActionBar(toolbar);
        // Paints the toggle to match the stored language before any content loads.
        updateLanguageToggle();
        // Native mode takes its labels and sign list from PanjikaStrings; English mode takes them
        // from resources.
        if (AppPreferences.getLanguage(this.context).contains("native")) {
            ((TextView) findViewById(R.id.rashi)).setText(PanjikaStrings.jatak);
            this.header = PanjikaStrings.shareViaLabel;
            this.data = "rashi_data";
            this.rashi_list_eng = PanjikaStrings.horoscopeCategories;
        } else {
            this.header = getString(R.string.share_via);
            this.data = "rashi_data_eng";
            this.rashi_list_eng = getResources().getStringArray(R.array.rashikeys_fullName);
        }
        this.rashiImg = (ImageView) findViewById(R.id.rashiimg);
        rashitext = (TextView) findViewById(R.id.rashitext);
        this.rashiLetter = (TextView) findViewById(R.id.rashiLetter);
        this.fabbutton = (FabSpeedDial) findViewById(R.id.fabbutton);
        // The fetch in doInBackground formats its own date as year-month-day; this string is only
        // for display.
        this.today = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
        this.rashiName = getIntent().getStringExtra("Rashiname");
        this.msg = getIntent().getStringExtra("rashi_letter");
        // Defaults to 0, the first sign, when the extra is missing.
        this.rashi_position = getIntent().getIntExtra("rashi_position", 0);
        maincontentpane = (LinearLayout) findViewById(R.id.maincontentpane);
        this.fabbutton.setMenuListener(new ChildTodayRashifalFabMenuListener(this));
        String[] rashiNamesEng = getResources().getStringArray(R.array.rashilisteng);
        if (AppPreferences.getLanguage(this.context).contains("native")) {
            // Native header: sign name, the native measure word, a newline, then the date
            // localized through AppUtils.localizeText.
            rashitext.setText(this.rashiName + " " + PanjikaStrings.measure + "\n"
                    + AppUtils.localizeText(this.context, this.today));
        } else {
            rashitext.setText(this.rashiName + " " + getString(R.string.rashi) + "\n" + this.today);
        }
        // A position outside rashiNamesEng throws inside this block. The catch then also skips
        // starting the task, so no dialog or sections appear.
        try {
            this.rashiLetter.setText(this.msg);
            // the sign's drawable is named after its lower-cased English name
            this.rashiImg.setImageResource(getResources().getIdentifier(rashiNamesEng[this.rashi_position].toLowerCase(), "drawable", this.context.getPackageName()));
            // execute runs onPreExecute on the main thread at once, then doInBackground on a
            // worker with the boxed position as numArr[0].
            new LoadRashifalTask().execute(new Integer[]{Integer.valueOf(this.rashi_position)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flips the language and its data file together, then restarts through applyLanguage. The
     * toggle is repainted first.
     */
    public void toggleLanguage() {
        // Uses the same substring test as updateLanguageToggle, so a native-like value always
        // flips to exactly "eng".
        if (AppPreferences.getLanguage(this).contains("native")) {
            AppPreferences.setLanguage(this, "eng");
            AppPreferences.setLanguageFile(this, "data_eng.txt");
        } else {
            AppPreferences.setLanguage(this, "native");
            AppPreferences.setLanguageFile(this, "data.txt");
        }
        updateLanguageToggle();
        applyLanguage(this);
    }

    public void applyLanguage(Context context) {
        AppUtils.restartApplication(this);
    }

    /**
     * Rebuilds the section list. It clears linearLayout, then inflates one rashi_sub_type row per
     * icon, taking the title, text and icon at the same index. The order is positive, negative,
     * love, career, health, so RashifalRepository.sectionTitles needs at least five titles in that
     * order. For i = 2 the row gets titles[2], getLove() and ic_love. Rows are inflated through
     * the context field, so this must run after onCreate has set it.
     */
    public void populateSections(LinearLayout linearLayout, RashifalData rashifalData) {
        linearLayout.removeAllViews();
        String[] titles = RashifalRepository.sectionTitles;
        int[] icons = {R.drawable.ic_positiv, R.drawable.ic_negative, R.drawable.ic_love, R.drawable.ic_career, R.drawable.ic_health};
        String[] texts = {rashifalData.getPositive(), rashifalData.getNegative(), rashifalData.getLove(), rashifalData.getCareer(), rashifalData.getHealth()};
        for (int i = 0; i < icons.length; i++) {
            // Inflated without a parent, so the row's root layout parameters are not applied;
            // addView below gives it default ones.
            View inflate = LayoutInflater.from(context).inflate(R.layout.rashi_sub_type, null);
            ((TextView) inflate.findViewById(R.id.textViewRashiTypeTitle)).setText(titles[i]);
            ((TextView) inflate.findViewById(R.id.rashidescription)).setText(texts[i]);
            ((ImageView) inflate.findViewById(R.id.imageViewRashiTypeIcon)).setImageDrawable(getResources().getDrawable(icons[i]));
            linearLayout.addView(inflate);
        }
    }

    /**
     * Non-static inner task, so it reads and writes the enclosing activity's fields directly. Its
     * result is the day's data, or null on any failure.
     */
    public class LoadRashifalTask extends AsyncTask<Integer, RashifalData, RashifalData> {

        @Override
        protected RashifalData doInBackground(Integer... numArr) {
            RashifalData rashifalData = new RashifalData();
            try {
                // The repository is asked with a year-month-day date, unlike the day-month-year
                // strings that are shown and shared.
                String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                rashifalData = RashifalRepository.getDailyRashifal(ChildTodayRashifalActivity.this.context, numArr[0], format);
                return rashifalData;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(RashifalData rashifalData) {
            // dialog is non-null here, because onPreExecute created it on the main thread before
            // the fetch began.
            if (rashifalData != null) {
                ChildTodayRashifalActivity.this.linearlayout_subtype_main.removeAllViews();
                ChildTodayRashifalActivity childTodayRashifalActivity = ChildTodayRashifalActivity.this;
                childTodayRashifalActivity.populateSections(childTodayRashifalActivity.linearlayout_subtype_main, rashifalData);
                // The text passed is the toolbar title set in onCreate, either the native
                // horoscope label or the rashiheader string.
                buildShareText(rashifalData, ChildTodayRashifalActivity.this.actionbar_title.getText().toString());
                ChildTodayRashifalActivity.this.dialog.dismiss();
                return;
            }
            // Failure path. The dialog is dismissed before finish so it does not outlive the
            // screen, and the screen closes without showing sections.
            Toast.makeText(ChildTodayRashifalActivity.this.context, "Network Problem, Please Try Again Later...", Toast.LENGTH_LONG).show();
            ChildTodayRashifalActivity.this.dialog.dismiss();
            ChildTodayRashifalActivity.this.finish();
        }

        // shareData is plain text; finalShareData wraps headings in '*' for bold markup
        public void buildShareText(RashifalData rashifalData, String str) {
            String[] titles = RashifalRepository.sectionTitles;
            String[] texts = {rashifalData.getPositive(), rashifalData.getNegative(), rashifalData.getLove(), rashifalData.getCareer(), rashifalData.getHealth()};
            ChildTodayRashifalActivity childTodayRashifalActivity = ChildTodayRashifalActivity.this;
            // Both strings are reset first, so a repeat call replaces the text instead of
            // appending to the previous one.
            childTodayRashifalActivity.shareData = "";
            childTodayRashifalActivity.finalShareData = "";
            // Zero-padded day-month-year. The native branch localizes it through
            // AppUtils.localizeText; the English branch uses it as is.
            String format = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
            // Each branch appends two lines to both strings: a sign header framed by ✹, and a date
            // line whose label is wrapped in '*'. shareData therefore carries that markup too. For
            // English and sign Aries, shareData begins "✹ Aries " + rashi + " " + rashiheader + "
            // ✹ \n" and then "*" + date + "* : " + the date + "\n\n".
            if (AppPreferences.isNativeLanguage(ChildTodayRashifalActivity.this)) {
                ChildTodayRashifalActivity childTodayRashifalActivity2 = ChildTodayRashifalActivity.this;
                StringBuilder sb = new StringBuilder();
                sb.append(ChildTodayRashifalActivity.this.shareData);
                sb.append("✹ ");
                sb.append(ChildTodayRashifalActivity.this.rashiName);
                sb.append(" ");
                sb.append(PanjikaStrings.measure);
                sb.append(" ");
                sb.append(PanjikaStrings.todayHoroscope);
                sb.append(" ✹ \n");
                childTodayRashifalActivity2.shareData = sb.toString();
                ChildTodayRashifalActivity childTodayRashifalActivity3 = ChildTodayRashifalActivity.this;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(ChildTodayRashifalActivity.this.finalShareData);
                // Unlike shareData, finalShareData wraps the whole header line in '*'.
                sb2.append("*✹ ");
                sb2.append(ChildTodayRashifalActivity.this.rashiName);
                sb2.append(" ");
                sb2.append(PanjikaStrings.measure);
                sb2.append(" ");
                sb2.append(PanjikaStrings.todayHoroscope);
                sb2.append(" ✹* \n");
                childTodayRashifalActivity3.finalShareData = sb2.toString();
                ChildTodayRashifalActivity childTodayRashifalActivity4 = ChildTodayRashifalActivity.this;
                StringBuilder sb3 = new StringBuilder();
                sb3.append(ChildTodayRashifalActivity.this.shareData);
                sb3.append("*");
                sb3.append(PanjikaStrings.above);
                sb3.append("* : ");
                sb3.append(AppUtils.localizeText(ChildTodayRashifalActivity.this, format));
                sb3.append("\n\n");
                childTodayRashifalActivity4.shareData = sb3.toString();
                ChildTodayRashifalActivity childTodayRashifalActivity5 = ChildTodayRashifalActivity.this;
                StringBuilder sb4 = new StringBuilder();
                sb4.append(ChildTodayRashifalActivity.this.finalShareData);
                sb4.append("*");
                sb4.append(PanjikaStrings.above);
                sb4.append("* : ");
                sb4.append(AppUtils.localizeText(ChildTodayRashifalActivity.this, format));
                sb4.append("\n\n");
                childTodayRashifalActivity5.finalShareData = sb4.toString();
            } else {
                ChildTodayRashifalActivity childTodayRashifalActivity6 = ChildTodayRashifalActivity.this;
                StringBuilder sb5 = new StringBuilder();
                sb5.append(ChildTodayRashifalActivity.this.shareData);
                sb5.append("✹ ");
                sb5.append(ChildTodayRashifalActivity.this.rashiName);
                sb5.append(" ");
                sb5.append(ChildTodayRashifalActivity.this.getString(R.string.rashi));
                sb5.append(" ");
                sb5.append(ChildTodayRashifalActivity.this.getString(R.string.rashiheader));
                sb5.append(" ✹ \n");
                childTodayRashifalActivity6.shareData = sb5.toString();
                ChildTodayRashifalActivity childTodayRashifalActivity7 = ChildTodayRashifalActivity.this;
                StringBuilder sb6 = new StringBuilder();
                sb6.append(ChildTodayRashifalActivity.this.finalShareData);
                sb6.append("*✹ ");
                sb6.append(ChildTodayRashifalActivity.this.rashiName);
                sb6.append(" ");
                sb6.append(ChildTodayRashifalActivity.this.getString(R.string.rashi));
                sb6.append(" ");
                sb6.append(ChildTodayRashifalActivity.this.getString(R.string.rashiheader));
                sb6.append(" ✹* \n");
                childTodayRashifalActivity7.finalShareData = sb6.toString();
                ChildTodayRashifalActivity childTodayRashifalActivity8 = ChildTodayRashifalActivity.this;
                StringBuilder sb7 = new StringBuilder();
                sb7.append(ChildTodayRashifalActivity.this.shareData);
                sb7.append("*");
                sb7.append(ChildTodayRashifalActivity.this.getString(R.string.date));
                sb7.append("* : ");
                sb7.append(format);
                sb7.append("\n\n");
                childTodayRashifalActivity8.shareData = sb7.toString();
                ChildTodayRashifalActivity childTodayRashifalActivity9 = ChildTodayRashifalActivity.this;
                StringBuilder sb8 = new StringBuilder();
                sb8.append(ChildTodayRashifalActivity.this.finalShareData);
                sb8.append("*");
                sb8.append(ChildTodayRashifalActivity.this.getString(R.string.date));
                sb8.append("* : ");
                sb8.append(format);
                sb8.append("\n\n");
                childTodayRashifalActivity9.finalShareData = sb8.toString();
            }
            // Five section blocks, one per text. shareData gets "✦ title \n" and then the text.
            // finalShareData gets " *✦  title✦* \n", with a leading space and two spaces after the
            // first ✦. Each block ends with a blank line.
            for (int i = 0; i < 5; i++) {
                ChildTodayRashifalActivity childTodayRashifalActivity10 = ChildTodayRashifalActivity.this;
                StringBuilder sb9 = new StringBuilder();
                sb9.append(ChildTodayRashifalActivity.this.shareData);
                sb9.append("✦ ");
                sb9.append(titles[i]);
                sb9.append(" \n");
                sb9.append(texts[i]);
                sb9.append("\n\n");
                childTodayRashifalActivity10.shareData = sb9.toString();
                ChildTodayRashifalActivity childTodayRashifalActivity11 = ChildTodayRashifalActivity.this;
                StringBuilder sb10 = new StringBuilder();
                sb10.append(ChildTodayRashifalActivity.this.finalShareData);
                sb10.append(" *✦  ");
                sb10.append(titles[i]);
                sb10.append("✦* \n");
                sb10.append(texts[i]);
                sb10.append("\n\n");
                childTodayRashifalActivity11.finalShareData = sb10.toString();
            }
            // Both strings end with the same trailer: the header label, the app name in double
            // quotes, a newline, then the short link, with no final newline.
            ChildTodayRashifalActivity childTodayRashifalActivity12 = ChildTodayRashifalActivity.this;
            StringBuilder sb11 = new StringBuilder();
            sb11.append(ChildTodayRashifalActivity.this.shareData);
            sb11.append(ChildTodayRashifalActivity.this.header);
            sb11.append(" \"");
            sb11.append(ChildTodayRashifalActivity.this.getString(R.string.app_name));
            sb11.append("\" \n");
            sb11.append(ChildTodayRashifalActivity.this.getString(R.string.app_short_url));
            childTodayRashifalActivity12.shareData = sb11.toString();
            ChildTodayRashifalActivity childTodayRashifalActivity13 = ChildTodayRashifalActivity.this;
            StringBuilder sb12 = new StringBuilder();
            sb12.append(ChildTodayRashifalActivity.this.finalShareData);
            sb12.append(ChildTodayRashifalActivity.this.header);
            sb12.append(" \"");
            sb12.append(ChildTodayRashifalActivity.this.getString(R.string.app_name));
            sb12.append("\" \n");
            sb12.append(ChildTodayRashifalActivity.this.getString(R.string.app_short_url));
            childTodayRashifalActivity13.finalShareData = sb12.toString();
        }

        @Override
        protected void onPreExecute() {
            // Builds the loading dialog that covers the fetch. Everything here runs on the main
            // thread before doInBackground starts.
            ChildTodayRashifalActivity.this.dialog = new Dialog(ChildTodayRashifalActivity.this);
            // The title feature must be requested before setContentView, or the framework throws.
            ChildTodayRashifalActivity.this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background means only the loading layout's own content is drawn
            // over the dimmed screen.
            ChildTodayRashifalActivity.this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Not cancelable, so back cannot close it; only onPostExecute or onDestroy dismisses
            // it.
            ChildTodayRashifalActivity.this.dialog.setCancelable(false);
            ChildTodayRashifalActivity.this.dialog.setContentView(R.layout.loading_dialog_item);
            Window window = ChildTodayRashifalActivity.this.dialog.getWindow();
            if (window != null) {
                // setDimAmount only takes effect with FLAG_DIM_BEHIND set. 0.8 dims the content
                // behind strongly.
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.8f);
            }
            // loading_dialog_item must contain app_logo, or this lookup is null and the post below
            // throws.
            ImageView imageView = (ImageView) ChildTodayRashifalActivity.this.dialog.findViewById(R.id.app_logo);
            // post queues the animation on the main thread, so it runs only after show below has
            // been called.
            imageView.post(new ChildTodayRashifalImageAnimationRunnable(this, imageView));
            ChildTodayRashifalActivity.this.dialog.show();
        }
    }
}
