/*
 * Stores and reads the app's settings in one private SharedPreferences file, which getPrefs opens
 * afresh on every call. Each setter opens an Editor, puts a single key and commits synchronously,
 * so the value can be read back as soon as the call returns. saveEventList is the exception: it
 * writes one key per tithi event. Each getter names its own default. The notification switches
 * default to on, the language to "native", the language file to "data.txt" and the main colour to
 * 99, which getThemeColor turns into the fallback theme.
 */
package com.brimetro.bengali.calendar.panjika.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.activities.PreferenceActivity;
import com.brimetro.bengali.calendar.panjika.model.TithiItem;

import java.util.ArrayList;

public class AppPreferences {
    /**
     * Returns the string stored under the caller's key, or TithiHelper.displayNoneMode when the
     * key was never written. The keys saveEventList writes are read back this way.
     */
    public static String getPreference(Context context, String type) {
        SharedPreferences prefs = getPrefs(context);

        return prefs.getString(type, TithiHelper.displayNoneMode);
    }

    public static void setMainColor(Context context, int code) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        // The stored code is read by getMainColor and mapped by getThemeColor: 0 to 8 pick a named
        // colour, and any other value gives dark red.
        editor.putInt("MainColor", code);
        // commit writes to disk before returning; its success flag is not checked.
        editor.commit();
    }

    public static void setPreference(Context context, String type, String code) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        editor.putString(type, code);
        editor.commit();
    }

    public static void saveEventList(Context context, ArrayList<TithiItem> events) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        // Event i is stored under tithiNameKeys[i], so the list order must match the key array. A
        // list longer than the array throws before commit, and then nothing is saved.
        for (int i = 0; i < events.size(); i++) {
            editor.putString(TithiHelper.tithiNameKeys[i], events.get(i).state);
        }
        editor.commit();
    }

    public static void setAmavasyaEnabled(Context context, boolean value) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        editor.putBoolean("AmavasyaEnable", value);
        editor.commit();
    }

    public static boolean isAmavasyaEnabled(Context context) {
        SharedPreferences prefs = getPrefs(context);

        // Like the other enable switches, this defaults to true, so a fresh install notifies for
        // every category.
        return prefs.getBoolean("AmavasyaEnable", true);
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        editor.putString("lang", language);
        editor.commit();
    }

    public static void setChothEnabled(Context context, boolean value) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        editor.putBoolean("ChothEnable", value);
        editor.commit();
    }

    public static boolean isChothEnabled(Context context) {
        SharedPreferences prefs = getPrefs(context);

        return prefs.getBoolean("ChothEnable", true);
    }

    public static String getThemeColor(Context context) {
        // Example: on a fresh install getMainColor returns 99, no branch matches, and the result
        // is themeColorDarkRed; a stored 3 gives themeColorIndigo.
        int code = getMainColor(context);
        if (code == 0) {
            return PreferenceActivity.themeColorTeal;
        } else if (code == 1) {
            return PreferenceActivity.themeColorBlue;
        } else if (code == 2) {
            return PreferenceActivity.themeColorPurple;
        } else if (code == 3) {
            return PreferenceActivity.themeColorIndigo;
        } else if (code == 4) {
            return PreferenceActivity.themeColorPink;
        } else if (code == 5) {
            return PreferenceActivity.themeColorOrange;
        } else if (code == 6) {
            return PreferenceActivity.themeColorCoral;
        } else if (code == 7) {
            return PreferenceActivity.themeColorBlueGrey;
        } else if (code == 8) {
            return PreferenceActivity.themeColorLightBlue;
        }
        return PreferenceActivity.themeColorDarkRed;
    }

    public static void setLanguageFile(Context context, String lang_file) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        editor.putString("LanguageFile", lang_file);
        editor.commit();
    }

    public static void setEkadashiEnabled(Context context, boolean value) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        editor.putBoolean("EkadashiEnable", value);
        editor.commit();
    }

    public static int getDescTextColor(Context context) {
        SharedPreferences prefs = getPrefs(context);

        // The default colour is resolved from resources on each call, so the resource value
        // applies until another value is stored.
        return prefs.getInt("DescTextColor", context.getResources().getColor(R.color.descriptiontextcolor));
    }

    public static void setPoonamEnabled(Context context, boolean value) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        editor.putBoolean("PoonamEnable", value);
        editor.commit();
    }

    public static void setRashiEnabled(Context context, boolean value) {
        SharedPreferences prefs = getPrefs(context);

        Editor editor = prefs.edit();
        editor.putBoolean("RashiEnable", value);
        editor.commit();
    }

    public static boolean isEkadashiEnabled(Context context) {
        SharedPreferences prefs = getPrefs(context);

        return prefs.getBoolean("EkadashiEnable", true);
    }

    public static String getLanguage(Context context) {
        SharedPreferences prefs = getPrefs(context);

        // "native" is the default. isNativeLanguage tests it with contains, so any stored value
        // holding that word counts as native.
        return prefs.getString("lang", "native");
    }

    public static String getLanguageFile(Context context) {
        SharedPreferences prefs = getPrefs(context);

        // This file name is what notifyForDate passes to CalendarLoader when the calendar map
        // still has to be built.
        return prefs.getString("LanguageFile", "data.txt");
    }

    public static int getMainColor(Context context) {
        SharedPreferences prefs = getPrefs(context);

        return prefs.getInt("MainColor", 99);
    }

    public static boolean isPoonamEnabled(Context context) {
        SharedPreferences prefs = getPrefs(context);

        return prefs.getBoolean("PoonamEnable", true);
    }

    public static boolean isRashiEnabled(Context context) {
        SharedPreferences prefs = getPrefs(context);

        return prefs.getBoolean("RashiEnable", true);
    }

    public static SharedPreferences getPrefs(Context context) {
        // Every accessor goes through here, so all keys share the one "CalenderApp" file, and
        // MODE_PRIVATE limits it to this app.
        return context.getSharedPreferences("CalenderApp", Context.MODE_PRIVATE);
    }

    public static boolean isNativeLanguage(Context context) {
        String lang_name = getLanguage(context);
        if (lang_name.contains("native")) {
            return true;
        }
        return false;
    }
}
