/*
 * Robolectric tests that drive the rashifal screens against a local FeedServer serving the files
 * under src/test/resources/feed. setUp starts that server and points the static Rashifal feed and
 * translate URLs at it, then launches MainPage so that openFromDrawer can reach its navigation
 * drawer. Each test opens a screen, follows the intents it starts, and checks each reading's five
 * sections with assertSections, which pairs daily[i] with RashifalRepository.sectionTitles[i].
 * tearDown stops the server, and the first test also stops it partway through to check what the
 * screen shows with no feed.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TabHost;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.MainPage;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.data.RashifalRepository;
import com.google.android.material.navigation.NavigationView;

import feedserver.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class RashifalTest {
    /**
     * The five section texts expected for sign 0's day, in section order. The copy check expects
     * daily[4], the last of them, in the copied text.
     */
    private static final String[] daily = {"A good day for new work.", "Avoid quarrels at home.",
            "Time with your partner brings joy.", "A meeting goes your way.", "Rest well tonight."};
    private FeedServer server;
    private MainPage mainPage;

    @Before
    public void setUp() throws Exception {
        // Clears the static calendar map so that a map left by an earlier test is not reused.
        UniversolClass.calendarMap = null;
        server = new FeedServer(Paths.get("src/test/resources/feed"), 0).start();
        // The URLs are static, so they are set again before every test to the address of this
        // run's server.
        Rashifal.feedUrl = server.feedUrl();
        Rashifal.translateUrl = server.translateUrl();
        mainPage = AppDriver.launch(MainPage.class);
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void todaysReadingIsFetchedOnceShownAndShared() throws Exception {
        // openFromDrawer gives the intent the drawer item started, and the screen is launched from
        // that intent.
        TodayRashiFal signs = AppDriver.launch(TodayRashiFal.class, openFromDrawer(R.id.today_rashi));
        GridView grid = signs.findViewById(R.id.rashilist);
        // There is one grid cell for each of the twelve signs, and cell 0 shows the first sign's
        // Bengali name and its first letter group.
        assertEquals(12, grid.getAdapter().getCount());
        assertEquals(PanjikaStrings.rashiNamesBengali[0], AppDriver.text(grid.getChildAt(0), R.id.rashitxt));
        assertEquals(PanjikaStrings.akshaPrakritiGroups[0], AppDriver.text(grid.getChildAt(0), R.id.rashiletter));
        // Tapping cell 0 must start the reading screen with rashi_position 0.
        grid.getChildAt(0).performClick();
        Intent opened = AppDriver.nextStarted();
        assertEquals(0, opened.getIntExtra("rashi_position", -1));
        ChildTodayRashifalActivity reading = AppDriver.launch(ChildTodayRashifalActivity.class, opened);
        assertSections(reading.findViewById(R.id.linearlayout_subtype_main));

        // The copied text must hold both the sign name and the last section's text, which shows
        // that every section reaches the copy.
        AppDriver.speedDial(reading, "Copy");
        String copied = AppDriver.clipboardText();
        assertTrue(copied.contains(PanjikaStrings.rashiNamesBengali[0]) && copied.contains(daily[4]));
        AppDriver.speedDial(reading, "Share");
        // Share starts a chooser, and the chooser's wrapped EXTRA_INTENT must carry exactly the
        // copied text.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(copied, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        AppDriver.speedDial(reading, "WhatsApp");
        Intent whatsapp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(whatsapp.getData().toString().startsWith("whatsapp://send?text=*"));
        // With activity checking on, a start that no activity resolves throws, and that makes the
        // second WhatsApp tap show the not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver.speedDial(reading, "WhatsApp");
        assertEquals("Whatsapp Not Installed.", ShadowToast.getTextOfLatestToast());

        // The day's reading is kept, so it shows with the feed gone.
        server.stop();
        // The activity is relaunched with the same intent while the server is down, and it must
        // still show all five sections.
        assertSections(AppDriver.launch(ChildTodayRashifalActivity.class, opened).findViewById(R.id.linearlayout_subtype_main));
        reading.findViewById(R.id.back).performClick();
        assertTrue(reading.isFinishing());
    }

    @Test
    public void withoutAReadingTheScreenSaysSoAndCloses() {
        // The screen is opened directly for sign 1 instead of from the grid.
        ChildTodayRashifalActivity reading = AppDriver.launch(ChildTodayRashifalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChildTodayRashifalActivity.class)
                        .putExtra("Rashiname", "Taurus").putExtra("rashi_position", 1));
        assertEquals("Network Problem, Please Try Again Later...", ShadowToast.getTextOfLatestToast());
        assertTrue(reading.isFinishing());
    }

    @Test
    public void theSignScreenShowsTodayTheMonthAndTheYear() {
        Rashifal signs = AppDriver.launch(Rashifal.class, openFromDrawer(R.id.rashifal));
        ((GridView) signs.findViewById(R.id.rashilist)).getChildAt(0).performClick();
        // Follows the start that the tap on grid cell 0 made.
        ChildRashifalSingleActivity sign = AppDriver.follow(ChildRashifalSingleActivity.class);
        assertEquals(PanjikaStrings.rashiNamesBengali[0], ((TextView) sign.findViewById(R.id.rashitext)).getText().toString());
        assertSections(sign.findViewById(R.id.today_rashi_layout));

        // Robolectric's TabHost draws no tab indicators; choosing a tab is what a tap on one does.
        TabHost tabs = sign.findViewById(R.id.tabhost1);
        tabs.setCurrentTab(1);
        // Lets pending main-thread work run before the tab's rows are read.
        AppDriver.idle();
        ViewGroup monthly = sign.findViewById(R.id.monthly_rashi_layout);
        // The month's tab has three rows. Row 0 is titled "Money", and the later copy check finds
        // its text "Savings grow this month." Row 2 shows that text with # and & passes through
        // unchanged.
        assertEquals(3, monthly.getChildCount());
        assertEquals("Money", AppDriver.text(monthly.getChildAt(0), R.id.textViewRashiTypeTitle));
        assertEquals("A guest arrives.", AppDriver.text(monthly.getChildAt(1), R.id.rashidescription));
        assertEquals("Lucky number #7 & colour red.", AppDriver.text(monthly.getChildAt(2), R.id.rashidescription));
        AppDriver.speedDial(sign, "Copy");
        assertTrue(AppDriver.clipboardText().contains("Savings grow this month."));
        tabs.setCurrentTab(2);
        AppDriver.idle();
        ViewGroup yearly = sign.findViewById(R.id.yearly_rashi_layout);
        assertEquals("Steady progress all year.", AppDriver.text(yearly.getChildAt(0), R.id.rashidescription));
        // The year is asked for before the month's rows are drawn: each tab keeps its own rows.
        tabs.setCurrentTab(1);
        tabs.setCurrentTab(2);
        AppDriver.idle();
        assertEquals(3, monthly.getChildCount());
        assertEquals(1, yearly.getChildCount());

        // The English label restarts the app through Splash, and MainPage's title then reads
        // "Calendar".
        sign.findViewById(R.id.eng_lbl).performClick();
        AppDriver.follow(Splash.class);
        assertEquals("Calendar", AppDriver.text(AppDriver.follow(MainPage.class), R.id.titleu8));
    }

    /**
     * Fires the drawer item on MainPage's NavigationView and returns the intent that the item
     * started.
     */
    private Intent openFromDrawer(int item) {
        ((NavigationView) mainPage.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Advances the main looper by one second so that work the item posted with a delay runs
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return AppDriver.nextStarted();
    }

    /**
     * Expects exactly five section rows. Row i must have title sectionTitles[i] and text daily[i].
     */
    private static void assertSections(ViewGroup sections) {
        assertEquals(5, sections.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(RashifalRepository.sectionTitles[i], AppDriver.text(sections.getChildAt(i), R.id.textViewRashiTypeTitle));
            assertEquals(daily[i], AppDriver.text(sections.getChildAt(i), R.id.rashidescription));
        }
    }
}
