/*
 * Lists TithiItem rows, each with an image, a title and a checkbox. The items list is held by
 * reference and shared with CheckedChangeListener. That listener changes an item's state on a
 * toggle and then calls OnTithiCheckedListener with the same list. A checkbox shows checked when
 * its item's state is displayAndNotifyMode or displayOnlyMode.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.model.TithiItem;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;

import java.util.ArrayList;

public class TithiAdapter extends BaseAdapter {
    Context context;
    ArrayList<TithiItem> items;
    OnTithiCheckedListener listener;

    public TithiAdapter(Context context, ArrayList<TithiItem> items, OnTithiCheckedListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TithiViewHolder holder = null;
        // A new view gets a holder stored as its tag; a recycled one reuses its holder, so the
        // view lookups run once per view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.tithi_list_item, null, false);
            holder = new TithiViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TithiViewHolder) convertView.getTag();
            // The recycled view still carries the listener of the row it showed before. Clearing
            // it keeps the setChecked below from changing that other item's state.
            holder.checkBox.setOnCheckedChangeListener(null);
        }
        holder.title.setText(items.get(position).title);
        holder.thumbnail.setImageBitmap(items.get(position).image);
        holder.checkBox.setChecked(
                (items.get(position).state.equals(TithiHelper.displayAndNotifyMode)
                        || items.get(position).state.equals(TithiHelper.displayOnlyMode)));
        // A new listener per bind ties the checkbox to this position and not to the row the view
        // showed before. It is attached after the saved state is shown, so showing it changes
        // nothing.
        holder.checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, position));
        return convertView;
    }

    /**
     * Caches the three child views so each bind skips findViewById.
     */
    class TithiViewHolder {
        ImageView thumbnail;
        TextView title;
        CheckBox checkBox;

        TithiViewHolder(View view) {
            thumbnail = (ImageView) view.findViewById(R.id.tithi_img);
            title = (TextView) view.findViewById(R.id.tithi_title);
            checkBox = (CheckBox) view.findViewById(R.id.tithi_tick);
        }
    }

    /**
     * Called after each toggle with the row position and the full, already updated list.
     */
    public interface OnTithiCheckedListener {
        void onStateChanged(int position, ArrayList<TithiItem> items);
    }
}
