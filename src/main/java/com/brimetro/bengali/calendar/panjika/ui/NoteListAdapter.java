/*
 * Shows the saved notes as list rows and owns the shared pieces its click listeners use: the
 * Cal_app database, the month-name table and one interstitial ad. Each row splits the note's
 * day-month-year date into year, month name and day. It wires edit, view and delete listeners that
 * start EditNote, ViewNote or a confirmation dialog. The listeners call showInterstitial, and
 * InterstitialReloadCallback requests a fresh interstitial after one closes.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.model.ItemInfo;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

import java.util.ArrayList;

public class NoteListAdapter extends BaseAdapter {
    Context context;
    /**
     * Opened here, and used by DeleteConfirmListener to delete notes and reload the list.
     */
    SQLiteDatabase database;
    InterstitialAd interstitialAd;
    String[] months;
    /**
     * DeleteConfirmListener replaces this list as a whole after a delete, so rows read it by
     * position each time they are bound.
     */
    ArrayList<ItemInfo> notes;

    public NoteListAdapter(Context context, ArrayList<ItemInfo> notes) {
        this.context = context;
        this.database = this.context.openOrCreateDatabase("Cal_app", Context.MODE_PRIVATE, null);
        this.notes = notes;

        // The month table follows the language file: a name containing "data.txt" selects
        // PanjikaStrings.bengaliMonths, and any other name uses the monthshindi array.
        if (AppPreferences.getLanguageFile(this.context).contains("data.txt")) {
            this.months = PanjikaStrings.bengaliMonths;
        } else {
            this.months = this.context.getResources().getStringArray(R.array.monthshindi);
        }
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.context.getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // After any interstitial closes, this listener loads the next one.
        interstitialAd.setAdListener(new InterstitialReloadCallback(this));
    }

    /** Shows the interstitial if it is ready, otherwise requests a new one. */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public int getCount() {
        return this.notes.size();
    }

    @Override
    public Object getItem(int position) {
        return Integer.valueOf(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row is reused, and the fields and listeners below are set again for this
        // note.
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.note_list_items, null);
        }
        ItemInfo note = notes.get(position);
        TextView year = (TextView) view.findViewById(R.id.year);
        TextView month = (TextView) view.findViewById(R.id.monthname);
        TextView tithi = (TextView) view.findViewById(R.id.date);
        TextView name = (TextView) view.findViewById(R.id.itemname);
        ImageButton edit = (ImageButton) view.findViewById(R.id.editbtn);
        ImageButton delete = (ImageButton) view.findViewById(R.id.closebtn);
        String dateExtra = this.notes.get(position).date;
        String label = this.notes.get(position).label;

        // Index 2 of the split date is the year; indexes 1 and 0 are read below for the month and
        // the day.
        year.setText(AppUtils.localizeText(context, dateExtra.split("-")[2]));
        // The date is stored as day-month-year; pick the month name by its 1-based number
        int index = 0;
        // Every month is checked, and the name whose number equals the parsed month is set. For
        // example, a month part "03" parses to 3 and picks months[2]. A number outside 1 to
        // months.length leaves the month text as it was.
        while (index < this.months.length) {
            int monthNumber = index + 1;
            if (monthNumber == Integer.parseInt(dateExtra.split("-")[1])) {
                month.setText(this.months[index]);
            }
            index = monthNumber;
        }
        tithi.setText(AppUtils.localizeText(context, dateExtra.split("-")[0]));
        name.setText(label);
        edit.setOnClickListener(new EditNoteClickListener(this, dateExtra, label));
        name.setOnClickListener(new ViewNoteClickListener(this, note));
        // Passes the label because the delete query matches on it, with the row's date.
        delete.setOnClickListener( new DeleteNoteClickListener(this, label, position) );

        return view;
    }
}
