/*
 * Lists month names for a selection dialog. Each row shows one name, and the row for the 1-based
 * selectedMonth can be bolded and coloured. A click passes the 1-based month to the
 * OnMonthSelectedListener through MonthItemClickListener.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

public class MonthAdapter extends BaseAdapter {
    Context context;
    boolean highlightCurrent;
    OnMonthSelectedListener listener;
    String[] months;
    /**
     * A 1-based month number, where 1 marks the first row.
     */
    int selectedMonth;

    /**
     * Callback that receives the chosen month as a number from 1 to months.length.
     */
    public interface OnMonthSelectedListener {
        void onMonthSelected(int i);
    }

    public MonthAdapter(Context context, String[] monthNames, int selected, OnMonthSelectedListener l, boolean hightlightSelected) {
        this.context = context;
        months = monthNames;
        selectedMonth = selected;
        listener = l;
        highlightCurrent = hightlightSelected;
    }

    public int getCount() {
        return months.length;
    }

    public Object getItem(int position) {
        return months[position];
    }

    public long getItemId(int position) {
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // Rows are inflated fresh on every call, so styling set on the selected row never carries
        // over to another row.
        View view2 = LayoutInflater.from(context).inflate(R.layout.month_selection_dialog_item, null, false);
        TextView monthName = (TextView) view2.findViewById(R.id.monthname);
        monthName.setText(months[position]);
        // Row position 0 matches selectedMonth 1. The selected row turns bold and takes the
        // primary dark colour only when highlightCurrent is set.
        if (position + 1 == selectedMonth) {
            // Without highlightCurrent this applies the normal typeface, so the selected row looks
            // like the others.
            int style = Typeface.NORMAL;
            if (highlightCurrent) {
                monthName.setTextColor(AppUtils.getPrimaryDarkColor(context));
                style = Typeface.BOLD;
            }
            monthName.setTypeface(null, style);
        }
        view2.setOnClickListener(new MonthItemClickListener(this, position));
        return view2;
    }
}
