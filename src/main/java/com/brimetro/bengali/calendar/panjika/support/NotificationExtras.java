/*
 * Builds and posts the app's daily calendar notifications. schedule creates the notification
 * channel and sets a daily 07:02 alarm that broadcasts to RestartService; it also enables the boot
 * receiver. notifyForDate takes a d-M-yyyy key and finds that day in the shared
 * UniversolClass.calendarMap and the note_data table. For each enabled category it fills a
 * ThemeItem and passes it to showNotification. showNotification draws the item into small and big
 * RemoteViews tinted with the theme colour, then posts it with the request code as its id; that
 * code also picks the screen a tap opens. Switches and language are read from AppPreferences on
 * each call, so a changed setting applies at the next run.
 */
package com.brimetro.bengali.calendar.panjika.support;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.data.CalendarLoader;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.model.ThemeItem;
import com.brimetro.bengali.calendar.panjika.model.TithiItem;
import com.brimetro.bengali.calendar.panjika.reciever.DeviceBootReciever;
import com.brimetro.bengali.calendar.panjika.reciever.RestartService;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class NotificationExtras {
    public static int daysAhead = 7;
    public static String channelDescription = "Notification channel for this channel";
    /**
     * Builders post on this id. On API 26+ a notification shows only if schedule has created a
     * channel under the same id, so callers pass this value to it.
     */
    public static String channelId = "channel-01";
    public static String channelName = "Calender Notification";
    public static int maxDays = 15;
    /**
     * Intent extra keys. extraEventName carries one of extraRashi, extraNotes or extraPanchangam,
     * and extraNoteId carries the note's row id, for the Splash screen a tap opens.
     */
    public static String extraEventName = "EVENT_NAME";
    public static String extraRashi = "RASHI";
    public static String extraNotes = "NOTES";
    public static String extraPanchangam = "PANCHANGAM";
    public static String extraNoteId = "note_id";

    Context context;
    AppUtils imageHelper;
    AlarmManager alarmManager;
    PendingIntent pendingIntent;
    Intent alarmIntent;
    PackageManager packageManager;
    ComponentName receiverComponent;
    NotificationCompat.Builder notificationBuilder;

    /**
     * System services are fetched once here. showNotification replaces notificationBuilder on
     * every post, so no settings carry over from one notification to the next.
     */
    public NotificationExtras(Context context) {
        packageManager = context.getPackageManager();
        receiverComponent = new ComponentName(context, DeviceBootReciever.class);
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        this.context = context;
        imageHelper = new AppUtils(context);
    }

    /**
     * Creates the channel the notifications are posted on, then arms the daily 07:02 alarm.
     */
    public void schedule(String channelId, String channelName) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(channelDescription);
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        scheduleDailyAlarm(7, 2);
    }

    /**
     * Dismisses the notifications of a d-M-yyyy date. Only today's are ever posted, under random
     * ids, so for today all of them go.
     */
    public void cancelForDate(String date) {
        if (date.equals(new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).format(new Date()))) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        }
    }

    public void scheduleDailyAlarm(int hour, int min) {
        // The RestartService intent and request code 0 are the same on every call, so each call
        // yields the same PendingIntent. AlarmManager then replaces an alarm already set with it
        // instead of adding another.
        alarmIntent = new Intent(context, RestartService.class);
        alarmIntent.putExtra("hour", hour);
        alarmIntent.putExtra("minut", min);
        pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, 0);

        // Example: called at 09:00 with 7 and 2, the target is 07:02:01 today. That time has
        // passed, so the alarm is set for 07:02:01 tomorrow. Milliseconds stay as they were in the
        // current time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, min);
        calendar.set(Calendar.SECOND, 1);
        //if alarm time has already passed, increment day by 1
        Calendar tempCal = Calendar.getInstance();
        if (calendar.before(tempCal)) {
            calendar.add(Calendar.DATE, 1);
        }

        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        calendar.getTimeInMillis(),
                        pendingIntent
                );
            }
        }

        // Turns the DeviceBootReciever component on for the app persistently. DONT_KILL_APP keeps
        // the running process alive through the change.
        packageManager.setComponentEnabledSetting(
                receiverComponent,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
        );
    }


    /**
     * requestCode is both the notification id and the tap PendingIntent's request code. Posting
     * the same code again replaces the shown notification, and FLAG_CANCEL_CURRENT replaces its
     * intent.
     */
    public void showNotification(int requestCode, ThemeItem item) {

        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so the
        // theme constants must be colour strings it accepts.
        String themeColor = AppPreferences.getThemeColor(context);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new NotificationCompat.Builder(context, channelId);
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notificaiton_layout_small);
        RemoteViews bigNotificaiton = new RemoteViews(context.getPackageName(), R.layout.notificaiton_layout_big);

        long wTime = System.currentTimeMillis();

        notificationBuilder.setContentTitle(item.title);

        views.setTextColor(R.id.appname, Color.parseColor(themeColor));
        views.setTextViewText(R.id.festivalname, item.title);
        views.setTextColor(R.id.festivalname, Color.parseColor(themeColor));
        views.setTextViewText(R.id.festivaldescripion, item.subtitle);
        views.setTextColor(R.id.festivaldescripion, Color.parseColor(themeColor));
        views.setTextViewText(R.id.festival_datedesc, item.dateLine);
        views.setTextColor(R.id.festival_datedesc, Color.parseColor(themeColor));
        // Only the small view gets rounded corners, a radius of 20 taken from selectedIcon; the
        // big view shows item.icon unchanged.
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), item.selectedIcon);
        drawable.setCornerRadius(20);
        views.setImageViewBitmap(R.id.festival_img, AppUtils.drawableToBitmap(drawable));

        bigNotificaiton.setTextViewText(R.id.festivalname, item.title);
        bigNotificaiton.setTextColor(R.id.festivalname, Color.parseColor(themeColor));
        bigNotificaiton.setTextViewText(R.id.festivaldescripion, item.subtitle);
        bigNotificaiton.setTextColor(R.id.festivaldescripion, Color.parseColor(themeColor));
        bigNotificaiton.setTextViewText(R.id.festival_datedesc, item.dateLine);
        bigNotificaiton.setTextColor(R.id.festival_datedesc, Color.parseColor(themeColor));
        bigNotificaiton.setImageViewBitmap(R.id.festival_img, item.icon);

        // The fixed codes are 2343 note, 2348 new moon, 2353 full moon, 2356 ekadashi, 2358 rashi,
        // 2363 chaturthi and 2368, the first tithi event. These get only the small view. Every
        // other code gets the big view too, such as a random holiday code or tithi code 2369.
        if (requestCode == 2343 || requestCode == 2368 || requestCode == 2358 || requestCode == 2363 || 2356 == requestCode || requestCode == 2348 || 2353 == requestCode) {
            Intent myIntent = new Intent(context, Splash.class);
            // 2358 opens the rashi screen and 2343 opens the notes screen with the note's id;
            // every other listed code opens the panchangam.
            if (requestCode == 2358) {
                myIntent.putExtra(extraEventName, extraRashi);
            } else if (requestCode == 2343) {
                myIntent.putExtra(extraEventName, extraNotes);
                myIntent.putExtra(extraNoteId, item.noteId);
            } else {
                myIntent.putExtra(extraEventName, extraPanchangam);
            }
            // These flags start Splash in a fresh task and clear whatever task the app already
            // had.
            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            notificationBuilder.setSmallIcon(R.drawable.icon);
            notificationBuilder.setCustomContentView(views);
            notificationBuilder.setOngoing(false);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setWhen(wTime);
        } else {
            Intent myIntent = new Intent(context, Splash.class);
            myIntent.putExtra(extraEventName, extraPanchangam);

            myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_CLEAR_TASK);

            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, myIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            notificationBuilder.setSmallIcon(R.drawable.icon);
            notificationBuilder.setCustomContentView(views);
            notificationBuilder.setOngoing(false);
            notificationBuilder.setCustomBigContentView(bigNotificaiton);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setWhen(wTime);

        }


        notificationManager.notify(requestCode /* ID of notification */, notificationBuilder.build());
    }


    /**
     * The unpacked picture of that name, or the festival placeholder where there is none, as for
     * holidays and festivals; the note and rashi notifications then still post.
     */
    private Bitmap pictureOrPlaceholder(String name) {
        try {
            return imageHelper.loadPngBitmap(name);
        } catch (Exception e) {
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
        }
    }

    /**
     * date must be in the d-M-yyyy form the calendar map is keyed by, the same form cancelForDate
     * compares against.
     */
    public void notifyForDate(String date) {
        // If note_data does not exist, rawQuery throws and the outer catch logs it. The day's
        // calendar notifications below still run, and the database is closed either way.
        SQLiteDatabase db = context.openOrCreateDatabase("Cal_app", Context.MODE_PRIVATE, null);


        CalendarDay day;
        day = new CalendarDay();
        // Loads the calendar map when no screen has, as when the alarm starts the app. A date the
        // map does not hold leaves day null, and only the note block runs.
        if (UniversolClass.calendarMap == null) {
            UniversolClass.calendarMap = CalendarLoader.loadCalendarMap(AppPreferences.getLanguageFile(context));
        }

        day = UniversolClass.calendarMap.get(date);

        // The switches are read once, up front, so all posts in this call use one consistent set
        // of settings.
        boolean amavas = AppPreferences.isAmavasyaEnabled(context);
        boolean ekadashi = AppPreferences.isEkadashiEnabled(context);
        boolean poonam = AppPreferences.isPoonamEnabled(context);
        boolean chothCheck = AppPreferences.isChothEnabled(context);
        boolean rashi = AppPreferences.isRashiEnabled(context);

        Cursor c = null;
        try {
            c = db.rawQuery("select * from note_data where ev_date=?", new String[]{date});
            c.moveToFirst();

            if (c.getCount() > 0) {
                try {
                    ThemeItem item = new ThemeItem();
                    item.title = context.getString(R.string.note_notification);

                    if (AppPreferences.getLanguage(context).contains("native")) {
                        item.title = PanjikaStrings.todayHasNoteMessage;
                    }
                    // Columns are read by position: 2 is the note text shown as the subtitle and 0
                    // is the id that goes into the tap intent. The note_data layout must keep that
                    // order.
                    item.subtitle = c.getString(2);
                    item.noteId = c.getInt(0);
                    item.dateLine = day.getDay() + ", " + day.getMonth() + " " + day.getDate() + ", " + day.getYear();
                    item.date = date;
                    item.selectedIcon = pictureOrPlaceholder("note_icon");
                    item.icon = pictureOrPlaceholder("note_icon");
                    showNotification(2343, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // only the first note of the date is notified; the remaining rows are skipped
            while (c.moveToNext()) {
            }
            c.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();
        // Every notification below is built from the day's fields, so a date missing from the map
        // stops here.
        if (day == null) {
            return;
        }
        String desc = "";
        if (AppPreferences.getLanguage(context).equals("native")) {
            // Example: paksha P, tithi "T and more" and weekday D give "P T ,D" in native mode and
            // " P T, D" otherwise. Both end in two newlines.
            desc = day.getPaksha() + " " + day.getTithi().split(" ")[0] + " ," + day.getDay() + "\n\n";
        } else {
            desc = " " + day.getPaksha() + " " + day.getTithi().split(" ")[0] + ", " + day.getDay() + "\n\n";
        }

        String holidays = day.getHolidays();
        String holidayImagesString = day.getHolidayImages();
        String festOrVratImagesString = day.getFestivalOrVratImages();
        String festOrVratString = day.getFestivalOrVrat();
        String weekDay = day.getDay() + ", " + day.getMonth() + " " + day.getDate() + ", " + day.getYear();

        // The name lists and image lists are comma-separated and paired by position: entry i uses
        // image i.
        String[] holidaysString = holidays.split(",");
        String[] holidayImages = holidayImagesString.split(",");
        String[] festivalOrVarat = festOrVratString.split(",");
        String[] festOrVratImages = festOrVratImagesString.split(",");


        // An empty field splits to [""], and an entry starting with "-" marks no holiday. Either
        // case skips the loop.
        if (holidaysString.length > 0 && !holidaysString[0].contains("-") && !holidaysString[0].equals("")) {

            for (int i = 0; i < holidaysString.length; i++) {
                ThemeItem item = new ThemeItem();
                try {
                    item.title = holidaysString[i];
                    item.subtitle = desc;
                    item.date = date;
                    item.dateLine = weekDay;
                    // The JPG becomes the big view's picture and the PNG the small one's. If
                    // either load fails, or image i is missing from the list, both fall back to
                    // the placeholder.
                    item.icon = imageHelper.loadJpgBitmap(holidayImages[i]);
                    item.selectedIcon = imageHelper.loadPngBitmap(holidayImages[i]);
                } catch (Exception e) {
                    item.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
                    item.selectedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
                }
                // A random id gives each holiday its own notification and keeps it out of the
                // fixed code list, so it gets the big view. cancelForDate clears these with
                // cancelAll.
                int code = new Random().nextInt();
                showNotification(2345 + code, item);
            }
        }
        if (festivalOrVarat.length > 0 && !festivalOrVarat[0].contains("-") && !festivalOrVarat[0].equals("")) {
            for (int i = 0; i < festivalOrVarat.length; i++) {
                ThemeItem item = new ThemeItem();
                try {
                    item.title = festivalOrVarat[i];
                    item.subtitle = desc;
                    item.dateLine = weekDay;
                    item.date = date;

                    item.icon = imageHelper.loadJpgBitmap(festOrVratImages[i]);
                    item.selectedIcon = imageHelper.loadPngBitmap(festOrVratImages[i]);
                } catch (Exception e) {
                    item.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
                    item.selectedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
                }
                int code = new Random().nextInt();
                showNotification(2345 + code, item);
            }
        }
        // The same field selects the moon item: "0" posts the new moon here and "1" the full moon
        // below; any other value posts neither.
        if (amavas && (day.getAmasOrPoonam().equals("0"))) {
            ThemeItem item = new ThemeItem();
            item.title = context.getString(R.string.amavasya_notification);

            if (AppPreferences.getLanguage(context).contains("native")) {
                item.title = PanjikaStrings.todayNewMoonMessage;
            }
            item.subtitle = desc;
            item.date = date;
            item.dateLine = weekDay;
            item.selectedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
            item.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);

            showNotification(2348, item);
        }

        if (poonam && (day.getAmasOrPoonam().equals("1"))) {
            ThemeItem item = new ThemeItem();
            item.title = context.getString(R.string.purnima_notifiation);

            if (AppPreferences.getLanguage(context).contains("native")) {
                item.title = PanjikaStrings.todayFullMoonMessage;
            }
            item.subtitle = desc;
            item.date = date;
            item.dateLine = weekDay;
            item.selectedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
            item.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
            showNotification(2353, item);
        }
        if (ekadashi && (day.getEkadashi().equals("1"))) {
            ThemeItem item = new ThemeItem();
            item.title = context.getString(R.string.ekadashi_notification);

            if (AppPreferences.getLanguage(context).contains("native")) {
                item.title = PanjikaStrings.todayOneDayMessage;
            }
            item.date = date;
            item.subtitle = desc;
            item.dateLine = weekDay;
            item.selectedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
            item.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);

            showNotification(2356, item);
        }

        if (chothCheck && (day.getSankatChaturthi().equals("1"))) {
            ThemeItem item = new ThemeItem();
            item.title = context.getString(R.string.chaturthi_notificaiton);

            if (AppPreferences.getLanguage(context).contains("native")) {
                item.title = PanjikaStrings.sanktaSanktaMessageText;
            }
            item.date = date;
            item.subtitle = desc;
            item.dateLine = weekDay;
            item.selectedIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
            item.icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.fest_placeholder);
            showNotification(2363, item);
        }

        // Unlike the other categories, this one depends on no day field: the rashi reminder posts
        // every day while it is enabled.
        if (rashi) {
            ThemeItem item = new ThemeItem();
            item.title = context.getString(R.string.rashi_notification);

            if (AppPreferences.getLanguage(context).contains("native")) {
                item.title = PanjikaStrings.checkTodayRashiMessage;
            }
            item.date = date;
            item.subtitle = desc;
            item.dateLine = weekDay;
            item.selectedIcon = pictureOrPlaceholder("rashi_noti");
            item.icon = pictureOrPlaceholder("rashi_noti");
            showNotification(2358, item);
        }

        // The tithi number field can list several comma-separated tithis, so one day may match
        // more than one event.
        String[] tithiNos = day.getTithiNumber().split(",");

        String paksha = day.getPaksha().trim();
        for (TithiItem event : TithiHelper.getTithiList(context)) {
            if (event.state.contains(TithiHelper.displayAndNotifyMode)) {
                for (int i = 0; i < tithiNos.length; i++) {
                    // Example: " 5" becomes "(5)" and is then localized. An event matches only if
                    // its title contains both that marker and the trimmed paksha text.
                    String tithiNo = "(" + tithiNos[i].replace(" ", "").trim() + ")";
                    tithiNo = AppUtils.localizeText(context, tithiNo);
                    if (event.title.contains(tithiNo)) {
                        if (event.title.contains(paksha)) {
                            ThemeItem item = new ThemeItem();
                            item.title = event.title;
                            item.subtitle = "";
                            item.date = date;
                            item.dateLine = weekDay;
                            item.selectedIcon = item.icon = event.image;
                            // The index gives each matched tithi its own id: i=0 gives 2368, which
                            // shows only the small view, i=1 gives 2369 and i=2 gives 2372.
                            showNotification(2368 + (i * i), item);

                        }
                    }

                }
            }

        }

    }


}
