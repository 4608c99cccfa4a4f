/*
 * Holds one list row's two icons and its date strings as public fields, all starting null.
 */
package com.brimetro.bengali.calendar.panjika.model;

import android.graphics.Bitmap;

public class ListItem {
    public Bitmap icon, secondaryIcon;
    public String label, fullDate, year, month, day, bengaliDate;
}
