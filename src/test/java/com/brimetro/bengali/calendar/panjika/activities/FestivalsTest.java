/*
 * Exercises the Festivals screen against calendar maps built with Days: the month tab and year it
 * opens on, the content of a festival or holiday row, the detail dialog, switching between the
 * festival and holiday lists, and the year arrows. Each test installs its days before launching,
 * because the screen reads UniversolClass.calendarMap when it loads. Every action that reloads the
 * list is followed by settle, so the ListView has child rows to read.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.Days;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class FestivalsTest {

    @Test
    public void theMonthsFestivalsAndHolidaysAreListedByTabAndYear() {
        Calendar date = Calendar.getInstance();
        int year = date.get(Calendar.YEAR);
        int month = date.get(Calendar.MONTH);
        // A second month in the same year, so the year never changes. December (11) falls back to
        // November (10), and any other month moves forward one, so 4 gives 5.
        int otherMonth = month == 11 ? 10 : month + 1;
        // The same Calendar is reused: it gives days 3 and 9 of this month, then day 9 of
        // otherMonth, because only the month changes further down.
        date.set(Calendar.DAY_OF_MONTH, 3);
        CalendarDay festivalDay = Days.day(Days.key(date));
        festivalDay.setFestivalOrVrat("Rath Yatra");
        festivalDay.setFestivalOrVratImages("rath");
        date.set(Calendar.DAY_OF_MONTH, 9);
        CalendarDay holidayDay = Days.day(Days.key(date));
        holidayDay.setHolidays("Rakhi");
        holidayDay.setHolidayImages("icon");
        date.set(Calendar.MONTH, otherMonth);
        CalendarDay otherFestival = Days.day(Days.key(date));
        otherFestival.setFestivalOrVrat("Kali Puja");
        Days.use(festivalDay, holidayDay, otherFestival);

        Festivals festivals = AppDriver.launch(Festivals.class);
        settle();
        TabLayout tabs = festivals.findViewById(R.id.monthtabs);
        // Tab positions are zero-based like Calendar.MONTH, so month indexes its tab directly.
        assertEquals(month, tabs.getSelectedTabPosition());
        assertEquals(AppUtils.localizeText(festivals, String.valueOf(year)), text(festivals.findViewById(R.id.yearname)));
        View row = onlyRow(festivals);
        assertEquals("Rath Yatra", text(row.findViewById(R.id.festname)));
        assertEquals("\u09e9", text(row.findViewById(R.id.date_number)));
        // The description joins Days' fixed Bengali date, month, year and paksha with the first
        // word of the tithi, so "upto 14:20" is dropped.
        assertEquals("12 Agrahayan 1433 Shukla Paksha Panchami", text(row.findViewById(R.id.festdescription)));

        row.performClick();
        // The latest dialog is the one the row click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Rath Yatra", text(dialog.findViewById(R.id.titletext)));
        dialog.findViewById(R.id.closedialog).performClick();
        assertFalse(dialog.isShowing());

        // The holiday list keeps the selected month. In otherMonth the only day has a festival and
        // no holiday, so its holiday list is empty.
        festivals.findViewById(R.id.holidy).performClick();
        settle();
        assertEquals("Rakhi", text(onlyRow(festivals).findViewById(R.id.festname)));
        tabs.getTabAt(otherMonth).select();
        settle();
        assertEquals(PanjikaStrings.noHolidaysMessage, emptyMessage(festivals));
        festivals.findViewById(R.id.festival).performClick();
        settle();
        assertEquals("Kali Puja", text(onlyRow(festivals).findViewById(R.id.festname)));

        // Going back a year keeps otherMonth and the festival list. No days were given for last
        // year, so that list is empty.
        festivals.findViewById(R.id.prevYear).performClick();
        settle();
        assertEquals(AppUtils.localizeText(festivals, String.valueOf(year - 1)), text(festivals.findViewById(R.id.yearname)));
        assertEquals(PanjikaStrings.noFestivalsMessage, emptyMessage(festivals));

        festivals.findViewById(R.id.back).performClick();
        assertTrue(festivals.isFinishing());
    }

    @Test
    public void theYearArrowsHideAtTheFirstAndLastYear() {
        Days.use(Days.day(Days.today()));
        Festivals festivals = AppDriver.launch(Festivals.class);
        settle();
        View previous = festivals.findViewById(R.id.prevYear);
        View next = festivals.findViewById(R.id.nextYear);
        // Clicks until the year field reaches 2018, the first year, where the previous arrow is
        // hidden.
        while (festivals.year > 2018) {
            previous.performClick();
        }
        assertEquals(View.INVISIBLE, previous.getVisibility());
        // Two steps forward from 2018 reach 2020, the last year: the next arrow hides there and
        // the previous one shows again.
        next.performClick();
        next.performClick();
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals(View.VISIBLE, previous.getVisibility());
        settle();
        // The English label restarts the app through Splash and then MainPage. A Festivals screen
        // launched afterwards carries the English title.
        festivals.findViewById(R.id.eng_lbl).performClick();
        AppDriver.follow(Splash.class);
        AppDriver.follow(MainPage.class);
        assertEquals("Festivals", text(AppDriver.launch(Festivals.class).findViewById(R.id.actionbar_title)));
    }

    /**
     * Lets the list load, its loading dialog go and the list draw its rows.
     */
    private static void settle() {
        // The paused clock moves on a full second, running the load and the dismissal of its
        // dialog that fall due in that time. The extra idle then lets the frames it posted run, so
        // the ListView creates its child views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppDriver.idle();
    }

    private static View onlyRow(Festivals festivals) {
        ListView list = festivals.findViewById(R.id.festivals);
        // Exactly one item, with the empty message gone. getChildAt(0) is then that item's row,
        // since the list has drawn.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.GONE, festivals.findViewById(R.id.noholiday_msg).getVisibility());
        return list.getChildAt(0);
    }

    /**
     * The message shown in place of an empty list.
     */
    private static String emptyMessage(Festivals festivals) {
        assertEquals(0, ((ListView) festivals.findViewById(R.id.festivals)).getAdapter().getCount());
        View message = festivals.findViewById(R.id.noholiday_msg);
        assertEquals(View.VISIBLE, message.getVisibility());
        return text(message);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
