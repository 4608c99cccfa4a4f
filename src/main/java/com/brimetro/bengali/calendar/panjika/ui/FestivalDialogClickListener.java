/*
 * Shows a festival's details in a custom dialog when its list row is clicked. It reads the
 * ListItem at the stored position, fills in the title, the date, the Bengali date with the
 * weekday, and the picture. It hides the description view when its text is empty or "-". The
 * dialog cannot be cancelled by back or an outside touch, so DismissDialogListener on the close
 * icon closes it. Each click also starts a native ad load, and DialogAdLoadedListener puts the ad
 * into the dialog's placeholder.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.model.ListItem;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

class FestivalDialogClickListener implements View.OnClickListener {
    final FestListAdapter adapter;
    final int position;

    FestivalDialogClickListener(FestListAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        ListItem item = this.adapter.festivals.get(this.position);
        final Dialog dialog = new Dialog(this.adapter.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fully transparent, so only the custom layout's own background is drawn.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog);

        TextView titleText = (TextView) dialog.findViewById(R.id.titletext);
        TextView descriptionText = (TextView) dialog.findViewById(R.id.description);
        TextView dateText = (TextView) dialog.findViewById(R.id.date);
        TextView detailstextView = (TextView) dialog.findViewById(R.id.details);
        // Both branches below overwrite this with bengaliDate and day.
        detailstextView.setText(item.fullDate);

        // Both branches build the same strings: the localized day number, then the month and year
        // separated by spaces, and the Bengali date joined to the weekday with a comma.
        if (AppPreferences.getLanguage(adapter.context).contains("native")) {
            // The day is the text before the first '-' in fullDate, so a value starting "14-" gives
            // "14".
            dateText.setText(AppUtils.localizeText(adapter.context, item.fullDate.split("-")[0]) + " " + item.month + " " + item.year);
            detailstextView.setText(item.bengaliDate + ", " + item.day);
        } else {
            dateText.setText(AppUtils.localizeText(adapter.context, item.fullDate.split("-")[0]) + " " + item.month + " " + item.year);
            detailstextView.setText(item.bengaliDate + ", " + item.day);
        }
        ImageView imageView = (ImageView) dialog.findViewById(R.id.festi_pic);
        titleText.setText(item.label);
        FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.fl_adplaceholder);

        // The dialog uses secondaryIcon, while the list row shows icon.
        imageView.setImageBitmap(item.secondaryIcon);
        // The description view is hidden when its text is empty or a lone dash; on any exception
        // it is cleared and hidden too.
        try {
            if ( descriptionText.getText().toString().isEmpty() || descriptionText.getText().toString().equals( "-" )) {
                descriptionText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            descriptionText.setText("");
            descriptionText.setVisibility(View.GONE);
        }

        ImageView closeIcon = (ImageView) dialog.findViewById(R.id.closedialog);
        closeIcon.setOnClickListener( new DismissDialogListener(this, dialog));

        // Each open starts a new native ad request that is bound to this dialog's own placeholder.
        AdLoader.Builder builder = new AdLoader.Builder(adapter.context, this.adapter.context.getResources().getString(R.string.native_advance));
        
        builder.forUnifiedNativeAd(new DialogAdLoadedListener(this, frameLayout));
        builder.withAdListener(new DialogAdCallback(this));
        builder.build().loadAd(new AdRequest.Builder().build());

        // The dialog shows right away; the ad listener adds its view whenever the load completes.
        dialog.show();
    }

}
