/*
 * Exercises MainPage's calendar grid, month arrows, year and month picker, drawer, language switch
 * and exit dialog, plus the ContactUs screen. Tests derive their day numbers from the month field,
 * so they hold whatever day they run on. setUp clears UniversolClass.calendarMap so that only days
 * a test installs with Days.use are shown. The helpers pick days other than today, find the
 * month's first Sunday, build d-M-yyyy keys and render numbers in the digits the grid uses for
 * days with data.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.Days;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.calenders.Choghadiya;
import com.brimetro.bengali.calendar.panjika.activities.calenders.PanchangDetails;
import com.brimetro.bengali.calendar.panjika.activities.notes.NoteListActivity;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.Rashifal;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.TodayRashiFal;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class MainPageTest {
    /**
     * Taken when JUnit creates the instance for a test. Clones of it give keys for days in the
     * month the test runs in.
     */
    private final Calendar month = Calendar.getInstance();

    @Before
    public void setUp() {
        UniversolClass.calendarMap = null;
    }

    @Test
    public void theGridShowsEachDaysDataAndOpensDaysThatHaveIt() {
        // Today is left out, since its cell gets its own white marking.
        List<Integer> days = otherDaysOfThisMonth();
        int sunday = firstSunday(days);
        // Days 1 to 7 hold exactly one Sunday. Removing it and today still leaves at least five
        // days there, so the four days taken next all fall in the first week and none of them is a
        // Sunday.
        days.remove(Integer.valueOf(sunday));
        int purnima = days.get(0), holiday = days.get(1), noted = days.get(2), empty = days.get(3);
        CalendarDay fullMoon = Days.day(key(purnima));
        fullMoon.setAmasOrPoonam("1");
        CalendarDay holidayDay = Days.day(key(holiday));
        holidayDay.setHolidays("Christmas");
        holidayDay.setFestivalOrVrat("Fair");
        CalendarDay sundayDay = Days.day(key(sunday));
        // The empty day gets no entry in the map, so its cell has no data.
        Days.use(fullMoon, holidayDay, sundayDay, Days.day(key(noted)));
        // This first launch provides MainPage.database. The note inserted there appears only in
        // the grid built by the second launch.
        AppDriver.launch(MainPage.class);
        MainPage.database.execSQL("insert into note_data(ev_date,ev_name,ev_desc) values(?,?,?)",
                new Object[]{key(noted), "Call home", "at noon"});
        MainPage mainPage = AppDriver.launch(MainPage.class);

        View fullMoonCell = AppDriver.dayCell(mainPage, purnima);
        // Days with data show Bengali digits, while the empty day further down shows plain digits.
        assertEquals(bengaliDigits(purnima), AppDriver.text(fullMoonCell, R.id.date));
        assertEquals(View.VISIBLE, fullMoonCell.findViewById(R.id.tithiicon).getVisibility());
        int red = mainPage.getResources().getColor(R.color.holidayTextColor);
        View holidayCell = AppDriver.dayCell(mainPage, holiday);
        assertEquals(red, ((TextView) holidayCell.findViewById(R.id.date)).getCurrentTextColor());
        // The info line joins the holiday and the festival with a comma, holiday first.
        assertEquals("Christmas,Fair", AppDriver.text(holidayCell, R.id.info));
        // A Sunday takes the holiday colour even with no holiday set.
        assertEquals(red, ((TextView) AppDriver.dayCell(mainPage, sunday).findViewById(R.id.date)).getCurrentTextColor());
        assertEquals(View.VISIBLE, AppDriver.dayCell(mainPage, noted).findViewById(R.id.noteimg).getVisibility());
        assertEquals(String.valueOf(empty), AppDriver.text(AppDriver.dayCell(mainPage, empty), R.id.date));

        AppDriver.dayCell(mainPage, empty).findViewById(R.id.gridbutton).performClick();
        // Clicking a day that has no data starts nothing.
        assertNull(AppDriver.nextStarted());
        AppDriver.dayCell(mainPage, holiday).findViewById(R.id.gridbutton).performClick();
        Intent opened = AppDriver.nextStarted();
        assertEquals(PanchangDetails.class.getName(), opened.getComponent().getClassName());
        // The details screen receives the day's d-M-yyyy key as the date extra.
        assertEquals(key(holiday), opened.getStringExtra("date"));
    }

    @Test
    public void arrowsCrossTheYearEndAndThePickerShowsTheChosenMonth() {
        MainPage mainPage = AppDriver.launch(MainPage.class);
        int year = month.get(Calendar.YEAR);
        // Makes 12 - m clicks. Starting from month 9 (October), three clicks pass November and
        // December and reach January of the next year.
        for (int m = month.get(Calendar.MONTH); m < 12; m++) {
            mainPage.findViewById(R.id.nextMonth).performClick();
        }
        AppDriver.idle();
        assertEquals("January - " + (year + 1), AppDriver.text(mainPage, R.id.currentMonth));
        mainPage.findViewById(R.id.prevMonth).performClick();
        AppDriver.idle();
        assertEquals("December - " + year, AppDriver.text(mainPage, R.id.currentMonth));

        mainPage.findViewById(R.id.currentMonth).performClick();
        AppDriver.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker's first year button is 2018, labelled in Bengali digits.
        assertEquals(bengaliDigits(2018), ((TextView) picker.findViewById(R.id.year2018txt)).getText().toString());
        picker.findViewById(R.id.year2019btn).performClick();
        AppDriver.idle();
        GridView months = picker.findViewById(R.id.month_grid);
        assertEquals(12, months.getAdapter().getCount());
        // Child 2 is the third of the twelve months, so choosing it in 2019 gives March - 2019.
        months.getChildAt(2).performClick();
        AppDriver.idle();
        assertFalse(picker.isShowing());
        assertEquals("March - 2019", AppDriver.text(mainPage, R.id.currentMonth));
    }

    @Test
    public void marchOfALeapYearLeadsWithTheLastDaysOfFebruary() {
        MainPage mainPage = AppDriver.launch(MainPage.class);
        // 1 March 2024 is a Friday: five leading cells, 25 to 29 February.
        MainPage.CalendarAdapter march = mainPage.new CalendarAdapter(mainPage, 3, 2024);
        for (int i = 0; i < 5; i++) {
            assertEquals((25 + i) + "-GREY-February-2024", march.getItem(i));
        }
        assertEquals("1-WHITE-March-2024", march.getItem(5));
    }

    @Test
    public void drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        MainPage mainPage = AppDriver.launch(MainPage.class);
        DrawerLayout drawer = mainPage.findViewById(R.id.drawer_layout);
        NavigationView navigation = mainPage.findViewById(R.id.nav_view);
        // items and screens are parallel arrays: the item at index i must start the screen at
        // index i.
        int[] items = {R.id.today_panchang, R.id.note, R.id.choghadiya, R.id.today_rashi, R.id.rashifal,
                R.id.settings, R.id.tyohar, R.id.contactus};
        Class<?>[] screens = {PanchangDetails.class, NoteListActivity.class, Choghadiya.class, TodayRashiFal.class,
                Rashifal.class, PreferenceActivity.class, Festivals.class, ContactUs.class};
        for (int i = 0; i < items.length; i++) {
            // openDrawer only starts the slide; slide runs it to the end so that isDrawerOpen
            // becomes true.
            drawer.openDrawer(GravityCompat.START);
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            navigation.getMenu().performIdentifierAction(items[i], 0);
            slide(drawer);
            // nextStarted removes each item's intent from the queue, so the next item's check
            // reads only its own.
            assertEquals(screens[i].getName(), AppDriver.nextStarted().getComponent().getClassName());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
        // The rewarded video has not loaded, so donating asks for it again.
        RecordingVideoAd video = new RecordingVideoAd();
        // Sets the private rewardedVideoAd field by name, so renaming that field breaks this test.
        ReflectionHelpers.setField(mainPage, "rewardedVideoAd", video);
        navigation.getMenu().performIdentifierAction(R.id.donate_us, 0);
        // Exactly one load request, for the reward_video_id ad unit.
        assertEquals(Collections.singletonList(mainPage.getString(R.string.reward_video_id)), video.requested);
    }

    /**
     * Runs the drawer's slide to its end. No frame is drawn here, so each step scrolls it by hand.
     */
    private static void slide(DrawerLayout drawer) {
        // 60 steps of 16 ms move the clock on about a second. Each computeScroll advances the
        // drawer's scroller by the time that has passed, and the asserts check the slide has
        // finished.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
    }

    /**
     * The stand-in's rewarded video, recording the ad units it is asked to load.
     */
    private static class RecordingVideoAd extends RewardedVideoAd {
        /**
         * Every ad unit id passed to loadAd, in call order.
         */
        final List<String> requested = new ArrayList<>();

        @Override
        public void loadAd(String adUnitId, AdRequest request) {
            requested.add(adUnitId);
        }
    }

    @Test
    public void eitherLanguageLabelRestartsTheAppInTheOtherLanguage() {
        MainPage mainPage = AppDriver.launch(MainPage.class);
        assertEquals("\u09aa\u09be\u0981\u099c\u09bf", AppDriver.text(mainPage, R.id.titleu8));
        // Each label restarts the app through Splash and then MainPage; follow fails if either is
        // not started in that order.
        mainPage.findViewById(R.id.eng_lbl).performClick();
        AppDriver.follow(Splash.class);
        MainPage english = AppDriver.follow(MainPage.class);
        assertEquals("Calendar", AppDriver.text(english, R.id.titleu8));
        assertEquals("Sun", AppDriver.text(english, R.id.sun));
        english.findViewById(R.id.nativ_lbl).performClick();
        AppDriver.follow(Splash.class);
        assertEquals("\u09b0\u09ac\u09bf", AppDriver.text(AppDriver.follow(MainPage.class), R.id.sun));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainPage mainPage = AppDriver.launch(MainPage.class);
        // Back shows the exit dialog rather than finishing. The no button keeps the activity and
        // the yes button finishes it.
        mainPage.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.nobtn).performClick();
        assertFalse(exit.isShowing());
        assertFalse(mainPage.isFinishing());
        mainPage.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.yesbtn).performClick();
        assertTrue(mainPage.isFinishing());
    }

    @Test
    public void contactUsShowsTheVersionAndWritesAMail() {
        ContactUs contactUs = AppDriver.launch(ContactUs.class);
        assertEquals("Version : 1.0", AppDriver.text(contactUs, R.id.textViewVersioName));
        contactUs.findViewById(R.id.textViewEmail).performClick();
        // The intent is read straight from the shadow, because nextStarted would skip this intent
        // meant for another app.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        // For a mailto URI the scheme-specific part is the address itself, here the email_id
        // string.
        assertEquals(contactUs.getString(R.string.email_id), mail.getData().getSchemeSpecificPart());
    }

    private List<Integer> otherDaysOfThisMonth() {
        List<Integer> days = new ArrayList<>();
        // getActualMaximum gives the month's length, for example 29 for February 2024.
        for (int day = 1; day <= month.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            if (day != month.get(Calendar.DAY_OF_MONTH)) {
                days.add(day);
            }
        }
        return days;
    }

    private int firstSunday(List<Integer> days) {
        for (int day : days) {
            // Cloned, so setting the day never changes month, which the other helpers also read.
            Calendar date = (Calendar) month.clone();
            date.set(Calendar.DAY_OF_MONTH, day);
            if (date.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
                return day;
            }
        }
        // Unreachable for a real month, since any seven consecutive days include a Sunday.
        throw new AssertionError("no Sunday");
    }

    private String key(int day) {
        Calendar date = (Calendar) month.clone();
        date.set(Calendar.DAY_OF_MONTH, day);
        return Days.key(date);
    }

    private static String bengaliDigits(int number) {
        StringBuilder digits = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            digits.append((char) ('\u09e6' + c - '0'));
        }
        return digits.toString();
    }
}
