/*
 * Robolectric tests of the daily notification alarm. Sending UniversolClass.alarmAction to
 * RestartService posts one notification for each event of today, then arms the alarm again for the
 * next 07:02. setUp builds today's CalendarDay with a holiday, a festival, moon, ekadashi and
 * sankat flags, a paksha and tithi 5. Tests install that day with Days.use, fire the alarm, and
 * then read back what was posted through titles() and tapIntent(). restartAlarm() tells the alarm
 * first armed apart from the one armed again by whether its intent carries alarmAction. The last
 * test checks that DeviceBootReciever arms the first alarm again after a reboot.
 */
package com.brimetro.bengali.calendar.panjika.reciever;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.brimetro.bengali.calendar.panjika.AppDriver;
import com.brimetro.bengali.calendar.panjika.Days;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.MainPage;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.activities.calenders.PanchangDetails;
import com.brimetro.bengali.calendar.panjika.activities.notes.ViewNote;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.TodayRashiFal;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.NotificationExtras;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h900dp")
public class NotificationsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private CalendarDay today;

    @Before
    public void setUp() {
        // Clears the static calendar map so that no map left by an earlier test is used. The third
        // test relies on this, because it fires the alarm with no calendar loaded.
        UniversolClass.calendarMap = null;
        today = Days.day(Days.today());
        today.setHolidays("Bijoya");
        today.setFestivalOrVrat("Lakshmi Puja");
        // The value "1" here is what makes todayFullMoonMessage one of the expected titles below.
        today.setAmasOrPoonam("1");
        // Ekadashi is marked, but the first test turns ekadashi off, so no ekadashi title is
        // expected there.
        today.setEkadashi("1");
        today.setSankatChaturthi("1");
        today.setPaksha("\u09b6\u09c1\u0995\u09cd\u09b2 \u09aa\u0995\u09cd\u09b7");
        today.setTithiNumber("5");
    }

    @Test
    public void theAlarmPostsTodaysNotificationsAndATapOpensTheirScreen() {
        // Supplies today and tomorrow. The same call is made again after the later Splash
        // launches, before their next screen is followed.
        Days.use(today, Days.day(Days.fromToday(1)));
        AppDriver.launch(MainPage.class);
        // Opening MainPage must create the channel and arm the first alarm, the one without
        // alarmAction.
        assertEquals(NotificationExtras.channelName, manager().getNotificationChannel(NotificationExtras.channelId).getName());
        assertNotNull(restartAlarm(false));
        // A note dated today is what brings the todayHasNoteMessage title.
        MainPage.database.execSQL("insert into note_data(ev_date,ev_name,ev_desc) values(?,?,?)",
                new Object[]{Days.today(), "Pay the priest", "-"});
        // Turning on notify for tithi key 18 is what brings tithiNames[18] among the titles.
        AppPreferences.setPreference(context, TithiHelper.tithiNameKeys[18], TithiHelper.displayAndNotifyMode);
        AppPreferences.setEkadashiEnabled(context, false);

        // The broadcast is explicit, so only RestartService gets it.
        context.sendBroadcast(new Intent(UniversolClass.alarmAction).setClass(context, RestartService.class));
        AppDriver.idle();

        List<String> titles = titles();
        // Seven titles are expected: the note, the holiday, the festival, the full moon, sankat,
        // the rashi reminder and the tithi. The ekadashi title is left out because ekadashi is
        // turned off.
        assertEquals(7, titles.size());
        for (String title : new String[]{PanjikaStrings.todayHasNoteMessage, "Bijoya", "Lakshmi Puja",
                PanjikaStrings.todayFullMoonMessage, PanjikaStrings.sanktaSanktaMessageText,
                PanjikaStrings.checkTodayRashiMessage, PanjikaStrings.tithiNames[18]}) {
            assertTrue(title + " is posted", titles.contains(title));
        }
        // It re-arms itself for the next 07:02, not for the minute it fires in.
        ShadowAlarmManager.ScheduledAlarm next = restartAlarm(true);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerAtMs());
        // Rebuilds the time as text. For example, hour 7 and minute 2 give "7:02", and second 0
        // and millisecond 0 give "00.000".
        assertEquals("7:02:00.000", at.get(Calendar.HOUR_OF_DAY) + ":0" + at.get(Calendar.MINUTE) + ":"
                + String.format("%02d.%03d", at.get(Calendar.SECOND), at.get(Calendar.MILLISECOND)));
        // The next trigger must be strictly in the future.
        assertTrue(next.getTriggerAtMs() > System.currentTimeMillis());

        // Notification 2358 leads through Splash to TodayRashiFal, 2343 to ViewNote showing
        // today's note, and 2353 to PanchangDetails.
        AppDriver.launch(Splash.class, tapIntent(2358));
        AppDriver.follow(TodayRashiFal.class);
        AppDriver.launch(Splash.class, tapIntent(2343));
        Days.use(today, Days.day(Days.fromToday(1)));
        assertEquals("Pay the priest", ((android.widget.TextView) AppDriver.follow(ViewNote.class)
                .findViewById(com.brimetro.bengali.calendar.panjika.R.id.notetitle)).getText().toString());
        AppDriver.launch(Splash.class, tapIntent(2353));
        Days.use(today, Days.day(Days.fromToday(1)));
        AppDriver.follow(PanchangDetails.class);
        // By the time PanchangDetails opens, no notification is left posted.
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
    }

    @Test
    public void inANativeDigitLocaleTheAlarmPostsTodaysNotifications() {
        Locale locale = Locale.getDefault();
        // Makes bn the default locale for this test only, and finally restores the previous locale
        // so that later tests are not affected.
        Locale.setDefault(new Locale("bn"));
        try {
            Days.use(today, Days.day(Days.fromToday(1)));
            context.sendBroadcast(new Intent(UniversolClass.alarmAction).setClass(context, RestartService.class));
            AppDriver.idle();
            assertTrue(titles().contains("Bijoya"));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aDayTheCalendarDoesNotHoldPostsNothingAndTheAlarmRearms() {
        // The alarm wakes the app with no calendar loaded; the asset holds no day here.
        context.sendBroadcast(new Intent(UniversolClass.alarmAction).setClass(context, RestartService.class));
        AppDriver.idle();
        // Nothing is posted for a day the calendar lacks, yet the alarm is still armed again.
        assertEquals(0, shadowOf(manager()).getAllNotifications().size());
        assertNotNull(restartAlarm(true));
    }

    @Test
    public void afterARebootTheDailyAlarmIsArmedAgain() {
        Days.use(today, Days.day(Days.fromToday(1)));
        AppDriver.launch(MainPage.class);
        ComponentName boot = new ComponentName(context, DeviceBootReciever.class);
        // After MainPage opens, the boot receiver component must be enabled.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                context.getPackageManager().getComponentEnabledSetting(boot));
        // A reboot clears every alarm.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            alarmManager().cancel(alarm.operation);
        }
        // Shows that the cancel loop removed the first alarm before the boot broadcast arrives.
        assertEquals(null, restartAlarm(false));
        context.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setComponent(boot));
        AppDriver.idle();
        // The boot broadcast must arm the first style of alarm again, the one without alarmAction.
        assertNotNull(restartAlarm(false));
    }

    /**
     * The alarm armed for RestartService at 07:02, the one RestartService arms itself when
     * rearmed is set, or null.
     */
    private ShadowAlarmManager.ScheduledAlarm restartAlarm(boolean rearmed) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarmManager()).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(alarm.getTriggerAtMs());
            // The action check equals rearmed. For example, with rearmed false, an alarm whose
            // intent has a null action gives false == false and matches. The alarm must also fall
            // at 07:02 local time.
            if (RestartService.class.getName().equals(intent.getComponent().getClassName())
                    && UniversolClass.alarmAction.equals(intent.getAction()) == rearmed
                    && at.get(Calendar.HOUR_OF_DAY) == 7 && at.get(Calendar.MINUTE) == 2) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * The titles of the posted notifications.
     */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Notification notification : shadowOf(manager()).getAllNotifications()) {
            // Each title is read from EXTRA_TITLE. Callers only test membership, so the order of
            // the list does not matter.
            titles.add(notification.extras.getString(Notification.EXTRA_TITLE));
        }
        return titles;
    }

    /**
     * The intent that tapping the posted notification of that id starts.
     */
    private Intent tapIntent(int id) {
        // Reads the intent saved in the contentIntent PendingIntent of the notification posted
        // with that id.
        return shadowOf(shadowOf(manager()).getNotification(id).contentIntent).getSavedIntent();
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private AlarmManager alarmManager() {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }
}
