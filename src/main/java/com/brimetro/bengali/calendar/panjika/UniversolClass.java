/*
 * Application subclass that captures the application context when the process starts. It exposes
 * that context, the shared calendar map and the alarm action through static members, so any class
 * can reach them without a Context of its own.
 */
package com.brimetro.bengali.calendar.panjika;

import android.app.Application;
import android.content.Context;

import com.brimetro.bengali.calendar.panjika.model.CalendarDay;

import java.util.HashMap;

/**
 * The application. It holds the calendar map that Splash loads and every screen reads, and the
 * action of the daily alarm broadcasts.
 */
public class UniversolClass extends Application {
    /**
     * Days keyed by their unpadded d-M-yyyy date, such as "5-3-2019". Null until the first load.
     */
    public static HashMap<String, CalendarDay> calendarMap;
    /**
     * Action of the alarm intents that RestartService and RecieverforWidget re-arm.
     */
    public static String alarmAction = "com.brimetro.bengali.calendar.panjika.ALARM";
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set once per process here; getContext returns null to anything that runs before this
        // line.
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
