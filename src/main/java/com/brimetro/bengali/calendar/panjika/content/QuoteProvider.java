/*
 * Picks one quote at random from the suvichars string array. An empty array makes nextInt throw
 * IllegalArgumentException.
 */
package com.brimetro.bengali.calendar.panjika.content;

import android.content.Context;

import com.brimetro.bengali.calendar.panjika.R;

import java.util.Random;

public class QuoteProvider {

    public static String getRandomSuvichar(Context context) {
        String[] allSuvichars = context.getResources().getStringArray(R.array.suvichars);
        Random random = new Random();
        int index = random.nextInt(allSuvichars.length);
        return allSuvichars[index];
    }
}
