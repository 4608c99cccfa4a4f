package com.brimetro.bengali.calendar.panjika.model;

/**
 * Public-field holder. Strings start null and noteId starts at 0.
 */
public class ItemInfo {
    public String label, description, date;
    public int noteId;
}
