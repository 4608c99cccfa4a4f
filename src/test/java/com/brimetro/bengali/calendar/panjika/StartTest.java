/*
 * Checks that a cold start through Splash, with no calendar map loaded, ends on MainPage showing
 * the current month. Clearing UniversolClass.calendarMap first keeps days installed by another
 * test in that static field from affecting this one. AppDriver.follow fails unless Splash starts
 * MainPage; the header and today's cell are then read from MainPage's views, with today's date
 * shown in plain digits because the map is empty.
 */
package com.brimetro.bengali.calendar.panjika;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.activities.MainPage;
import com.brimetro.bengali.calendar.panjika.activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class StartTest {

    @Test
    public void splashWithoutExtrasEndsOnTheCurrentMonth() {
        UniversolClass.calendarMap = null;
        AppDriver.launch(Splash.class);
        MainPage mainPage = AppDriver.follow(MainPage.class);

        Calendar today = Calendar.getInstance();
        String month = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(today.getTime());
        int year = today.get(Calendar.YEAR);
        assertEquals(month + " - " + year, AppDriver.text(mainPage, R.id.currentMonth));
        // Today's cell is one of the month's own cells, not faded, and marked in white.
        View todayCell = AppDriver.dayCell(mainPage, today.get(Calendar.DAY_OF_MONTH));
        assertEquals(1f, todayCell.getAlpha(), 0f);
        TextView date = todayCell.findViewById(R.id.date);
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), date.getText().toString());
        assertEquals(Color.WHITE, date.getCurrentTextColor());
    }
}
