/*
 * Robolectric tests of the Widget_Panchang home-screen widget. The first test creates a widget
 * through ShadowAppWidgetManager and sets the static Widget_Panchang.panchang to today's
 * CalendarDay. It then calls updateWidget and reads the views it produced. It updates again after
 * switching the language preference to "eng", then taps the background and expects Splash to
 * start. The second test checks that opening MainPage arms a future alarm for RecieverforWidget at
 * 00:01:00.
 */
package com.brimetro.bengali.calendar.panjika.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.Days;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.MainPage;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.reciever.RecieverforWidget;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class Widget_PanchangTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theWidgetShowsTodayAndOpensTheApp() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        int id = widgets.createWidget(Widget_Panchang.class, R.layout.widget_panchang);
        CalendarDay today = Days.day(Days.today());
        today.setAmasOrPoonam("1");
        // updateWidget reads this static field, so it must be set before the call.
        Widget_Panchang.panchang = today;
        Widget_Panchang.updateWidget(context, manager, id);

        View widget = widgets.getViewFor(id);
        // Apart from the moon flag, these texts come from the day as Days.day builds it. Only the
        // date, month, year and day name are read back from the CalendarDay itself.
        assertEquals("Agrahayan", AppDriver.text(widget, R.id.vikramsavant));
        assertEquals("Shukla Paksha", AppDriver.text(widget, R.id.gujaratimonh));
        assertEquals("Panchami upto 14:20", AppDriver.text(widget, R.id.tithitxt));
        assertEquals(today.getDate(), AppDriver.text(widget, R.id.datetxt));
        assertEquals(today.getMonth() + " " + today.getYear(), AppDriver.text(widget, R.id.month_year));
        assertEquals(today.getDay(), AppDriver.text(widget, R.id.day_name));
        // The label and the value sit in separate views and are joined here, for example the
        // sunrise label followed by "6:30".
        assertEquals(PanjikaStrings.sunrise + "6:30", AppDriver.text(widget, R.id.sunriselb) + AppDriver.text(widget, R.id.suryodaytxt));
        assertEquals(PanjikaStrings.moonSign + "Vrisha upto 20:10", AppDriver.text(widget, R.id.moonsignlb) + AppDriver.text(widget, R.id.chandrarashitxt));
        // Shows that the moon image got a bitmap for the day marked with amasOrPoonam "1".
        assertNotNull(((BitmapDrawable) ((ImageView) widget.findViewById(R.id.moon_img)).getDrawable()).getBitmap());

        // With the language set to "eng", the sunset label becomes the literal "Sunset". Joined
        // with its value, that gives "Sunset17:30".
        AppPreferences.setLanguage(context, "eng");
        Widget_Panchang.updateWidget(context, manager, id);
        // The view is fetched again after the update instead of reusing the old one.
        widget = widgets.getViewFor(id);
        assertEquals("Sunset17:30", AppDriver.text(widget, R.id.sunsetlb) + AppDriver.text(widget, R.id.suryasttxt));

        widget.findViewById(R.id.widget_background).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Splash.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void openingTheAppArmsTheMidnightRefresh() {
        // Clears the static calendar map so that MainPage loads its own map.
        UniversolClass.calendarMap = null;
        AppDriver.launch(MainPage.class);
        boolean armed = false;
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
                .getScheduledAlarms()) {
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // The results are OR-ed across all scheduled alarms, so one matching alarm is enough.
            // It must target RecieverforWidget, fall at exactly 00:01:00 and lie in the future.
            armed |= RecieverforWidget.class.getName().equals(shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName())
                    && at.get(Calendar.HOUR_OF_DAY) == 0 && at.get(Calendar.MINUTE) == 1 && at.get(Calendar.SECOND) == 0
                    && alarm.getTriggerAtMs() > System.currentTimeMillis();
        }
        assertTrue(armed);
    }
}
