/*
 * Checks the Choghadiya screen's day and night slot tables, their start and end times, the marking
 * of the slot that holds the current time, and the copy and share speed dial. Each test derives a
 * sunrise from the clock with sunriseAroundNow. useDays then writes it into the held days for the
 * date and the day after, so the 800-minute day splits into eight 100-minute slots and the
 * 640-minute night into eight 80-minute slots. Expected names come from TithiHelper's tables,
 * indexed by weekday with Sunday as 0.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import static com.brimetro.bengali.calendar.panjika.activities.calenders.PanchangDetailsTest.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.Days;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h2000dp")
public class ChoghadiyaTest {
    /**
     * The row view ids are in slot order, so index i pairs with column i of a table row.
     */
    private static final int[] names = {R.id.choghadiyaname1, R.id.choghadiyaname2, R.id.choghadiyaname3,
            R.id.choghadiyaname4, R.id.choghadiyaname5, R.id.choghadiyaname6, R.id.choghadiyaname7, R.id.choghadiyaname8};
    private static final int[] starts = {R.id.choghadiyatime1, R.id.choghadiyatime2, R.id.choghadiyatime3,
            R.id.choghadiyatime4, R.id.choghadiyatime5, R.id.choghadiyatime6, R.id.choghadiyatime7, R.id.choghadiyatime8};

    @Before
    public void setUp() {
        // English labels make the " (Day)" and " (Night)" suffixes and the h:mm times compare with
        // the strings built here.
        AppPreferences.setLanguage(RuntimeEnvironment.getApplication(), "eng");
        // The screen sets this static field, so it is reset to keep a value from an earlier test
        // from satisfying the null check.
        Choghadiya.selectedSlotName = null;
    }

    @Test
    public void theDayAndNightTabsShowTheWeekdaysSlotsAndShareThem() throws InterruptedException {
        Calendar sunrise = sunriseAroundNow();
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        useDays(date, sunrise);
        Choghadiya choghadiya = open(Days.key(date));
        // DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives the table row, 0 to 6.
        int weekday = date.get(Calendar.DAY_OF_WEEK) - 1;

        // Day slots last 100 minutes, night slots 80.
        choghadiya.findViewById(R.id.daychoghadiya).performClick();
        for (int i = 0; i < 8; i++) {
            assertEquals(TithiHelper.muhurtaTableA[weekday][i], AppDriver.text(choghadiya, names[i]));
            // Slot i starts 100*i minutes after sunrise. For example, with sunrise at 7:30, slot 2
            // starts at 10:50.
            assertEquals(time(sunrise, 100 * i, "h:mm") + " (Day)", AppDriver.text(choghadiya, starts[i]));
        }
        // The last day slot ends at sunset, 800 minutes after sunrise.
        assertEquals(time(sunrise, 800, "h:mm") + " (Day)", AppDriver.text(choghadiya, R.id.choghadiyaendtime8));
        choghadiya.findViewById(R.id.nightchoghadiya).performClick();
        for (int i = 0; i < 8; i++) {
            assertEquals(TithiHelper.muhurtaTableB[weekday][i], AppDriver.text(choghadiya, names[i]));
            // Night slot i starts 80*i minutes after sunset. With sunrise at 7:30, sunset is 20:50
            // and slot 3 starts at 0:50.
            assertEquals(time(sunrise, 800 + 80 * i, "h:mm") + " (Night)", AppDriver.text(choghadiya, starts[i]));
        }
        // Now falls in a day slot, but the date shown is not today's.
        assertNull(Choghadiya.selectedSlotName);

        AppDriver.speedDial(choghadiya, "Copy");
        String copied = AppDriver.clipboardText();
        // The copied text lists each slot as "name : start - end Day".
        assertTrue(copied.contains(TithiHelper.muhurtaTableA[weekday][0] + " : " + time(sunrise, 0, "h:mm") + " - "
                + time(sunrise, 100, "h:mm") + " Day"));
        // The last night slot starts 800 + 7*80 = 1360 minutes after sunrise. It ends at the next
        // sunrise, which useDays gives the same time of day.
        assertTrue(copied.contains(TithiHelper.muhurtaTableB[weekday][7] + " : " + time(sunrise, 1360, "h:mm") + " - "
                + time(sunrise, 0, "h:mm") + " Night"));
        AppDriver.speedDial(choghadiya, "Share");
        // Share starts a chooser whose wrapped intent carries the same text as the clipboard.
        Intent chooser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(copied, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void todayTheSlotHoldingTheCurrentTimeIsMarked() throws InterruptedException {
        Calendar sunrise = sunriseAroundNow();
        useDays(Calendar.getInstance(), sunrise);
        // This counts the whole 100-minute slots since sunrise. sunriseAroundNow keeps now inside
        // the day, so the result lies between 0 and 7.
        int slot = (int) ((System.currentTimeMillis() - sunrise.getTimeInMillis()) / (100 * 60 * 1000));
        open(Days.today());
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        assertEquals(TithiHelper.muhurtaTableA[weekday][slot], Choghadiya.selectedSlotName);
    }

    /**
     * Today's sunrise for a day of 13:20 hours and a night of 10:40, whose day slots of 100
     * minutes put now at least a minute inside one, as slots are compared by the time of day
     * alone. Sunrise falls before 11:00 and sunset after 13:00, as hour 12 reads as 0 in the
     * screen's h:mm. Within two minutes of midnight it first waits.
     */
    private static Calendar sunriseAroundNow() throws InterruptedException {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        // The loop waits out 00:00–00:01 and 23:58–23:59, where no sunrise choice keeps now safely
        // inside a slot on the same date.
        while (minute < 2 || minute > 1437) {
            Thread.sleep(1000);
            now = Calendar.getInstance();
            minute = now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE);
        }
        // Now lies 50 minutes into its slot, except in the first 50 minutes of the day and when
        // sunset must come no later than 23:59.
        int sunriseMinute = minute < 50 ? 0 : minute < 750 ? (minute - 50) % 100 : Math.min(639, minute - 750);
        Calendar sunrise = (Calendar) now.clone();
        sunrise.set(Calendar.HOUR_OF_DAY, 0);
        // The lenient Calendar rolls a minute value above 59 into hours, so minute 250 at hour 0
        // becomes 4:10.
        sunrise.set(Calendar.MINUTE, sunriseMinute);
        sunrise.set(Calendar.SECOND, 0);
        sunrise.set(Calendar.MILLISECOND, 0);
        return sunrise;
    }

    /**
     * Both days get the same sunrise, so the night runs from sunset to the same time of day on the
     * next date. Times use the 24-hour H:mm pattern.
     */
    private static void useDays(Calendar date, Calendar sunrise) {
        CalendarDay day = Days.day(Days.key(date));
        day.setSunrise(time(sunrise, 0, "H:mm"));
        day.setSunset(time(sunrise, 800, "H:mm"));
        Calendar next = (Calendar) date.clone();
        next.add(Calendar.DATE, 1);
        CalendarDay nextDay = Days.day(Days.key(next));
        nextDay.setSunrise(time(sunrise, 0, "H:mm"));
        Days.use(day, nextDay);
    }

    private static Choghadiya open(String key) {
        // The screen reads its date key from the "date" extra.
        return AppDriver.launch(Choghadiya.class,
                new Intent(RuntimeEnvironment.getApplication(), Choghadiya.class).putExtra("date", key));
    }
}
