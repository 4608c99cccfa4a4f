/*
 * Fills the TodayRashiFal sign grid with one cell per entry of rashiNames. Each cell shows the
 * sign name, its letters and an image, and carries a click listener that opens the detail screen
 * for that position. rashiLetters and englishNames are read at the same position, so both must be
 * at least as long as rashiNames.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.R;

class RashiItemAdapter extends BaseAdapter {
    final TodayRashiFal rashiFal;

    RashiItemAdapter(TodayRashiFal rashiFal) {
        this.rashiFal = rashiFal;
    }

    public int getCount() {
        return this.rashiFal.rashiNames.length;
    }

    /**
     * Items are not exposed through the adapter, because getView reads the activity's arrays by
     * position directly.
     */
    public Object getItem(int i) {
        return null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View convertView2;
        if (convertView == null) {
            // A cell is inflated with a null parent when no recycled view is offered. Otherwise
            // the old cell is rebound below.
            convertView2 = ((LayoutInflater) this.rashiFal.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.single_rashi_item, null);
        } else {
            convertView2 = convertView;
        }
        TextView rashi = (TextView) convertView2.findViewById(R.id.rashitxt);
        ImageView rashiImg = (ImageView) convertView2.findViewById(R.id.rashiimg);
        TextView rashiLetter = (TextView) convertView2.findViewById(R.id.rashiletter);
        // A marquee-ellipsized TextView scrolls only while it is selected.
        rashiLetter.setSelected(true);
        rashi.setText(this.rashiFal.rashiNames[position]);
        rashiLetter.setText(this.rashiFal.rashiLetters[position]);
        // Drawable is looked up by the lower-cased English sign name
        rashiImg.setImageResource(this.rashiFal.getResources().getIdentifier(this.rashiFal.englishNames[position].toLowerCase(), "drawable", this.rashiFal.context.getPackageName()));
        // A new listener is set on every bind, so a recycled cell never keeps its earlier
        // position.
        convertView2.setOnClickListener(new RashiItemClickListener(this, position));
        return convertView2;
    }
}
