/*
 * Shows a grid of color swatches from the given strings and ticks the one matching the saved main
 * color.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

public class ThemeColorAdapter extends BaseAdapter {
    Context context;
    String[] colors;

    public ThemeColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return colors[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Every call inflates a new view and ignores convertView, so a tick made visible for one
        // position never carries into another row.
        int selection = AppPreferences.getMainColor(context);
        convertView = LayoutInflater.from(context).inflate(R.layout.theme_grid_item, null, false);
        convertView.setTag(new ColorViewHolder(convertView));
        ColorViewHolder holder = (ColorViewHolder) convertView.getTag();
        // The tick shows when the position equals the saved index, or when both are above 8. With
        // a saved value of 10, positions 9, 10 and onward are all ticked.
        if (position == selection || selection > 8 && position > 8) {
            holder.tickMark.setVisibility(View.VISIBLE);
        }
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so each
        // entry must be a valid color string.
        holder.colorBox.setCardBackgroundColor(Color.parseColor(colors[position]));
        return convertView;
    }

    class ColorViewHolder {
        CardView colorBox;
        ImageView tickMark;

        ColorViewHolder(View view) {
            colorBox = (CardView) view.findViewById(R.id.colorbox);
            tickMark = (ImageView) view.findViewById(R.id.tickmark);
        }
    }
}
