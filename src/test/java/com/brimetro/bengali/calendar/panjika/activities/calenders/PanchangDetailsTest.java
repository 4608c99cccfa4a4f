/*
 * Checks the Panchang details screen for a day. It covers the shown fields, the festival dialog,
 * the note rows, the buttons that open other screens, the speed dial, the current and next
 * choghadiya, a native-digit locale, and the case where only one day is held. Tests set sunrise
 * and sunset on held CalendarDay objects through Days.use and launch MainPage first when they need
 * its static database for notes. The static helpers at the bottom compute expected slots and
 * times, and ChoghadiyaTest imports time from here.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.Days;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.MainPage;
import com.brimetro.bengali.calendar.panjika.activities.notes.Add_Note;
import com.brimetro.bengali.calendar.panjika.activities.notes.EditNote;
import com.brimetro.bengali.calendar.panjika.activities.notes.NoteListActivity;
import com.brimetro.bengali.calendar.panjika.activities.notes.ViewNote;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.TodayRashiFal;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class PanchangDetailsTest {

    @Before
    public void setUp() {
        // This clears the static calendar map so days held by an earlier test do not carry over.
        UniversolClass.calendarMap = null;
    }

    @Test
    public void todaysPanchangShowsTheDayItsNotesFestivalsAndChoghadiya() throws Exception {
        // With sunrise at 6:00, sunset at 18:00 and the next sunrise at 6:00, day and night each
        // last 12 hours. That gives 90-minute slots, as waitOffSlotBoundary assumes.
        CalendarDay today = Days.day(Days.today());
        today.setSunrise("6:00");
        today.setSunset("18:00");
        today.setHolidays("Bijoya");
        today.setHolidayImages("bijoya");
        today.setComment("A holiday");
        CalendarDay tomorrow = Days.day(Days.fromToday(1));
        tomorrow.setSunrise("6:00");
        Days.use(today, tomorrow);
        // MainPage opens the static database that the inserts below write to.
        AppDriver.launch(MainPage.class);
        // The same note title goes on today and tomorrow, so the later delete can show that only
        // today's row goes.
        MainPage.database.execSQL("insert into note_data(ev_date,ev_name,ev_desc) values(?,?,?)",
                new Object[]{Days.today(), "Buy sweets", "for the evening"});
        MainPage.database.execSQL("insert into note_data(ev_date,ev_name,ev_desc) values(?,?,?)",
                new Object[]{Days.fromToday(1), "Buy sweets", "for the guests"});
        // Waiting off a slot boundary before launch makes the slot computed here match the one the
        // screen computes.
        int slot = waitOffSlotBoundary(5);
        PanchangDetails panchang = AppDriver.launch(PanchangDetails.class);

        List<String> shown = AppDriver.texts(panchang.getWindow().getDecorView());
        for (String text : new String[]{today.getDay(), today.getMonth() + " " + today.getYear(),
                "12 Agrahayan 1433", "Shukla Paksha,Panchami upto 14:20", "Rohini", "Siddhi", "Bava", "Balava",
                "Dhanu", "Vrisha", "6:00", "18:00", "10:12", "22:40", "Bijoya", "A holiday", "Buy sweets"}) {
            assertTrue(text + " shows", shown.contains(text));
        }
        // The yoga text has a label with an empty value for each of the two yogas.
        assertEquals("Amrit Yoga : \nMahendra Yoga : \n", AppDriver.text(panchang, R.id.yogbengalitxt));
        assertTrue(panchang.getResources().getStringArray(R.array.suvichars).length > 0
                && !AppDriver.text(panchang, R.id.suvichartxt).isEmpty());
        assertTrue(((ImageView) panchang.findViewById(R.id.chandraimg)).getDrawable() != null);

        String[] expected = slotNames(slot);
        assertEquals(expected[0], AppDriver.text(panchang, R.id.currentchoghadiya));
        assertEquals(expected[1], AppDriver.text(panchang, R.id.nextchoghadiya));
        assertFalse(AppDriver.text(panchang, R.id.choghadiyaremainingtime).isEmpty());
        panchang.findViewById(R.id.choghadiyacontainter).performClick();
        // Clicking the choghadiya card starts Choghadiya with today's key as its "date" extra.
        assertEquals(Days.today(), startedWithDate(Choghadiya.class));

        // The festival row opens its dialog, with the placeholder for the absent picture: its
        // file is not unpacked and, as on a device, decodes to nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        ViewGroup festivals = panchang.findViewById(R.id.festivalcontainer);
        festivals.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bijoya", ((TextView) dialog.findViewById(R.id.titletext)).getText().toString());
        // The dialog's details are built from the Bengali date, the paksha and tithi, and the
        // weekday, followed by the comment lines.
        assertEquals("12, Agrahayan 1433\n Shukla Paksha Panchami," + today.getDay() + "\n\n",
                ((TextView) dialog.findViewById(R.id.details)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) dialog.findViewById(R.id.festi_pic)).getDrawable()).getBitmap());
        dialog.findViewById(R.id.closedialog).performClick();
        assertFalse(dialog.isShowing());

        // The day's note opens, edits and deletes.
        ViewGroup notes = panchang.findViewById(R.id.notecontainer);
        notes.getChildAt(0).performClick();
        // note_id must be a real row id, above the default of 0 that getIntExtra returns when the
        // extra is missing.
        assertTrue(startedWith(ViewNote.class).getIntExtra("note_id", 0) > 0);
        notes.getChildAt(0).findViewById(R.id.editbtn).performClick();
        assertEquals("Buy sweets", startedWith(EditNote.class).getStringExtra("note_head"));
        notes.getChildAt(0).findViewById(R.id.closebtn).performClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming deletes today's note. The card then hides because no note is left for the
        // day, while tomorrow's note stays.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.idle();
        assertEquals(View.GONE, panchang.findViewById(R.id.note_container_cardview).getVisibility());
        assertEquals(1, MainPage.database.rawQuery("select * from note_data where ev_date=?",
                new String[]{Days.fromToday(1)}).getCount());

        // The buttons open their screens for the day.
        panchang.findViewById(R.id.rashifal).performClick();
        assertEquals(Days.today(), startedWithDate(TodayRashiFal.class));
        panchang.findViewById(R.id.notebutton).performClick();
        assertEquals(Days.today(), startedWithDate(NoteListActivity.class));
        panchang.findViewById(R.id.add_note).performClick();
        assertEquals(Days.today(), startedWithDate(Add_Note.class));
        panchang.findViewById(R.id.choghadiya).performClick();
        assertEquals(Days.today(), startedWithDate(Choghadiya.class));

        // The speed dial copies and shares the day; without WhatsApp it says so.
        AppDriver.speedDial(panchang, "Copy");
        String copied = AppDriver.clipboardText();
        assertTrue(copied.contains("Rohini") && copied.contains("Bijoya"));
        AppDriver.speedDial(panchang, "Share");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(copied, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // checkActivities(true) makes Robolectric throw for intents that no activity resolves, so
        // the WhatsApp share fails and the screen shows its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        AppDriver.speedDial(panchang, "WhatsApp");
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLastNightSlotRunsUntilTheNextSunrise() {
        // Sunset comes ten minutes after the next sunrise's time of day, so the night lasts 23h50m
        // and now falls in its last eighth, which ends at the next sunrise.
        Calendar nextSunrise = Calendar.getInstance();
        nextSunrise.add(Calendar.MINUTE, 30);
        // Starting 30 minutes ahead, the loop steps in 30-minute moves past hours 11 and 12 and
        // past 23:45, so sunset (10 minutes later) stays before midnight. For example, at 8:00 the
        // next sunrise is 8:30 and today's sunset is 8:40. That night lasts 23h50m in eighths of
        // 178.75 minutes, and its last eighth runs from about 5:31 to 8:30, which holds now.
        while (nextSunrise.get(Calendar.HOUR_OF_DAY) == 12 || nextSunrise.get(Calendar.HOUR_OF_DAY) == 11
                || nextSunrise.get(Calendar.HOUR_OF_DAY) * 60 + nextSunrise.get(Calendar.MINUTE) >= 23 * 60 + 45) {
            nextSunrise.add(Calendar.MINUTE, 30);
        }
        CalendarDay today = Days.day(Days.today());
        today.setSunrise(time(nextSunrise, 5, "H:mm"));
        today.setSunset(time(nextSunrise, 10, "H:mm"));
        CalendarDay tomorrow = Days.day(Days.fromToday(1));
        tomorrow.setSunrise(time(nextSunrise, 0, "H:mm"));
        Days.use(today, tomorrow);
        PanchangDetails panchang = AppDriver.launch(PanchangDetails.class);

        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(label(TithiHelper.muhurtaTableB[weekday][7]), AppDriver.text(panchang, R.id.currentchoghadiya));
        // After the last night slot comes the first day slot of the next weekday, wrapping from
        // Saturday (6) to Sunday (0).
        assertEquals(label(TithiHelper.muhurtaTableA[(weekday + 1) % 7][0]), AppDriver.text(panchang, R.id.nextchoghadiya));
    }

    @Test
    public void copyingTheSuvicharTwiceCopiesItOnce() {
        // The held days are two and three days ahead and the screen opens on the first of them.
        // Because that date is not today, the choghadiya card is hidden.
        Days.use(Days.day(Days.fromToday(2)), Days.day(Days.fromToday(3)));
        PanchangDetails panchang = AppDriver.launch(PanchangDetails.class,
                new Intent(RuntimeEnvironment.getApplication(), PanchangDetails.class).putExtra("date", Days.fromToday(2)));
        panchang.findViewById(R.id.suvicharcopy).performClick();
        String first = AppDriver.clipboardText();
        panchang.findViewById(R.id.suvicharcopy).performClick();
        // A second copy leaves the clipboard unchanged rather than adding the text again.
        assertEquals(first, AppDriver.clipboardText());
        assertTrue(first.contains(AppDriver.text(panchang, R.id.suvichartxt)));
        assertEquals(View.GONE, panchang.findViewById(R.id.choghadiyacontainter).getVisibility());
    }

    @Test
    public void inANativeDigitLocaleTodaysPageOpensFromTheLaunchExtrasAndWithoutADate() {
        Locale locale = Locale.getDefault();
        // The locale is swapped and then restored in finally, so a failure cannot leave later
        // tests in bn.
        Locale.setDefault(new Locale("bn"));
        try {
            CalendarDay today = Days.day(Days.today());
            Days.use(today, Days.day(Days.fromToday(1)));
            // Launching MainPage with loadIdKey 1 must start PanchangDetails for today's key. The
            // second launch then has no date extra at all.
            AppDriver.launch(MainPage.class, new Intent(RuntimeEnvironment.getApplication(), MainPage.class)
                    .putExtra(MainPage.loadIdKey, 1));
            assertEquals(Days.today(), startedWithDate(PanchangDetails.class));
            PanchangDetails panchang = AppDriver.launch(PanchangDetails.class);
            assertEquals(today.getDay(), AppDriver.text(panchang, R.id.day_name));
            assertEquals(View.VISIBLE, panchang.findViewById(R.id.choghadiyacontainter).getVisibility());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void theLastDayHeldOpensItsPanchangAndChoghadiya() {
        CalendarDay today = Days.day(Days.today());
        // Only today is held, with no next day, so the screen and Choghadiya must manage without
        // tomorrow's sunrise.
        Days.use(today);
        PanchangDetails panchang = AppDriver.launch(PanchangDetails.class);
        assertEquals(today.getDay(), AppDriver.text(panchang, R.id.day_name));
        assertFalse(AppDriver.text(panchang, R.id.currentchoghadiya).isEmpty());

        panchang.findViewById(R.id.choghadiyacontainter).performClick();
        // The intent started by the card click is replayed to open Choghadiya with the same
        // extras.
        Intent opened = AppDriver.nextStarted();
        Choghadiya choghadiya = AppDriver.launch(Choghadiya.class, opened);
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        choghadiya.findViewById(R.id.nightchoghadiya).performClick();
        // With no next day held, the night runs to the day's own sunrise.
        assertEquals(label(TithiHelper.muhurtaTableB[weekday][0]), AppDriver.text(choghadiya, R.id.choghadiyaname1));
        assertTrue(AppDriver.text(choghadiya, R.id.choghadiyaendtime8).startsWith(AppUtils.localizeText(choghadiya, "6:30")));
    }

    /**
     * With sunrise at 6:00 and sunset at 18:00 every slot lasts 90 minutes; this returns the index,
     * 0 to 15, of the slot now falls in, after waiting while now is within the margin's seconds of
     * a slot's start or within 10 seconds of its end.
     */
    static int waitOffSlotBoundary(int margin) throws InterruptedException {
        while (true) {
            Calendar now = Calendar.getInstance();
            // Seconds since 6:00, wrapped past midnight. At 19:31:10 this gives 48670, which is
            // slot 48670 / 5400 = 9 (the second night slot) with 70 seconds into it.
            int seconds = ((now.get(Calendar.HOUR_OF_DAY) - 6 + 24) % 24) * 3600 + now.get(Calendar.MINUTE) * 60
                    + now.get(Calendar.SECOND);
            // The remainder within the 5400-second slot must be past the margin and more than 10
            // seconds from the end. Otherwise the loop sleeps a second and tries again.
            if (seconds % 5400 > margin && seconds % 5400 < 5390) {
                return seconds / 5400;
            }
            Thread.sleep(1000);
        }
    }

    /**
     * The shown names of slot 0 to 15 of today and of the slot after it.
     */
    static String[] slotNames(int slot) {
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        String[] day = TithiHelper.muhurtaTableA[weekday];
        String[] night = TithiHelper.muhurtaTableB[weekday];
        // Slots 0 to 7 are the weekday's day row and slots 8 to 15 its night row.
        String current = slot < 8 ? day[slot] : night[slot - 8];
        // Slot 7 is followed by night slot 0, and slot 15 by the first day slot of the next
        // weekday.
        String next = slot < 7 ? day[slot + 1] : slot < 15 ? night[slot - 7] : TithiHelper.muhurtaTableA[(weekday + 1) % 7][0];
        return new String[]{label(current), label(next)};
    }

    /**
     * The native-language label of a slot name: Char reads Chal.
     */
    static String label(String name) {
        return name.equals("Char") ? "Chal" : name;
    }

    /**
     * The time the given minutes after base, in the pattern given.
     */
    static String time(Calendar base, int minutes, String pattern) {
        // Cloning leaves base unchanged. Calendar.add rolls minutes over hours and dates, and
        // Locale.ENGLISH keeps the digits ASCII whatever the default locale.
        Calendar time = (Calendar) base.clone();
        time.add(Calendar.MINUTE, minutes);
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(time.getTime());
    }

    private static Intent startedWith(Class<?> screen) {
        Intent intent = AppDriver.nextStarted();
        // This asserts that the next started intent targets the expected screen before returning
        // it for its extras.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static String startedWithDate(Class<?> screen) {
        return startedWith(screen).getStringExtra("date");
    }
}
