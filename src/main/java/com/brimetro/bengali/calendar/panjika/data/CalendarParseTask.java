/*
 * Parses the decrypted calendar asset into the map it was given. The asset must be a JSON object
 * whose "calendarData" array holds one object per day. Each object becomes a CalendarDay keyed by
 * its "Full Date" with tabs and spaces removed. The map belongs to the caller of
 * CalendarLoader.loadCalendarMap and is filled in place, so the task returns nothing.
 */
package com.brimetro.bengali.calendar.panjika.data;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.brimetro.bengali.calendar.panjika.model.CalendarDay;

final class CalendarParseTask implements Runnable {

    /**
     * Raw map shared with the caller; it receives String keys and CalendarDay values.
     */
    final HashMap result;
    final String fileName;

    CalendarParseTask(String fileName, HashMap result) {
        this.fileName = fileName;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            // Any exception here or in the loop, such as a missing key, is caught at the end. The
            // map then keeps only the entries put before the failure, and a failure before the
            // loop leaves it empty.
            JSONArray mJSONArray = new JSONObject(
                    CalendarLoader.loadAsset(fileName)).getJSONArray("calendarData");
            for (int i = 0; i < mJSONArray.length(); i++) {
                HashMap map = new HashMap();

                JSONObject mJSONObject = mJSONArray.getJSONObject(i);
                // The key strips every tab and space, so a value like "1 Jan\t2020" is stored
                // under "1Jan2020", while setFullDate below keeps the text unchanged.
                String date = mJSONArray
                        .getJSONObject(i).getString("Full Date")
                        .replace("\t", "").replace(" ", "").replace("    ", "");

                CalendarDay calendarDay = new CalendarDay();

                // Every key is read with getString, which throws if the key is absent, so each row
                // must carry all of these fields or the rest of the array is skipped.
                calendarDay.setNumber(mJSONObject.getString("No"));
                calendarDay.setYearEnglish(mJSONObject.getString("Year Eng"));
                calendarDay.setMonthEnglish(mJSONObject.getString("Month Eng"));
                calendarDay.setDateEnglish(mJSONObject.getString("Date Eng"));
                calendarDay.setFullDate(mJSONObject.getString("Full Date"));
                calendarDay.setDayEnglish(mJSONObject.getString("Day Eng"));
                calendarDay.setYear(mJSONObject.getString("Year"));
                calendarDay.setMonth(mJSONObject.getString("Month"));
                calendarDay.setDate(mJSONObject.getString("Date"));
                calendarDay.setDay(mJSONObject.getString("Day"));
                calendarDay.setBengaliDate(mJSONObject.getString("Bengali Date"));
                calendarDay.setBengaliMonth(mJSONObject.getString("Bengali Month"));
                calendarDay.setBengaliYear(mJSONObject.getString("Bengali Year"));
                calendarDay.setSunrise(mJSONObject.getString("Sunrise"));
                calendarDay.setSunset(mJSONObject.getString("Sunset"));
                calendarDay.setMoonrise(mJSONObject.getString("Moonrise"));
                calendarDay.setMoonset(mJSONObject.getString("Moonset"));
                calendarDay.setPaksha(mJSONObject.getString("Paksha"));
                calendarDay.setTithiNumber(mJSONObject.getString("Tithi in Number"));
                calendarDay.setTithi(mJSONObject.getString("Tithi"));
                calendarDay.setNakshatra(mJSONObject.getString("Nakshatra"));
                calendarDay.setYoga(mJSONObject.getString("Yoga"));
                calendarDay.setFirstKarana(mJSONObject.getString("First Karana"));
                calendarDay.setSecondKarana(mJSONObject.getString("Second Karana"));
                calendarDay.setSunsign(mJSONObject.getString("Sunsign"));
                calendarDay.setMoonsign(mJSONObject.getString("Moonsign"));
                calendarDay.setEkadashi(mJSONObject.getString("Ekadashi"));
                calendarDay.setSankatChaturthi(mJSONObject.getString("Sankat Chaturthi"));
                calendarDay.setAmasOrPoonam(mJSONObject.getString("Amas Or Poonam"));
                calendarDay.setHolidays(mJSONObject.getString("Holidays"));
                calendarDay.setHolidayImages(mJSONObject.getString("Holiday Images"));
                calendarDay.setFestivalOrVrat(mJSONObject.getString("Festival or Vrat"));
                calendarDay.setFestivalOrVratImages(mJSONObject.getString("Festival or Vrat Images"));
                calendarDay.setComment(mJSONObject.getString("Comment"));
                calendarDay.setYogaBengali(mJSONObject.getString("Yoga in Bengali Panjika"));

                // Rows whose stripped dates match share one key, and the later row replaces the
                // earlier one.
                result.put(date, calendarDay);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
