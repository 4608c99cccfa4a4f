/*
 * Supplies one row per rashi, with a name, a line of letters and an image. The constructor picks
 * names and letters by the language setting: the "native" value uses PanjikaStrings arrays and
 * anything else uses resource arrays. englishNames always comes from resources and only serves to
 * find each image. The constructor also starts loading an interstitial ad whose listener, like
 * each row's click listener, holds this adapter.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

public class RashiAdapter extends BaseAdapter {
    Context context;
    String[] names;
    String[] englishNames;
    String[] letters;
    InterstitialAd interstitialAd;

    public RashiAdapter(Context context) {
        this.context = context;

        englishNames = this.context.getResources().getStringArray(R.array.rashilisteng);

        if (AppPreferences.getLanguage(this.context).equals("native")) {
            names = PanjikaStrings.rashiNamesBengali;
            letters = PanjikaStrings.akshaPrakritiGroups;
        } else {
            names = this.context.getResources().getStringArray(R.array.rashilisthindi);
            letters = this.context.getResources().getStringArray(R.array.rashiletter);
        }

        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(this.context.getResources().getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new InterstitialReloadCallbackRashifal(this));
    }

    @Override
    public int getCount() {
        // Row count comes from names, so letters and englishNames must have at least as many
        // entries, in the same order.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.single_rashi_item, null);
        }

        TextView name = (TextView) convertView.findViewById(R.id.rashitxt);
        ImageView rashiimg = (ImageView) convertView.findViewById(R.id.rashiimg);
        TextView scroll = (TextView) convertView.findViewById(R.id.rashiletter);
        // Selecting the letters view lets it scroll when its layout uses marquee ellipsizing,
        // which runs only on selected or focused views.
        scroll.setSelected(true);

        name.setText(names[position]);
        scroll.setText(letters[position]);
        // The drawable is looked up by the lowercased English name, so an entry such as "Aries"
        // needs a drawable named "aries"; getIdentifier returns 0 when none exists.
        rashiimg.setImageResource(
                context.getResources().getIdentifier(
                        englishNames[position].toLowerCase(), "drawable", context.getPackageName()));
        convertView.setOnClickListener(new RashifalClickListener(this, position));
        return convertView;
    }
}
