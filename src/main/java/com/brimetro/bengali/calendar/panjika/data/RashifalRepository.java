/*
 * Serves a sign's daily reading from a local SQLite table, filling the table from a network feed
 * the first time a day is asked for. getDailyRashifal picks the table by language and asks
 * readSections for the stored rows. On a miss it fetches, inserts and re-reads them, so the
 * returned RashifalData always comes from the database.
 */
package com.brimetro.bengali.calendar.panjika.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.ChildRashifalSingleActivity;
import com.brimetro.bengali.calendar.panjika.activities.rashifal.Rashifal;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

import org.json.JSONArray;

/**
 * Today's reading of a sign. Readings are kept in the rashi_data table for the native language and
 * in rashi_data_eng for English, one row per section, so each is fetched once a day.
 */
public class RashifalRepository {
    /**
     * Section titles, index-paired with the sections of RashifalData and their icons.
     */
    public static String[] sectionTitles = {"Positive", "Negative", "Love", "Career", "Health"};

    /**
     * The reading of the sign at position in R.array.rashikeys for date (yyyy-MM-dd): from the
     * table when stored, else fetched from the daily feed and stored. Throws when it can be had
     * from neither.
     */
    public static RashifalData getDailyRashifal(Context context, int position, String date) throws Exception {
        // The table follows the current language setting, so switching languages makes a day fetch
        // again for the other table.
        String table = AppPreferences.isNativeLanguage(context) ? "rashi_data" : "rashi_data_eng";
        String rashiName = context.getResources().getStringArray(R.array.rashikeys)[position];
        SQLiteDatabase database = context.openOrCreateDatabase("Cal_app", Context.MODE_PRIVATE, null);
        String[] texts = readSections(database, table, date, rashiName);
        // Null means fewer than five rows are stored for this date and sign, which also covers a
        // partly written day.
        if (texts == null) {
            // The feed path uses the entry at the same position in R.array.rashilisteng, while the
            // rows are keyed by R.array.rashikeys, so the two arrays must list the signs in the
            // same order.
            String sign = context.getResources().getStringArray(R.array.rashilisteng)[position];
            JSONArray feed = new JsonFetcher().fetchJson(Rashifal.feedUrl + sign + "/daily").getJSONArray("feed");
            // A feed with fewer entries than sections is rejected before anything is written, so
            // no short day is stored.
            if (feed.length() < sectionTitles.length) {
                throw new IllegalStateException("The daily feed of " + sign + " has too few sections");
            }
            // Feed entry i becomes section i, so the feed's order decides which text lands in
            // positive, negative, love, career and health; extra entries are ignored.
            for (int i = 0; i < sectionTitles.length; i++) {
                database.execSQL("insert into " + table + "(rashi_date,rashi_name,rashi_title,rashi_desc) values(?,?,?,?);",
                        new Object[]{date, rashiName,
                                feed.getJSONObject(i).getString("title"),
                                ChildRashifalSingleActivity.translate(feed.getJSONObject(i).getString("text"))});
            }
            // Re-read so the result has the same source and order as a day that was already
            // stored.
            texts = readSections(database, table, date, rashiName);
        }
        RashifalData data = new RashifalData();
        data.positive = texts[0];
        data.negative = texts[1];
        data.love = texts[2];
        data.career = texts[3];
        data.health = texts[4];
        return data;
    }

    /**
     * The stored section texts in order, or null when the day's reading is not stored.
     */
    private static String[] readSections(SQLiteDatabase database, String table, String date, String rashiName) {
        Cursor cursor = database.rawQuery("select rashi_desc from " + table + " where rashi_date=? and rashi_name=? order by _id",
                new String[]{date, rashiName});
        try {
            // More than five rows are accepted; only the first five by _id are read.
            if (cursor.getCount() < sectionTitles.length) {
                return null;
            }
            String[] texts = new String[sectionTitles.length];
            for (int i = 0; i < texts.length; i++) {
                cursor.moveToPosition(i);
                texts[i] = cursor.getString(0);
            }
            return texts;
        } finally {
            cursor.close();
        }
    }
}
