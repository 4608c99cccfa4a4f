/*
 * Makes HTTP requests and parses the reply body as a JSON object. fetchJson issues a default GET
 * request and parses the joined lines. postJson sends a POST and also records the raw body and
 * parsed object in static fields shared by every instance. Both return null instead of throwing
 * when the request or the parse fails.
 */
package com.brimetro.bengali.calendar.panjika.data;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFetcher {

    /**
     * Overwritten by each postJson call that reads a body, even when that body then fails to
     * parse; lastJson changes only on a successful parse.
     */
    static String lastBody = "";
    static JSONObject lastJson;
    /**
     * Set by each fetchJson call and disconnected in its finally block.
     */
    HttpURLConnection con;

    public JSONObject fetchJson(String urlStr) {
        JSONObject json = null;
        StringBuilder jsonStr = new StringBuilder();

        try {
            URL url = new URL(urlStr);
            con = (HttpURLConnection) url.openConnection();

            InputStream in = new BufferedInputStream(con.getInputStream());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = null;


            // readLine drops line endings, so lines are joined with no separator.
            while ((line = reader.readLine()) != null) {
                jsonStr.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }

        try {
            Log.d("LK", jsonStr.toString());
            // When the request failed the builder is empty or partial, parsing throws, and null is
            // returned.
            json = new JSONObject(jsonStr.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * POSTs with no body and reads the reply as UTF-8, joining lines with "\n". Returns null when
     * the request fails or the reply is not a JSON object.
     */
    public JSONObject postJson(String urlStr) {
        JSONObject result = null;
        HttpURLConnection c = null;
        try {
            URL url = new URL(urlStr);
            c = (HttpURLConnection) url.openConnection();
            c.setRequestMethod("POST");
            // A fixed User-Agent header is sent with every POST.
            c.setRequestProperty("User-Agent", "AndroidTranslate/2.5.3 2.5.3 (gzip)");
            c.connect();

            InputStream is = c.getInputStream();
            BufferedReader reader = new BufferedReader(new InputStreamReader(is, StandardCharsets.UTF_8), 8);
            StringBuilder sb = new StringBuilder();

            String line = null;
            while ((line = reader.readLine()) != null) {
                sb.append(line + "\n");
            }

            is.close();

            lastBody = sb.toString();
            lastJson = new JSONObject(lastBody);
            result = lastJson;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The connection is released on every path, which also closes its stream.
            if (c != null) {
                c.disconnect();
            }
        }
        return result;
    }

}
