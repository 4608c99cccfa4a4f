/*
 * Holds one tithi row; state starts as TithiHelper.displayNoneMode and is changed by the checkbox
 * listener.
 */
package com.brimetro.bengali.calendar.panjika.model;

import android.graphics.Bitmap;

import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

public class TithiItem {
    public String title;
    public String state = TithiHelper.displayNoneMode;
    public Bitmap image;
}
