/*
 * A ColorDrawable fixed at Color.TRANSPARENT, so drawing it leaves whatever lies beneath visible;
 * every instance looks the same whatever adapter is passed.
 */
package com.brimetro.bengali.calendar.panjika.animation;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.BaseAdapter;

/**
 * The transparent frame that ends each round of a day cell's festival pictures, so the cell shows
 * its date plainly between rounds.
 */
public class PlaceholderFrame extends ColorDrawable {
    public PlaceholderFrame(BaseAdapter adapter) {
        super(Color.TRANSPARENT);
    }
}
