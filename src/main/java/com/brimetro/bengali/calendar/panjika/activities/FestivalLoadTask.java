/*
 * Builds the festival or holiday entries for one month and year off the UI thread, then fills the
 * Festivals screen's list. onPreExecute shows a dimmed loading dialog that cannot be cancelled.
 * doInBackground scans UniversolClass.calendarMap for keys matching festivals.year and the month
 * named by currentMonthName. onPostExecute then installs a FestListAdapter, shows or hides the
 * empty message and closes the dialog 700 ms later through DismissDialogRunnable. monthNames,
 * currentMonthName, year, festivalMode and imageHelper on the Festivals instance must be set
 * before execute, because the background step reads them directly.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.UniversolClass;
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;
import com.brimetro.bengali.calendar.panjika.model.ListItem;
import com.brimetro.bengali.calendar.panjika.ui.FestListAdapter;

import java.util.ArrayList;
import java.util.Map;

class FestivalLoadTask extends AsyncTask<Void, Void, ArrayList<ListItem>> {
    final Festivals festivals;
    /**
     * The caller supplies this dialog. The task sets it up and shows it in onPreExecute, and hands
     * it to DismissDialogRunnable to be closed after the list is set.
     */
    final Dialog dialog;

    FestivalLoadTask(Festivals festivals, Dialog dialog) {
        this.festivals  = festivals;
        this.dialog     = dialog;
    }

    @Override
    protected ArrayList<ListItem> doInBackground(Void... voids) {
        ArrayList<ListItem> items = new ArrayList<>();
        
        // Position of the selected month name
        int index = 0;
        // index stays 0 when no name matches, so an unknown currentMonthName falls back to the
        // first month. If names repeat, the last match wins.
        for (int i = 0; i < this.festivals.monthNames.length; i++)
            if (this.festivals.currentMonthName.equals(this.festivals.monthNames[i]))
                index = i;
        
        // The year test is a substring match on the whole key. A key such as "7-3-2019" passes for
        // year 2019 because "2019" appears anywhere in it.
        for (Map.Entry<String, CalendarDay> entry : UniversolClass.calendarMap.entrySet())
            if (entry.getKey().contains(String.valueOf(this.festivals.year))) {
                CalendarDay calDay = entry.getValue();
                // The second dash-separated part must equal index + 1 as an unpadded number. For
                // "7-3-2019", split gives ["7","3","2019"], and "3" matches when index is 2. A
                // part written "03" would not match.
                if (entry.getKey().split("-")[1].equals(String.valueOf(index + 1)))
                    if (this.festivals.festivalMode) {
                        // "-" marks a day without entries
                        if (!calDay.getFestivalOrVrat().contains("-")) {
                            // Names and image names are paired by position. If the image list is
                            // shorter, imageNames[i] throws inside the try below and the item gets
                            // the default icon.
                            String[] festivalNames = calDay.getFestivalOrVrat().split(",");
                            String[] imageNames    = calDay.getFestivalOrVratImages().split(",");
                            for (int i = 0; i < festivalNames.length; i++) {
                                ListItem item = new ListItem();
                                // The label combines Bengali date, Bengali month, Bengali year,
                                // paksha and only the first space-separated word of the tithi.
                                item.bengaliDate = calDay.getBengaliDate() + " " + calDay.getBengaliMonth() + " " + calDay.getBengaliYear() + " " + calDay.getPaksha() + " " + calDay.getTithi().split(" ")[0];
                                item.day = calDay.getDay();
                                item.fullDate = calDay.getFullDate();
                                item.month = calDay.getMonth();
                                item.year = calDay.getYear();
                                // Any exception from decoding or loading, including a missing
                                // image index, falls through to the catch, so one bad image never
                                // drops the item.
                                try {
                                    // The literal "icon" selects bundled drawables instead of
                                    // imageHelper images.
                                    if (imageNames[i].equals("icon")) {
                                        item.icon = BitmapFactory.decodeResource(this.festivals.getResources(), R.drawable.icon);
                                        item.secondaryIcon = BitmapFactory.decodeResource(this.festivals.getResources(), R.drawable.fest_placeholder);
                                    } else {
                                        item.icon = this.festivals.imageHelper.loadPngBitmap(imageNames[i]);
                                        item.secondaryIcon = this.festivals.imageHelper.loadJpgBitmap(imageNames[i]);
                                    }
                                } catch (Exception ignore) {
                                    // Only icon is reset here. secondaryIcon keeps whatever was
                                    // set before the exception, or ListItem's default.
                                    item.icon = BitmapFactory.decodeResource(this.festivals.getResources(), R.drawable.icon);
                                }
                                item.label = festivalNames[i];
                                items.add(item);
                            }
                        }
                    }
                    else {
                        // This holiday branch repeats the festival branch using getHolidays and
                        // getHolidayImages. A "-" anywhere in the holiday text skips the whole
                        // day.
                        if (!calDay.getHolidays().contains("-")) {
                            String[] holidays   = calDay.getHolidays().split(",");
                            String[] imageNames = calDay.getHolidayImages().split(",");

                            for (int i = 0; i < holidays.length; i++) {
                                ListItem item = new ListItem();
                                item.bengaliDate = calDay.getBengaliDate() + " " + calDay.getBengaliMonth() + " " + calDay.getBengaliYear() + " " + calDay.getPaksha() + " " + calDay.getTithi().split(" ")[0];
                                item.day = calDay.getDay();
                                item.fullDate = calDay.getFullDate();
                                item.month = calDay.getMonth();
                                item.year = calDay.getYear();
                                try {
                                    if (imageNames[i].equals("icon")) {
                                        item.icon = BitmapFactory.decodeResource(this.festivals.getResources(), R.drawable.icon);
                                        // For "icon", holidays use the app icon as the secondary
                                        // image too, where festivals use fest_placeholder.
                                        item.secondaryIcon = BitmapFactory.decodeResource(this.festivals.getResources(), R.drawable.icon);
                                    }
                                    else {
                                        item.icon = this.festivals.imageHelper.loadPngBitmap(imageNames[i]);
                                        item.secondaryIcon = this.festivals.imageHelper.loadJpgBitmap(imageNames[i]);
                                    }
                                } catch (Exception ignore) {
                                    item.icon = BitmapFactory.decodeResource(this.festivals.getResources(), R.drawable.icon);
                                }
                                item.label = holidays[i];
                                items.add(item);
                            }
                        }
                    }
            }
        
        // Items come out in calendarMap's iteration order; nothing here sorts them by date.
        return items;
    }

    @Override
    protected void onPostExecute(ArrayList<ListItem> items) {
        super.onPostExecute(items);
        // The empty message follows the mode: noFestivalValue for festivals and noHolidayValue for
        // holidays.
        if (items.size() <= 0) {
            this.festivals.noHolidayView.setVisibility(View.VISIBLE);
            this.festivals.noHolidayView.setText((this.festivals.festivalMode ? this.festivals.noFestivalValue : this.festivals.noHolidayValue));
        }
        else this.festivals.noHolidayView.setVisibility(View.GONE);
        // A new adapter replaces the previous one on every run, so a mode, month or year change
        // fully redraws the list.
        FestListAdapter adapter = new FestListAdapter(this.festivals, items, this.festivals.currentMonthName);
        this.festivals.festivalList.setAdapter(adapter);
        // The Handler is created on the UI thread, where onPostExecute runs, so the dismiss runs
        // there after a fixed 700 ms delay.
        new Handler().postDelayed(new DismissDialogRunnable(this), 700);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // requestWindowFeature must come before setContentView, or Android throws, so this order
        // has to stay.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.loading_dialog_item);
        final Window window = dialog.getWindow();
        if (window != null) {
            // A dim amount of 0.8 darkens the screen behind the dialog heavily while loading.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(0.8f);
        }
        dialog.show();
    }
}
