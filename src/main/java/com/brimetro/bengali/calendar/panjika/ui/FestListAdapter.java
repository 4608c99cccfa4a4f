/*
 * Builds festival list rows from ListItem objects. Each getView inflates a fresh row, fills the
 * name, day number, weekday and Bengali date in the theme accent colour, and attaches
 * FestivalDialogClickListener to open a detail dialog. For every sixth position it also starts a
 * native ad load, and NativeAdLoadedListener fills that row's hidden ad container and shows it.
 * populateAdView is the shared entry the ad listeners use to fill an ad view.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.model.ListItem;
import com.brimetro.bengali.calendar.panjika.support.AdHelper;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

import java.util.ArrayList;

public class FestListAdapter extends BaseAdapter {
    /**
     * Parsed once at construction from the theme colour string, then used for the date background
     * and the text colours of each row.
     */
    int accentColor;
    Context context;
    /**
     * Read by index both here and in FestivalDialogClickListener, so a stored position points at
     * the item only while this list is unchanged.
     */
    ArrayList<ListItem> festivals;
    String label;

    /**
     * Holds one row's views; it is set as the row's tag and also handed to NativeAdLoadedListener,
     * which adds the ad into adContainer.
     */
    public class ViewHolder {
        FrameLayout adContainer;
        LinearLayout dateBack;
        TextView dateNumber;
        TextView dayName;
        TextView description;
        TextView festName;
        ImageView image;
    }

    public FestListAdapter(Activity _context, ArrayList<ListItem> items, String labelText) {
        this.context = _context;
        this.festivals = items;
        this.label = labelText;
        this.accentColor = Color.parseColor(AppPreferences.getThemeColor(context));
    }

    @Override
    public int getCount() {
        return festivals.size();
    }

    @Override
    public Object getItem(int i) {
        return festivals.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // The passed-in view is not reused, so each call inflates and binds a whole new row.
        View view2 = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.fest_list_item, null);
        ViewHolder viewHolder = new ViewHolder();

        viewHolder.festName = (TextView) view2.findViewById(R.id.festname);
        viewHolder.dateBack = (LinearLayout) view2.findViewById(R.id.dateback);
        viewHolder.dateBack.setBackgroundColor(accentColor);
        viewHolder.dateNumber = (TextView) view2.findViewById(R.id.date_number);
        viewHolder.dayName = (TextView) view2.findViewById(R.id.dayname);
        viewHolder.description = (TextView) view2.findViewById(R.id.festdescription);
        viewHolder.image = (ImageView) view2.findViewById(R.id.festimage);
        viewHolder.adContainer = (FrameLayout) view2.findViewById(R.id.fl_adplaceholder1);

        viewHolder.festName.setText(festivals.get(position).label);

        viewHolder.festName.setSelected(true);
        viewHolder.festName.setTextColor(this.accentColor);
        viewHolder.description.setTextColor(this.accentColor);
        // The day number is the part of fullDate before the first '-'.
        viewHolder.dateNumber.setText(AppUtils.localizeText(context, festivals.get(position).fullDate.split("-")[0]));
        viewHolder.dayName.setText(AppUtils.localizeText(context, festivals.get(position).day));
        viewHolder.dayName.setSelected(true);
        viewHolder.description.setText(festivals.get(position).bengaliDate);
        viewHolder.description.setSelected(true);
        // Rows without a bitmap icon fall back to the app icon drawable.
        if (festivals.get(position).icon == null) {
            viewHolder.image.setImageDrawable(context.getResources().getDrawable(R.drawable.icon));
        } else {
            viewHolder.image.setImageBitmap(festivals.get(position).icon);
        }
        // The container is hidden by default; only a loaded native ad makes it visible.
        viewHolder.adContainer.setVisibility(View.INVISIBLE);
        // Load a native ad into every sixth row
        if (position % 6 == 0) {
            AdLoader.Builder builder = new AdLoader.Builder(context.getApplicationContext(), context.getApplicationContext().getResources().getString(R.string.native_advance));
            builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, viewHolder));
            builder.withAdListener(new FestListAdCallback(this));
            builder.build().loadAd(new AdRequest.Builder().build());
        }
        view2.setTag(viewHolder);
        // The listener keeps only the position and reads the item from festivals at click time.
        view2.setOnClickListener(new FestivalDialogClickListener( this, position ));

        return view2;
    }

    final void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        AdHelper.populateNativeAdView(nativeAd, adView);
    }
}
