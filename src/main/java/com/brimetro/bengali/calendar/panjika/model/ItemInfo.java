package com.brimetro.bengali.calendar.panjika.model;

/**
 * Public-field holder. Strings start null and position starts at 0.
 */
public class ItemInfo {
    public String label, value, extra;
    public int position;
}
