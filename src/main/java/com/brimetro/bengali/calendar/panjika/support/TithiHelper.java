/*
 * Custom-tithi settings and drawing. tithiNameKeys pairs each of the 28 tithis with a preference
 * key, getTithiList reads those keys into list items with moon pictures, and getMoonPhaseDrawable
 * picks a moon for a calendar day. MoonPhaseDrawable paints that moon from a lit fraction. The
 * choghadiya tables are built once at class load from letter strings by slotTable.
 */
package com.brimetro.bengali.calendar.panjika.support;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.model.TithiItem;

import java.util.ArrayList;

/**
 * The custom tithi settings, the moon-phase picture and the choghadiya tables.
 */
public class TithiHelper {
    /**
     * The three states of a custom tithi. None contains another, because callers test them with
     * both equals and contains.
     */
    public static String displayNoneMode = "none";
    public static String displayOnlyMode = "display";
    public static String displayAndNotifyMode = "notify";

    /**
     * Preference key of each tithi, index-paired with PanjikaStrings.tithiNames: Krishna paksha 1
     * to 14, then Shukla paksha 1 to 14.
     */
    public static String[] tithiNameKeys = new String[28];

    static {
        for (int i = 0; i < tithiNameKeys.length; i++) {
            // For example, index 0 gives KrishnaTithi1, 13 gives KrishnaTithi14, 14 gives
            // ShuklaTithi1 and 27 gives ShuklaTithi14.
            tithiNameKeys[i] = (i < 14 ? "KrishnaTithi" : "ShuklaTithi") + (i % 14 + 1);
        }
    }

    /**
     * Choghadiya names by weekday, Sunday first: table A holds the eight day slots from sunrise,
     * table B the eight night slots from sunset.
     */
    public static String[][] muhurtaTableA = slotTable(
            "UCLAKSRU", "AKSRUCLA", "RUCLAKSR", "LAKSRUCL", "SRUCLAKS", "CLAKSRUC", "KSRUCLAK");
    public static String[][] muhurtaTableB = slotTable(
            "SACRKLUS", "CRKLUSAC", "KLUSACRK", "USACRKLU", "ACRKLUSA", "RKLUSACR", "LUSACRKL");

    private static String[][] slotTable(String... weekdays) {
        // Each letter in a weekday string stands for the name at the same position in names, so
        // letters and names must stay index-paired.
        String letters = "UCLAKSR";
        String[] names = {"Udveg", "Char", "Labh", "Amrit", "Kaal", "Shubh", "Rog"};
        String[][] table = new String[weekdays.length][8];
        for (int day = 0; day < weekdays.length; day++) {
            for (int slot = 0; slot < 8; slot++) {
                // Sunday of table A, "UCLAKSRU", becomes Udveg, Char, Labh, Amrit, Kaal, Shubh,
                // Rog, Udveg. A letter outside letters makes indexOf return -1, and a string
                // shorter than eight throws; either one fails the class at load time.
                table[day][slot] = names[letters.indexOf(weekdays[day].charAt(slot))];
            }
        }
        return table;
    }

    /**
     * A new list of all 28 tithis in key order, each with its saved state and its moon phase.
     */
    public static ArrayList<TithiItem> getTithiList(Context context) {
        ArrayList<TithiItem> items = new ArrayList<TithiItem>();
        for (int i = 0; i < tithiNameKeys.length; i++) {
            TithiItem item = new TithiItem();
            item.title = PanjikaStrings.tithiNames[i];
            item.state = AppPreferences.getPreference(context, tithiNameKeys[i]);
            // Index i below 14 draws a waning moon for tithi i + 1; i = 0 draws lit 14/15 and i =
            // 14 draws lit 1/15.
            item.image = AppUtils.drawableToBitmap(new MoonPhaseDrawable(i < 14, i % 14 + 1));
            items.add(item);
        }
        return items;
    }

    /**
     * The day's moon: full when getAmasOrPoonam() is "1", new when it is "0", otherwise lit by its
     * paksha and its first tithi number.
     */
    public static Drawable getMoonPhaseDrawable(Context context, CalendarDay day) {
        // Trimmed so a value like " 1" still matches; the full and new moon cases are checked
        // before paksha and tithi are read.
        if (day.getAmasOrPoonam().trim().equals("1")) {
            return new MoonPhaseDrawable(false, 15);
        }
        if (day.getAmasOrPoonam().trim().equals("0")) {
            return new MoonPhaseDrawable(false, 0);
        }
        String paksha = day.getPaksha();
        // The paksha counts as Krishna if it contains PanjikaStrings.krishna or the English word
        // in any case; anything else is drawn waxing.
        boolean waning = paksha.contains(PanjikaStrings.krishna) || paksha.toLowerCase().contains("krishna");
        int tithi;
        try {
            // Only the first comma-separated number counts, so "7,8" gives 7.
            tithi = Integer.parseInt(day.getTithiNumber().split(",")[0].trim());
        } catch (NumberFormatException e) {
            // A blank or non-numeric first field gives 0, which draws a dark disc when waxing and
            // a fully lit disc when waning.
            tithi = 0;
        }
        return new MoonPhaseDrawable(waning, tithi);
    }

    /**
     * A moon lit by tithi / 15 while waxing, or by 1 - tithi / 15 while waning; the lit side is
     * on the right while waxing.
     */
    private static class MoonPhaseDrawable extends Drawable {
        private static final int size = 96;
        private final boolean waning;
        private final float lit;
        private final Paint dark = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint light = new Paint(Paint.ANTI_ALIAS_FLAG);

        MoonPhaseDrawable(boolean waning, int tithi) {
            this.waning = waning;
            // The tithi is clamped to 0..15 before dividing, so lit always lies in 0..1; tithi 6
            // gives 0.4 waxing and 0.6 waning.
            float part = Math.min(15, Math.max(0, tithi)) / 15f;
            lit = waning ? 1 - part : part;
            dark.setColor(0xFF37474F);
            light.setColor(0xFFFFF3C4);
        }

        @Override
        public void draw(Canvas canvas) {
            // Fills the current bounds, which drawableToBitmap sets to 96 by 96. Angles in drawArc
            // run clockwise from three o'clock, so a 270 start with a 180 sweep lights the right
            // half and a 90 start lights the left.
            RectF disc = new RectF(getBounds());
            canvas.drawOval(disc, dark);
            // The lit half, then an ellipse over the middle: dark for a crescent, lit for a
            // gibbous moon.
            canvas.drawArc(disc, waning ? 90 : 270, 180, true, light);
            // The ellipse's half-width is r times |1 - 2 lit|: lit 0.25 or 0.75 gives r / 2, lit
            // 0.5 gives 0 (a plain half moon), and lit 0 or 1 gives r, covering the whole disc.
            float halfWidth = disc.width() / 2 * Math.abs(1 - 2 * lit);
            RectF middle = new RectF(disc.centerX() - halfWidth, disc.top, disc.centerX() + halfWidth, disc.bottom);
            // Below 0.5 the dark ellipse cuts into the lit half; from 0.5 up the light ellipse
            // spills into the dark half.
            canvas.drawOval(middle, lit < 0.5f ? dark : light);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            // Alpha and colour filter go to both paints, so the dark and lit parts change
            // together.
            dark.setAlpha(alpha);
            light.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            dark.setColorFilter(colorFilter);
            light.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the corners outside the disc stay transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
