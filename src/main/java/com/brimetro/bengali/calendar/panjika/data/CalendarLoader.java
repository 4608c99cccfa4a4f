/*
 * Turns a bundled asset into a map of calendar days. loadAsset reads the whole asset as UTF-8 text
 * and passes it through CipherHelper.decrypt. loadCalendarMap hands the file name to
 * CalendarParseTask, which calls loadAsset and fills the map.
 */
package com.brimetro.bengali.calendar.panjika.data;

import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.activities.Splash;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.support.CipherHelper;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class CalendarLoader {
    public static String loadAsset(String fileName) {
        String string = null;
        try {
            InputStream is = UniversolClass.getContext()
                    .getAssets().open(fileName);
            byte[] buffer = new byte[is.available()];
            is.read(buffer);
            is.close();

            string = new String(buffer, StandardCharsets.UTF_8);
            // The result of the inner decrypt call is the first argument of the outer one, which
            // is applied to the asset text.
            string = CipherHelper.decrypt(
                    CipherHelper.decrypt(Splash.TAG, "7RP7ySTAGYU8iO/ZdZYpug=="), string);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
        return string;
    }

    public static HashMap<String, CalendarDay> loadCalendarMap(String fileName) {
        HashMap<String, CalendarDay> result = new HashMap<>();
        // Calling run() rather than start() parses on the caller's thread, so the map is already
        // filled when it is returned.
        new Thread(new CalendarParseTask(fileName, result)).run();
        return result;
    }
}
