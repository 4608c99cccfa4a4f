/*
 * Runs the daily morning job: it posts the notification for today's date key, refreshes all
 * Panchang widgets, and schedules itself for the next 07:02 with an exact wake-up alarm. Each run
 * arms the next one, so the chain continues from one delivered alarm to the next.
 */
package com.brimetro.bengali.calendar.panjika.reciever;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.support.NotificationExtras;
import com.brimetro.bengali.calendar.panjika.widgets.Widget_Panchang;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RestartService extends BroadcastReceiver {

    String note = "";

    Context context;

    public String message = "";

    /**
     * Shows the daily notification for today's "d-M-yyyy" key, in ASCII digits, refreshes the
     * widgets, then re-arms itself for the next 07:02.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;
        // This runs before the widget refresh and the scheduling, so an exception here stops both
        // for this run.
        new NotificationExtras(context).notifyForDate(new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(new Date()));
        Intent myIntent = new Intent(UniversolClass.alarmAction);
        myIntent.setClass(context, RestartService.class);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_ONE_SHOT);

        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // calendar1 becomes today at 07:02:00.000, while calendar2 stays at the current time.
        calendar1.set(Calendar.HOUR_OF_DAY, 7);
        calendar1.set(Calendar.MINUTE, 2);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context,Widget_Panchang.class));
        new Widget_Panchang().onUpdate(context,AppWidgetManager.getInstance(context),ids);
        // Delay until the next 07:02:00. A run at 07:02 itself is past it, so it moves to tomorrow.
        long time = calendar1.getTimeInMillis() - System.currentTimeMillis();
        // At 09:00, today's 07:02 has passed, so the alarm goes to tomorrow at 07:02, 22 h 2 min
        // ahead. At 06:00 it stays today, 1 h 2 min ahead.
        if (calendar2.getTimeInMillis() >= calendar1.getTimeInMillis())
        {
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            time= calendar1.getTimeInMillis()-System.currentTimeMillis();
        }

       // Uses the same exact scheduling as the widget receiver: allowed in Doze on API 23 and up,
       // and a plain exact alarm below that.
       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+time, pendingIntent);
        }
        else {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+time, pendingIntent);
        }

        }

    }
