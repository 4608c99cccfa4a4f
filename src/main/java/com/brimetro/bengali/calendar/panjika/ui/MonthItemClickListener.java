/*
 * Row click handler for MonthAdapter that reports its stored zero-based row index plus one to the
 * adapter's listener, so row 0 gives month 1.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.view.View;

class MonthItemClickListener implements View.OnClickListener {
    final MonthAdapter adapter;
    final int position;

    MonthItemClickListener(MonthAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        // Months are reported 1-based
        adapter.listener.onMonthSelected(position + 1);
    }
}
