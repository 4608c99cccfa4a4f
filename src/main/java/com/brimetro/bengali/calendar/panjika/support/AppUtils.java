/*
 * Shared helpers. applyTheme and getPrimaryDarkColor turn the saved colour preferences into a
 * theme and a colour int, localizeText swaps digits by language, and restartApplication relaunches
 * from Splash. An AppUtils instance reads pictures through its own ImageLoader, throwing when one
 * is missing. drawableToBitmap turns any drawable into a bitmap, which TithiHelper uses for its
 * moon pictures.
 */
package com.brimetro.bengali.calendar.panjika.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.content.ImageLoader;

/**
 * Theme, digits, restart and picture helpers shared by every screen.
 */
public class AppUtils {
    /**
     * One theme per saved colour, in the order of PreferenceActivity.themeColors; any other saved
     * value takes the last, dark red.
     */
    private static final int[] themes = {
            R.style.PanjikaTheme_Teal,
            R.style.PanjikaTheme_Blue,
            R.style.PanjikaTheme_Purple,
            R.style.PanjikaTheme_Indigo,
            R.style.PanjikaTheme_Pink,
            R.style.PanjikaTheme_Orange,
            R.style.PanjikaTheme_Coral,
            R.style.PanjikaTheme_BlueGrey,
            R.style.PanjikaTheme_LightBlue,
            R.style.PanjikaTheme_DarkRed
    };
    private final ImageLoader imageLoader;

    public AppUtils(Context context) {
        imageLoader = new ImageLoader(context);
    }

    /**
     * Sets the theme of the saved colour. It must run before setContentView.
     */
    public static void applyTheme(Activity activity) {
        int code = AppPreferences.getMainColor(activity);
        // Codes 0 to 8 pick their own theme; 9, negatives and anything larger all land on index 9.
        // For example, a saved 3 gives the Indigo theme and a saved 12 gives DarkRed.
        activity.setTheme(themes[code >= 0 && code < themes.length - 1 ? code : themes.length - 1]);
    }

    public static int getPrimaryDarkColor(Context context) {
        // Parsed from the saved colour string with Color.parseColor, which throws
        // IllegalArgumentException on a string it cannot read.
        return Color.parseColor(AppPreferences.getThemeColor(context));
    }

    /**
     * In the native language the digits 0 to 9 become Bengali digits, so "(5)" reads "(৫)". Any
     * other text, and every text in English, comes back unchanged.
     */
    public static String localizeText(Context context, String text) {
        if (!AppPreferences.isNativeLanguage(context)) {
            return text;
        }
        // Index i holds the Bengali form of digit i, so c - '0' maps each ASCII digit straight to
        // its replacement; for example "2019" becomes four Bengali digits.
        String[] digits = {PanjikaStrings.digit0, PanjikaStrings.digit1, PanjikaStrings.digit2,
                PanjikaStrings.digit3, PanjikaStrings.digit4, PanjikaStrings.digit5,
                PanjikaStrings.digit6, PanjikaStrings.digit7, PanjikaStrings.digit8,
                PanjikaStrings.digit9};
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            // Only ASCII 0 to 9 are replaced; other digit characters and all letters are copied as
            // they are.
            if (c >= '0' && c <= '9') {
                builder.append(digits[c - '0']);
            } else {
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Starts the app over from Splash in a fresh task, so the calendar data is reloaded for the
     * stored language and every screen takes the stored theme. The caller is not finished here,
     * because some callers restart from their own finish().
     */
    public static void restartApplication(Activity activity) {
        Intent intent = new Intent(activity, Splash.class);
        // NEW_TASK with CLEAR_TASK removes every existing activity of the task, so no screen built
        // with the old language or theme survives.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A BitmapDrawable that already has a bitmap hands back that bitmap without drawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables with no intrinsic size report -1, and Bitmap.createBitmap rejects sizes below
        // 1, so each side is clamped to at least 1; a MoonPhaseDrawable gives 96 by 96.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds are changed on the drawable itself, so it keeps them after this returns.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Reads a picture unpacked by Splash. Throws when there is none of that name, so that callers
     * fall back to their placeholder.
     */
    public Bitmap loadPngBitmap(String name) {
        return loadPicture(name + ".png");
    }

    public Bitmap loadJpgBitmap(String name) {
        return loadPicture(name + ".jpg");
    }

    private Bitmap loadPicture(String fileName) {
        Bitmap bitmap = imageLoader.loadBitmap(fileName);
        // A null from the loader becomes an exception here, so callers never receive a null
        // bitmap.
        if (bitmap == null) {
            throw new IllegalArgumentException("No picture " + fileName);
        }
        return bitmap;
    }
}
