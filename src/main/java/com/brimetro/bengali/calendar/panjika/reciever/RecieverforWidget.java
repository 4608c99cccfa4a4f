/*
 * Refreshes every Panchang home-screen widget each time its alarm fires, then schedules itself
 * again for the next 00:01 so the widgets move to the new day just after midnight. Each run arms
 * one exact wake-up alarm aimed back at this receiver.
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
import com.brimetro.bengali.calendar.panjika.widgets.Widget_Panchang;

import java.util.Calendar;

public class RecieverforWidget extends BroadcastReceiver {

    String note = "";

    Context context;

    public String message = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context=context;
        Intent myIntent = new Intent(UniversolClass.alarmAction);
        // Setting the class makes the broadcast go to this receiver, whatever the action string
        // is.
        myIntent.setClass(context, RecieverforWidget.class);
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, myIntent, PendingIntent.FLAG_ONE_SHOT);

        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // calendar1 becomes today at 00:01:00.000, and calendar2 keeps the current time for the
        // comparison below.
        calendar1.set(Calendar.HOUR_OF_DAY, 0);
        calendar1.set(Calendar.MINUTE, 01);
        calendar1.set(Calendar.SECOND, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        int[] ids = AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context,Widget_Panchang.class));
        new Widget_Panchang().onUpdate(context,AppWidgetManager.getInstance(context),ids);
        // Delay until the next 00:01:00. A run at 00:01 itself is past it, so it moves to tomorrow.
        long time = calendar1.getTimeInMillis() - System.currentTimeMillis();
        // At 23:30, today's 00:01 has passed, so the target becomes tomorrow's 00:01, about 31
        // minutes ahead. At 00:00:30 it stays today, 30 seconds ahead.
        if (calendar2.getTimeInMillis() >= calendar1.getTimeInMillis())
        {
            calendar1.add(Calendar.DAY_OF_MONTH, 1);
            time= calendar1.getTimeInMillis()-System.currentTimeMillis();
        }

        // From API 23 the alarm may fire even in Doze; below that, setExact is used. Both wake the
        // device at an absolute wall-clock time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+time, pendingIntent);
        }
        else {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()+time, pendingIntent);
        }
    }

}
