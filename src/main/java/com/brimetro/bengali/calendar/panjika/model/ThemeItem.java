package com.brimetro.bengali.calendar.panjika.model;

import android.graphics.Bitmap;

/**
 * Public-field holder. Bitmaps and strings start null, and noteId starts at 0.
 */
public class ThemeItem {
    public Bitmap icon, selectedIcon;
    public String title, subtitle, date;
    public int noteId;
    public String dateLine;
}
