package com.brimetro.bengali.calendar.panjika.activities.calenders;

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
    private static final int[] names = {R.id.choghadiyaname1, R.id.choghadiyaname2, R.id.choghadiyaname3,
            R.id.choghadiyaname4, R.id.choghadiyaname5, R.id.choghadiyaname6, R.id.choghadiyaname7, R.id.choghadiyaname8};
    private static final int[] starts = {R.id.choghadiyatime1, R.id.choghadiyatime2, R.id.choghadiyatime3,
            R.id.choghadiyatime4, R.id.choghadiyatime5, R.id.choghadiyatime6, R.id.choghadiyatime7, R.id.choghadiyatime8};

    @Before
    public void setUp() {
        AppPreferences.setLanguage(RuntimeEnvironment.getApplication(), "eng");
        Choghadiya.selectedSlotName = null;
    }

    @Test
    public void theDayAndNightTabsShowTheWeekdaysSlotsAndShareThem() {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, 1);
        useDays(date);
        Choghadiya choghadiya = open(Days.key(date));
        int weekday = date.get(Calendar.DAY_OF_WEEK) - 1;

        choghadiya.findViewById(R.id.daychoghadiya).performClick();
        String[] dayStarts = {"6:00", "7:30", "9:00", "10:30", "12:00", "1:30", "3:00", "4:30"};
        for (int i = 0; i < 8; i++) {
            assertEquals(TithiHelper.muhurtaTableA[weekday][i], AppDriver.text(choghadiya, names[i]));
            assertEquals(dayStarts[i] + " (Day)", AppDriver.text(choghadiya, starts[i]));
        }
        assertEquals("6:00 (Day)", AppDriver.text(choghadiya, R.id.choghadiyaendtime8));
        choghadiya.findViewById(R.id.nightchoghadiya).performClick();
        for (int i = 0; i < 8; i++) {
            assertEquals(TithiHelper.muhurtaTableB[weekday][i], AppDriver.text(choghadiya, names[i]));
            assertEquals(dayStarts[i] + " (Night)", AppDriver.text(choghadiya, starts[i]));
        }
        assertNull(Choghadiya.selectedSlotName);

        AppDriver.speedDial(choghadiya, "Copy");
        String copied = AppDriver.clipboardText();
        assertTrue(copied.contains(TithiHelper.muhurtaTableA[weekday][0] + " : 6:00 - 7:30 Day"));
        assertTrue(copied.contains(TithiHelper.muhurtaTableB[weekday][7] + " : 4:30 - 6:00 Night"));
        AppDriver.speedDial(choghadiya, "Share");
        Intent chooser = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(copied, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void todayTheSlotHoldingTheCurrentTimeIsMarked() throws InterruptedException {
        useDays(Calendar.getInstance());
        int slot = PanchangDetailsTest.waitOffSlotBoundary(65);
        open(Days.today());
        // Day slots show until sunset, night slots after; the night slot running past midnight and
        // the hours after it match no time of the night shown.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        String expected = slot < 8 ? TithiHelper.muhurtaTableA[weekday][slot]
                : slot < 11 ? TithiHelper.muhurtaTableB[weekday][slot - 8] : null;
        assertEquals(expected, Choghadiya.selectedSlotName);
    }

    private static void useDays(Calendar date) {
        CalendarDay day = Days.day(Days.key(date));
        day.setSunrise("6:00");
        day.setSunset("18:00");
        Calendar next = (Calendar) date.clone();
        next.add(Calendar.DATE, 1);
        CalendarDay nextDay = Days.day(Days.key(next));
        nextDay.setSunrise("6:00");
        Days.use(day, nextDay);
    }

    private static Choghadiya open(String key) {
        return AppDriver.launch(Choghadiya.class,
                new Intent(RuntimeEnvironment.getApplication(), Choghadiya.class).putExtra("date", key));
    }
}
