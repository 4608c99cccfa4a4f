/*
 * Shows the horoscope for one zodiac sign chosen by the intent extras, in three tabs for the
 * daily, monthly and yearly readings. onCreate reads the language preference to pick labels, names
 * and share wording, sets up the ads and the language toggle, builds the tabs and starts the daily
 * load. Each period runs in its own AsyncTask. The daily task asks RashifalRepository for today's
 * reading, while the monthly and yearly tasks fetch a JSON feed and pass every title and text
 * through translate. When a task finishes, it draws its rows and rewrites the shared shareText and
 * shareTextFormatted fields, so those fields hold the text of the last task to finish.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.data.RashifalData;
import com.brimetro.bengali.calendar.panjika.data.RashifalRepository;
import com.brimetro.bengali.calendar.panjika.data.JsonFetcher;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.squareup.picasso.Picasso;

import io.github.yavski.fabspeeddial.FabSpeedDial;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChildRashifalSingleActivity extends AppCompatActivity {
	TextView           actionBarTitle, engLabel, nativeLabel;
	ImageView          rashiImage;
	String             rashiName, shareVia;
	ProgressBar        progressBar;
	LinearLayout       todayLayout, weeklyLayout, monthlyLayout, yearlyLayout;
	HashMap dataMap = new HashMap();
	TextView rashiLetterView;
	InterstitialAd interstitialAd;
	String            shareText, shareTextFormatted;
	String[]          englishRashiNames, hindiRashiNames, rashiFullNames;
	Context           context;
	TextView          todayText, monthlyText, weeklyText, yearlyText, rashiTitleView;
	FabSpeedDial      fabMenu;
	String            todayLabel, weeklyLabel, monthlyLabel, yearlyLabel, sharePrefix;
	TabHost tabHost;
	String  rashiLetter;
	int     rashiPosition;
	CardView languageSwitch;
	String[] rashiKeys;

	/** Translation helper */
	public static String translate(String text) {
		// The "trans" strings of the reply's sentences are joined in order with no separator, so
		// sentences with "trans" values "A." and " B." give "A. B.". The request is made on the
		// calling thread, which is why the tasks call this only from doInBackground.
		StringBuilder builder = new StringBuilder();

		JsonFetcher jsonFetcher = new JsonFetcher();
		// The text is appended to translateUrl URL-encoded, so spaces, '&' and '#' reach the
		// translator. If the request fails or the reply has no "sentences" array, the exception is
		// caught and an empty string is returned.
		JSONObject obj = jsonFetcher.postJson(Rashifal.translateUrl + Uri.encode(text));

		JSONArray sentences = null;
		try {
			sentences = obj.getJSONArray("sentences");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (sentences != null) {
			Log.e("Rashi Length", sentences.length() + "");

			// An entry that is not an object or has no "trans" key is logged and skipped, and the
			// remaining sentences are still appended.
			for (int i = 0; i < sentences.length(); i++) {
				try {
					Log.d("Obj", sentences.get(i).toString());
					builder.append(((JSONObject) sentences.get(i)).getString("trans"));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		return builder.toString();
	}

	/**
	 * The banner goes into the placeholder frame of the activity layout, so this must run after
	 * setContentView.
	 */
	private void loadBannerAd() {
		FrameLayout frame = (FrameLayout) findViewById(R.id.fl_adplaceholder);
		AdHelper.loadBanner(this, frame);
	}

	/**
	 * The active language label gets the primary dark background with white text, and the other
	 * label gets a white background with primary dark text, so the two always look opposite.
	 */
	private void updateLanguageToggle() {
		TextView inactiveView;

		// Any stored language value containing "native" counts as the native language, and every
		// other value, including "eng", counts as English.
		if (AppPreferences.getLanguage(this).contains("native")) {
			nativeLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
			nativeLabel.setTextColor(Color.WHITE);
			engLabel.setBackgroundColor(Color.WHITE);
			inactiveView = engLabel;
		} else {
			engLabel.setBackgroundColor(AppUtils.getPrimaryDarkColor(this));
			engLabel.setTextColor(Color.WHITE);
			nativeLabel.setBackgroundColor(Color.WHITE);
			inactiveView = nativeLabel;
		}

		inactiveView.setTextColor(AppUtils.getPrimaryDarkColor(this));
	}

	/**
	 * Restarting the whole application reloads every screen, so strings that were picked from the
	 * language preference at creation time are picked again.
	 */
	public void applyLanguage(Context context){
		AppUtils.restartApplication(this);
	}

	/**
	 * Draws the five daily sections as inflated rows, replacing whatever the layout held before.
	 * It uses the context field, so it only works after onCreate has set that field.
	 */
	public void showRashiSections(LinearLayout layout, RashifalData data) {
		layout.removeAllViews();
		// icons, texts and RashifalRepository.sectionTitles are matched by index, so the positive,
		// negative, love, career and health entries must stay in the same order in all three, and
		// sectionTitles needs at least five entries.
		int[] icons = {
				R.drawable.ic_positiv,
				R.drawable.ic_negative,
				R.drawable.ic_love,
				R.drawable.ic_career,
				R.drawable.ic_health
		};

		String[] texts = new String[] {
				data.getPositive(),
				data.getNegative(),
				data.getLove(),
				data.getCareer(),
				data.getHealth()
		};

		for (int i = 0; i < icons.length; i++) {
			// Inflating with a null parent returns the row unattached, and addView then places it
			// at the end of the layout, so rows appear in icon order.
			View view = LayoutInflater.from(context).inflate(R.layout.rashi_sub_type, null);

			TextView titleView = (TextView)view.findViewById(R.id.textViewRashiTypeTitle);
			TextView descriptionView = (TextView)view.findViewById(R.id.rashidescription);
			ImageView iconView = (ImageView)view.findViewById(R.id.imageViewRashiTypeIcon);

			titleView.setText(RashifalRepository.sectionTitles[i]);
			descriptionView.setText(texts[i]);
			iconView.setImageDrawable(getResources().getDrawable(icons[i]));
			layout.addView(view);
		}
	}

	/**
	 * Builds two versions of the same message. The formatted one wraps the heading and each item
	 * title in asterisks, and the plain one does not. The header takes the sign name from
	 * rashiTitleView and places the section label, such as monthlyLabel, between the sign word and
	 * the horoscope header.
	 */
	public void buildShareText(String section, ArrayList<HashMap<String, String>> items) {
		// Both strings are reset first because the header assignments below replace them anyway.
		// sharePrefix is also cleared here, which drops the value onCreate gave it in native mode.
		sharePrefix = "";
		shareTextFormatted = "";

		if (AppPreferences.isNativeLanguage(this)) {
			shareText = "✹ " + rashiTitleView.getText().toString() + " " + PanjikaStrings.measure + " " + section + " " + PanjikaStrings.jatak + "✹ \n\n";
			shareTextFormatted = "*✹ " + rashiTitleView.getText().toString() + " " + PanjikaStrings.measure + " " + section + " " + PanjikaStrings.jatak + "✹* \n\n";
		} else {
			shareText = "✹ " + rashiTitleView.getText().toString() + " " + getString(R.string.rashi) + " " + section + " " + getString(R.string.rashifalheader) + "✹ \n\n";
			shareTextFormatted = "*✹ " + rashiTitleView.getText().toString() + " " + getString(R.string.rashi) + " " + section + " " + getString(R.string.rashifalheader) + "✹* \n\n";
		}

		// Each item adds a title line framed by ✦ and its text, followed by a blank line. With one
		// item titled T with text X, the plain string gains "✦  T✦\nX\n\n". An empty list leaves
		// only the header and the footer.
		Iterator iterator = items.iterator();
		while (iterator.hasNext()) {
			HashMap<String, String> item = (HashMap)iterator.next();
			String title = (String)item.get("title");
			String text = (String)item.get("text");
			shareText = shareText + "✦  " + title + "✦" + "\n" + text + "\n\n";
			shareTextFormatted = shareTextFormatted + " *✦  " + title + "✦*" + "\n" + text + "\n\n";
		}

		// The footer depends on shareVia, which is set in onCreate, so this method must not run
		// before onCreate.
		shareText = shareText + this.shareVia + " \"" + getString(R.string.app_name) + "\" \n" + getString(R.string.app_short_url);
		shareTextFormatted = shareTextFormatted + this.shareVia + " \"" + getString(R.string.app_name) + "\" \n" + getString(R.string.app_short_url);
	}

	/**
	 * Starts a new task on every call without cancelling earlier ones. Any period other than
	 * "daily", "monthly" or "yearly" does nothing.
	 */
	public void loadPeriod(String period) {
		int position = rashiPosition;

		if (period.equals("daily")) {
			new DailyRashifalTask().execute(new Integer[] { Integer.valueOf(position) });
		} else if (period.equals("yearly")) {
			// The feed URL uses the English sign name at rashiPosition. If that entry of
			// rashilisteng is "X", the yearly URL is feedUrl + "X/yearly" and the monthly URL is
			// feedUrl + "X/monthly".
			String engName = this.getResources().getStringArray(R.array.rashilisteng)[this.rashiPosition];
			String url = Rashifal.feedUrl + engName + "/yearly";
			new YearlyRashifalTask().execute(url);
		} else if (period.equals("monthly")) {
			String engName = getResources().getStringArray(R.array.rashilisteng)[rashiPosition];
			String url = Rashifal.feedUrl + engName + "/monthly";
			new MonthlyRashifalTask().execute(url);
		}
	}

	@Override
	public void finish() {
		super.finish();
	}

	/**
	 * The theme is applied before setContentView so that the inflated views pick it up. Every view
	 * lookup below depends on that layout being set.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.applyTheme(this);
		setContentView(R.layout.activity_child_rashifal_single);

		// The tasks and showRashiSections inflate rows through this field, so it must be set
		// before the first load at the end of this method.
		this.context = this;

		// ---- interstitial ad ----
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
		// The ad is requested here and showInterstitial is called at once. showInterstitial only
		// shows an ad that has already finished loading, and otherwise it sends another load
		// request.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new ChildRashifalAdListener(this));

		rashiKeys = getResources().getStringArray(R.array.rashikeys);

		// show interstitial
		showInterstitial();

		// ---- toolbar ----
		Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar2);
		actionBarTitle = (TextView)toolbar.findViewById(R.id.actionbar_title);
		languageSwitch = (CardView) toolbar.findViewById(R.id.switchforlanguage);
		engLabel = (TextView)toolbar.findViewById(R.id.eng_lbl);
		nativeLabel = (TextView)toolbar.findViewById(R.id.nativ_lbl);

		// Both labels have listeners attached, and updateLanguageToggle later marks which label is
		// active.
		engLabel.setOnClickListener(new ChildRashifalEnglishClickListener(this));
		nativeLabel.setOnClickListener(new ChildRashifalNativeClickListener(this));

		// ---- Ad ----
		loadBannerAd();

		// ---- Title ----
		if (AppPreferences.isNativeLanguage(this)) {
			actionBarTitle.setText(PanjikaStrings.jatak);
		} else {
			actionBarTitle.setText(this.getString(R.string.rashifalheader));
		}

		final ImageView backBtn = (ImageView)toolbar.findViewById(R.id.back);
		backBtn.setOnClickListener(new ChildRashifalBackClickListener(this));
		setSupportActionBar(toolbar);

		// Runs after the toolbar labels are looked up, because it writes their colors.
		updateLanguageToggle();

		// ---- Views ----
		fabMenu = (FabSpeedDial) findViewById(R.id.fabbutton);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		todayLayout = (LinearLayout) findViewById(R.id.today_rashi_layout);
		weeklyLayout = (LinearLayout) findViewById(R.id.weekly_rashi_layout);
		monthlyLayout = (LinearLayout) findViewById(R.id.monthly_rashi_layout);
		yearlyLayout = (LinearLayout) findViewById(R.id.yearly_rashi_layout);

		// ---- Arrays / intent data ----
		englishRashiNames = getResources().getStringArray(R.array.rashilisteng);

		// If no "rashi_position" extra is present, the position falls back to 0, and that position
		// picks the feed URL and the daily reading.
		rashiName = getIntent().getStringExtra("Rashiname");
		rashiPosition = getIntent().getIntExtra("rashi_position", 0);
		rashiLetter = getIntent().getStringExtra("rashi_letter");

		rashiImage = (ImageView) findViewById(R.id.rashiimg);
		rashiTitleView = (TextView) findViewById(R.id.rashitext);
		rashiLetterView = (TextView) findViewById(R.id.rashiLetter);

		rashiTitleView.setText(rashiName);
		rashiLetterView.setText(rashiLetter);

		todayText = (TextView) findViewById(R.id.today_rashi);
		weeklyText = (TextView) findViewById(R.id.weekly_rashi);
		monthlyText = (TextView) findViewById(R.id.monthly_rashi);
		yearlyText = (TextView) findViewById(R.id.yearly_rashi);

		// Labels, sign names, the share footer and the category names all come from the same
		// language branch, so every one of them matches the current preference.
		if (AppPreferences.getLanguage(context).contains("native")) {
			todayLabel = PanjikaStrings.today;
			weeklyLabel = PanjikaStrings.sapthahik;
			monthlyLabel = PanjikaStrings.masik;
			yearlyLabel = PanjikaStrings.batsarik;
			sharePrefix = PanjikaStrings.shareViaLabel;

			// hindiRashiNames must be index-aligned with englishRashiNames, because a match at
			// index i below picks the drawable named after englishRashiNames[i].
			hindiRashiNames = PanjikaStrings.rashiNamesBengali;
			shareVia = PanjikaStrings.shareViaLabel;
			rashiFullNames = PanjikaStrings.horoscopeCategories;
		} else {
			todayLabel = getString(R.string.today);
			weeklyLabel = getString(R.string.weekly);
			monthlyLabel = getString(R.string.monthly);
			yearlyLabel = getString(R.string.yearly);

			hindiRashiNames = getResources().getStringArray(R.array.rashilisthindi);
			shareVia = getString(R.string.share_via);
			rashiFullNames = getResources().getStringArray(R.array.rashikeys_fullName);
		}

		tabHost = (TabHost)findViewById(R.id.tabhost1);
		tabHost.setup();

		// Finds the sign by substring match on the passed name and loads the drawable named with
		// the lowercased English name. When several names match, the last match wins.
		// getIdentifier returns 0 for a missing drawable, and when nothing matches the image is
		// left as the layout set it.
		for (int i = 0; i < hindiRashiNames.length; i++) {
			if (rashiName.contains(hindiRashiNames[i])) {
				int imageResId = getResources().getIdentifier(
						englishRashiNames[i].toLowerCase(),
						"drawable",
						context.getPackageName()
				);
				rashiImage.setImageResource(imageResId);
			}
		}

		// ---- Tabs ----
		TabHost.TabSpec tabToday = tabHost.newTabSpec("Tab1");
		tabToday.setContent(R.id.tab1);
		tabToday.setIndicator(todayLabel);
		tabHost.addTab(tabToday);

		TabHost.TabSpec tabMonthly = tabHost.newTabSpec("Tab3");
		tabMonthly.setContent(R.id.tab3);
		tabMonthly.setIndicator(monthlyLabel);
		tabHost.addTab(tabMonthly);

		TabHost.TabSpec tabYearly = tabHost.newTabSpec("Tab4");
		tabYearly.setContent(R.id.tab4);
		tabYearly.setIndicator(yearlyLabel);
		tabHost.addTab(tabYearly);

		// Keeps each tab title on one line, so longer localized labels cannot wrap the tab strip.
		for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
			TextView titleView = (TextView) tabHost.getTabWidget()
					.getChildAt(i)
					.findViewById(android.R.id.title);
			titleView.setSingleLine(true);
		}

		// load default tab data
		loadPeriod("daily");

		// Both listeners are attached only after the tabs are added and the daily load has
		// started.
		tabHost.setOnTabChangedListener(new ChildRashifalTabChangeListener(this));
		fabMenu.setMenuListener(new ChildRashifalFabMenuListener(this));
	}

	/**
	 * Flips the stored language, records the data file that belongs to it and then restarts the
	 * app. The preference must be saved before applyLanguage runs, because the restart reads it
	 * again.
	 */
	public void toggleLanguage() {
		String fileName;

		if (AppPreferences.getLanguage(this).contains("native")) {
			AppPreferences.setLanguage(this, "eng");
			fileName = "data_eng.txt";
		} else {
			AppPreferences.setLanguage(this, "native");
			fileName = "data.txt";
		}

		AppPreferences.setLanguageFile(this, fileName);
		updateLanguageToggle();
		applyLanguage(this);
	}

	/**
	 * Shows the interstitial only when an earlier request has finished loading. Otherwise it
	 * requests a new ad and shows nothing this time.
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

	/** DAILY */
	public class DailyRashifalTask extends AsyncTask<Integer, RashifalData,RashifalData> {

		/**
		 * The spinner stays visible until onPostExecute hides it, whether the load succeeds or
		 * fails.
		 */
		@Override protected void onPreExecute() {progressBar.setVisibility(View.VISIBLE);}

		/**
		 * A thrown exception becomes a null result, and onPostExecute treats null as a network
		 * failure. A null returned by the repository is handled the same way.
		 */
		@Override
		protected RashifalData doInBackground(Integer... integers) {
			RashifalData data = new RashifalData();
			try {
				// The date key uses the device's default time zone, so "today" follows the phone's
				// clock and not any server time.
				String todayJson = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
				data = RashifalRepository.getDailyRashifal(context, integers[0], todayJson);
			} catch (Exception e) {
				e.printStackTrace();
				data = null;
			}
			return data;
		}

		/**
		 * Rewrites the shared share fields for the daily reading, with a heading, a date line, the
		 * five sections in the same order as showRashiSections, and the footer.
		 */
		private void buildShareMessage(RashifalData data) {
			String[] dataArray = {data.getPositive(), data.getNegative(), data.getLove(), data.getCareer(), data.getHealth()};
			shareText = "";
			shareTextFormatted = "";

			// The share date is ordered day-month-year, unlike the year-first key used for the
			// request.
			String todaySimpleDate = new SimpleDateFormat("dd-MM-yyyy").format(new Date());

			if (AppPreferences.isNativeLanguage(ChildRashifalSingleActivity.this)) {
				shareText = "✹ " + rashiName + " " + PanjikaStrings.measure + " " + PanjikaStrings.todayHoroscope + " ✹ \n";
				shareTextFormatted = "*✹ " + rashiName + " " + PanjikaStrings.measure + " " + PanjikaStrings.todayHoroscope + " ✹* \n";

				// In native mode, the date string is passed through AppUtils.localizeText before
				// it is added, and the English branch adds it unchanged.
				shareText = shareText + "*" + PanjikaStrings.above + "* : " + AppUtils.localizeText(ChildRashifalSingleActivity.this, todaySimpleDate) + "\n\n";
				shareTextFormatted = shareTextFormatted + "*" + PanjikaStrings.above + "* : " + AppUtils.localizeText(ChildRashifalSingleActivity.this, todaySimpleDate) + "\n\n";
			} else {

				shareText = "✹ " + rashiName + " " + getString(R.string.rashi) + " " + getString(R.string.rashiheader) + " ✹ \n";
				shareTextFormatted = "*✹ " + rashiName + " " + getString(R.string.rashi) + " " + getString(R.string.rashiheader) + " ✹* \n";

				shareText = shareText + "*" + getString(R.string.date) + "* : " + todaySimpleDate + "\n\n";
				shareTextFormatted = shareTextFormatted + "*" + getString(R.string.date) + "* : " + todaySimpleDate + "\n\n";
			}

			// The count of 5 matches dataArray and the first five section titles.
			for (int i = 0; i < 5; i++) {
				shareText = shareText + "✦ " + RashifalRepository.sectionTitles[i] + " \n" + dataArray[i] + "\n\n";
				shareTextFormatted = shareTextFormatted + " *✦  " + RashifalRepository.sectionTitles[i] + "✦* \n" + dataArray[i] + "\n\n";
			}

			shareText = shareText + shareVia + " \"" + getString(R.string.app_name) + "\" \n" + getString(R.string.app_short_url);
			shareTextFormatted = shareTextFormatted + shareVia + " \"" + getString(R.string.app_name) + "\" \n" + getString(R.string.app_short_url);
		}

		@Override
		protected void onPostExecute(RashifalData data) {
			// On success the rows are drawn first and the share text is built afterwards. On
			// failure the screen is closed after the toast, so no empty daily tab is left open.
			if (data != null) {
				todayLayout.removeAllViews();

				showRashiSections(todayLayout, data);

				// Build share text
				buildShareMessage(data);

				progressBar.setVisibility(View.GONE);
			} else {
				Toast.makeText(context, "Network Problem, Please Try Again Later...", Toast.LENGTH_LONG).show();
				progressBar.setVisibility(View.GONE);
				finish();
			}
		}
	}

	/** MONTHLY */
	public class MonthlyRashifalTask extends AsyncTask<String, Void, Void> {
		/**
		 * Each task fills and renders its own list, so a yearly fetch cannot change the rows a
		 * monthly one is drawing.
		 */
		private final ArrayList<HashMap<String, String>> list = new ArrayList<>();
		/**
		 * Set on the background thread and read in onPostExecute. AsyncTask runs onPostExecute
		 * after doInBackground returns, so the value written here is the one read there.
		 */
		private boolean failed;

		@Override
		protected void onPreExecute() {
			progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();
		}

		@Override
		protected Void doInBackground(String... strings) {
			try {
				// Any exception stops the loop. The list then keeps the entries added before the
				// failure, and onPostExecute renders and shares whatever is there, which may be
				// nothing, and says that the network failed.
				list.clear();

				JsonFetcher fetcher = new JsonFetcher();
				JSONObject json = fetcher.fetchJson(strings[0]);

				JSONArray feed = json.getJSONArray("feed");
				Log.d("DIG", feed.toString());

				// Each feed entry costs two translate calls, one for its title and one for its
				// text, so a feed of N entries makes 2N translation requests in sequence on this
				// thread.
				for (int i = 0; i < feed.length(); i++) {
					HashMap<String, String> map = new HashMap<>();

					String title = translate(feed.getJSONObject(i).getString("title"));
					String text = translate(feed.getJSONObject(i).getString("text"));

					map.put("title", title);
					// The image URL is stored exactly as the feed gives it, without translation,
					// because Picasso loads it directly.
					map.put("image", feed.getJSONObject(i).getString("image"));
					map.put("text", text);
					list.add(map);
				}
			} catch (Exception ignored) {
				failed = true;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			// The share text is built from the same list that is drawn below, so a partly filled
			// list is shared exactly as it is shown.
			buildShareText(monthlyLabel, list);

			// Clearing the layout first means a second monthly load replaces the earlier rows and
			// does not add to them.
			monthlyLayout.removeAllViews();

			Iterator<HashMap<String, String>> iterator = list.iterator();

			while (iterator.hasNext()) {
				HashMap<String, String> item = iterator.next();

				View row = LayoutInflater.from(context)
						.inflate(R.layout.rashi_sub_type, null);

				TextView title = row.findViewById(R.id.textViewRashiTypeTitle);
				TextView desc = row.findViewById(R.id.rashidescription);
				ImageView image = row.findViewById(R.id.imageViewRashiTypeIcon);

				title.setText(item.get("title"));
				desc.setText(item.get("text"));

				// Picasso loads each image asynchronously, so rows appear with their text before
				// their icons arrive.
				Picasso.get().load(item.get("image")).into(image);
				monthlyLayout.addView(row);
			}

			// INVISIBLE keeps the spinner's space in the layout, while the daily task uses GONE.
			progressBar.setVisibility(View.INVISIBLE);
			if (failed) {
				Toast.makeText(context, "Network Problem, Please Try Again Later...", Toast.LENGTH_LONG).show();
			}
		}
	}

	/** YEARLY */
	public class YearlyRashifalTask extends AsyncTask<String, Void, Void> {
		/**
		 * A per-task list and flag, as in the monthly task, so the two periods never share rows or
		 * failure state.
		 */
		private final ArrayList<HashMap<String, String>> list = new ArrayList<>();
		private boolean failed;
		@Override protected void onPreExecute() {progressBar.setVisibility(View.VISIBLE);
			super.onPreExecute();}

		/**
		 * Same flow as the monthly fetch. The stack trace is printed and failed is set, and the
		 * entries added before the failure are kept.
		 */
		@Override protected Void doInBackground(String... strings) {
			try {
				list.clear();
				JSONObject json = new JsonFetcher().fetchJson(strings[0]);
				JSONArray feed = json.getJSONArray("feed");

				for (int i = 0; i < feed.length(); i++) {
					String title = translate(feed.getJSONObject(i).getString("title"));
					String text = translate(feed.getJSONObject(i).getString("text"));

					HashMap<String, String> map = new HashMap<>();
					map.put("title", title);
					map.put("image", feed.getJSONObject(i).getString("image"));
					map.put("text", text);
					list.add(map);
				}
			} catch (Exception e) {e.printStackTrace(); failed = true;}
			return null;
		}

		@Override protected void onPostExecute(Void aVoid) {
			// The yearly label goes into the share header, and the shared share fields are
			// overwritten even if a monthly or daily task finished earlier.
			buildShareText(yearlyLabel, list);

			yearlyLayout.removeAllViews();

			for (HashMap<String, String> map : list) {
				View rashiSubTypeView = LayoutInflater.from(context)
						.inflate(R.layout.rashi_sub_type, null);
				TextView titleTextView = rashiSubTypeView
						.findViewById(R.id.textViewRashiTypeTitle);
				TextView descriptionTextView = rashiSubTypeView
						.findViewById(R.id.rashidescription);
				ImageView iconImageView = rashiSubTypeView
						.findViewById(R.id.imageViewRashiTypeIcon);
				titleTextView.setText(map.get("title"));
				descriptionTextView.setText(map.get("text"));
				Picasso.get().load(map.get("image")).into(iconImageView);
				yearlyLayout.addView(rashiSubTypeView);
			}

			// The toast comes after the partial or empty rows are drawn, so whatever loaded stays
			// visible while the failure is reported.
			progressBar.setVisibility(View.INVISIBLE);
			if (failed) {
				Toast.makeText(context, "Network Problem, Please Try Again Later...", Toast.LENGTH_LONG).show();
			}
		}

	}

}
