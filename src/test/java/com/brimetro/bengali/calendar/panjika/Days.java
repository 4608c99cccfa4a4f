/*
 * Builds CalendarDay objects for tests and installs them as UniversolClass.calendarMap, the map
 * the screens read. day parses a d-M-yyyy key, fills the date fields from that date in English and
 * every other field with fixed values; tests then override the fields they check before handing
 * the days to use. key, today and fromToday produce keys in the same d-M-yyyy form from a default
 * Calendar, so their output is what day and use expect.
 */
package com.brimetro.bengali.calendar.panjika;

import com.brimetro.bengali.calendar.panjika.model.CalendarDay;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Days of the calendar map for tests, in the form the hidden calendar asset gives them: every field
 * filled, "-" for an empty one.
 */
public final class Days {

    private Days() {
    }

    /**
     * An ordinary day for the key d-M-yyyy: Shukla paksha tithi 5, sunrise 6:30, sunset 17:30, no
     * holiday, festival or special tithi.
     */
    public static CalendarDay day(String key) {
        Date date;
        try {
            // The parse is lenient, so an out-of-range key such as 32-1-2024 rolls over to 1
            // February while setFullDate still stores the key exactly as given.
            date = new SimpleDateFormat("d-M-yyyy", Locale.ENGLISH).parse(key);
        } catch (ParseException e) {
            throw new IllegalArgumentException(key, e);
        }
        CalendarDay day = new CalendarDay();
        day.setFullDate(key);
        day.setNumber("1");
        day.setDate(format("d", date));
        day.setDateEnglish(format("d", date));
        day.setMonth(format("MMMM", date));
        day.setMonthEnglish(format("MMMM", date));
        day.setYear(format("yyyy", date));
        day.setYearEnglish(format("yyyy", date));
        day.setDay(format("EEEE", date));
        // The full day name goes in day and a lowercase three-letter form in dayEnglish, for
        // example Friday and fri.
        day.setDayEnglish(format("EEE", date).toLowerCase(Locale.ENGLISH));
        day.setBengaliDate("12");
        day.setBengaliMonth("Agrahayan");
        day.setBengaliYear("1433");
        day.setSunrise("6:30");
        day.setSunset("17:30");
        day.setMoonrise("10:12");
        day.setMoonset("22:40");
        day.setPaksha("Shukla Paksha");
        day.setTithiNumber("5");
        day.setTithi("Panchami upto 14:20");
        day.setNakshatra("Rohini");
        day.setYoga("Siddhi");
        day.setFirstKarana("Bava");
        day.setSecondKarana("Balava");
        day.setSunsign("Dhanu");
        day.setMoonsign("Vrisha upto 20:10");
        // Ekadashi and SankatChaturthi use 0 for empty, while AmasOrPoonam uses "-". MainPageTest
        // sets AmasOrPoonam to 1 to mark a full moon.
        day.setEkadashi("0");
        day.setSankatChaturthi("0");
        day.setAmasOrPoonam("-");
        day.setHolidays("-");
        day.setHolidayImages("-");
        day.setFestivalOrVrat("-");
        day.setFestivalOrVratImages("-");
        day.setComment("-");
        // Entries are separated by "|", and each entry's name, hour, minute and AM or PM are
        // joined by colons.
        day.setYogaBengali("Amrit Yoga:7:10:AM|Mahendra Yoga:9:40:AM");
        return day;
    }

    public static String key(Calendar calendar) {
        return format("d-M-yyyy", calendar.getTime());
    }

    public static String today() {
        return key(Calendar.getInstance());
    }

    /**
     * The key of the day that is the given number of days from today.
     */
    public static String fromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return key(calendar);
    }

    /**
     * Hands the days to the screens as the calendar map, keyed by their dates.
     */
    public static void use(CalendarDay... days) {
        HashMap<String, CalendarDay> map = new HashMap<>();
        for (CalendarDay day : days) {
            // Days with the same full date overwrite one another, and the last one passed wins.
            map.put(day.getFullDate(), day);
        }
        // The whole static map is replaced, so days from an earlier call are dropped.
        UniversolClass.calendarMap = map;
    }

    private static String format(String pattern, Date date) {
        // Locale.ENGLISH keeps month and day names the same whatever the locale of the machine
        // running the tests.
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
