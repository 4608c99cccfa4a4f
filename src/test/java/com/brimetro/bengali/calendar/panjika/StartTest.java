package com.brimetro.bengali.calendar.panjika;

import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.brimetro.bengali.calendar.panjika.activities.MainPage;
import com.brimetro.bengali.calendar.panjika.activities.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class StartTest {

    @Test
    public void splashWithoutExtrasEndsOnTheCurrentMonth() {
        UniversolClass.calendarMap = null;
        AppDriver.launch(Splash.class);
        MainPage mainPage = AppDriver.follow(MainPage.class);

        GridView grid = mainPage.findViewById(R.id.calendar);
        List<String> shown = AppDriver.texts(grid);
        Calendar today = Calendar.getInstance();
        for (int day = 1; day <= today.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            assertTrue("day " + day + " shows", shown.contains(String.valueOf(day)));
        }
        List<String> title = AppDriver.texts(mainPage.findViewById(R.id.currentMonth));
        assertTrue(title.get(0).endsWith(String.valueOf(today.get(Calendar.YEAR))));
    }
}
