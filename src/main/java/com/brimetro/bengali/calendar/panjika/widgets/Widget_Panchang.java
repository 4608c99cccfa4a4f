/*
 * Fills the Panchang home-screen widget with today's calendar entry. onUpdate looks up today's
 * date key in the calendar map for the chosen language file and stores the result in the static
 * panchang field. updateWidget then reads that field for each widget ID and writes the moon image,
 * month, paksha, tithi, date, and sun and moon data into a fresh RemoteViews. The alarm receivers
 * call onUpdate on a new instance to refresh at their set times, which works because the shared
 * state is static.
 */
package com.brimetro.bengali.calendar.panjika.widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.data.CalendarLoader;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Widget_Panchang extends AppWidgetProvider {

    /**
     * Shared between onUpdate and updateWidget. It is null when today's key is missing from the
     * map.
     */
    public static CalendarDay panchang;

    static void updateWidget(Context context, AppWidgetManager appWidgetManager,
                             int appWidgetId) {

        RemoteViews views = new RemoteViews(context.getPackageName(),
                R.layout.widget_panchang);
        Intent intent=new Intent(context,Splash.class);
        PendingIntent pendingIntent=PendingIntent.getActivity(context,0,intent,0);
        // When panchang is null nothing is sent, so the widget keeps whatever it last showed.
        if(panchang!=null){
            views.setImageViewBitmap(R.id.moon_img, AppUtils.drawableToBitmap(TithiHelper.getMoonPhaseDrawable(context, panchang)));
            views.setTextViewText(R.id.vikramsavant, panchang.getBengaliMonth());
            views.setTextViewText(R.id.gujaratimonh, panchang.getPaksha());
            views.setTextViewText(R.id.tithitxt, panchang.getTithi());
            views.setTextViewText(R.id.datetxt, panchang.getDate());
            views.setTextViewText(R.id.month_year, panchang.getMonth() + " " + panchang.getYear());
            views.setTextViewText(R.id.day_name, panchang.getDay());
            // Labels come from PanjikaStrings when the language preference contains "native", and
            // from string resources otherwise. The values below are the same in either case.
            if (AppPreferences.getLanguage(context).contains("native")){
                views.setTextViewText(R.id.sunriselb, PanjikaStrings.sunrise);
                views.setTextViewText(R.id.sunsetlb, PanjikaStrings.sunset);
                views.setTextViewText(R.id.sunsignlb, PanjikaStrings.sunSign);
                views.setTextViewText(R.id.moonriselb,PanjikaStrings.moonrise);
                views.setTextViewText(R.id.moonsetlb,PanjikaStrings.moonset);
                views.setTextViewText(R.id.moonsignlb,PanjikaStrings.moonSign);
            }else {
                views.setTextViewText(R.id.sunriselb, context.getString(R.string.suryoday));
                views.setTextViewText(R.id.sunsetlb, context.getString(R.string.suryast));
                views.setTextViewText(R.id.sunsignlb, context.getString(R.string.suryarashi));
                views.setTextViewText(R.id.moonriselb,context.getString(R.string.chandroday));
                views.setTextViewText(R.id.moonsetlb, context.getString(R.string.chandrast));
                views.setTextViewText(R.id.moonsignlb, context.getString(R.string.chandrarashi));
            }
            views.setTextViewText(R.id.suryodaytxt, panchang.getSunrise());
            views.setTextViewText(R.id.suryasttxt, panchang.getSunset());
            views.setTextViewText(R.id.suryarashitxt, panchang.getSunsign());
            views.setTextViewText(R.id.chandrodayTxt,panchang.getMoonrise());
            views.setTextViewText(R.id.chandrastTxt,panchang.getMoonset());
            views.setTextViewText(R.id.chandrarashitxt,panchang.getMoonsign());
            // A tap anywhere on the widget background opens the Splash activity.
            views.setOnClickPendingIntent(R.id.widget_background, pendingIntent);

            // Each widget ID gets its own RemoteViews built from scratch, so nothing from an
            // earlier update carries over.
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds) {
        // The key has no zero padding on day or month and ASCII digits. It must match the keys in
        // the loaded calendar map exactly, or the lookup returns null.
        String key = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(new Date());
        // The map is loaded again on every update. The language file from preferences decides
        // which map is used, and so which strings are shown.
        panchang = CalendarLoader.loadCalendarMap(AppPreferences.getLanguageFile(context)).get(key);
        // An empty ID array, as when no widget is placed, still loads the entry but updates
        // nothing.
        for (int appWidgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, appWidgetId);
        }
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }

}
