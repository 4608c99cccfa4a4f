/*
 * Opens a festival detail dialog for one CalendarDay when a festival view is clicked, then
 * requests a native ad into that dialog. The clicked view's id is used as an index into titles,
 * images and descriptions, so those arrays run in parallel and each festival view's id must be its
 * position in them. The date lines come from the CalendarDay and the image from
 * details.imageHelper. A loaded ad reaches fl_adplaceholder through NativeAdLoadedListener.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.brimetro.bengali.calendar.panjika.model.CalendarDay;

class ShowFestivalDialogListener implements View.OnClickListener {
    final PanchangDetails details;
    final CalendarDay day;
    final String[] titles;
    final String[] images;
    final String[] descriptions;

    ShowFestivalDialogListener(
            PanchangDetails parent,
            CalendarDay day,
            String[] titles,
            String[] images,
            String[] descriptions
    ) {
        this.details = parent;
        this.day = day;
        this.titles = titles;
        this.images = images;
        this.descriptions = descriptions;
    }

    @Override
    public void onClick(View v) {
        final Dialog dialog = new Dialog(details.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(
                        Color.TRANSPARENT
                )
        );
        // Not cancelable, so back presses and outside touches leave it open; the close icon is the
        // way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dialog);

        TextView title = (TextView) dialog
                .findViewById(R.id.titletext);

        TextView description = (TextView) dialog
                .findViewById(R.id.description);

        TextView date = (TextView) dialog.findViewById(R.id.date);
        TextView bengaliDate = (TextView) dialog.findViewById(R.id.details);
        date.setText(
                day.getDate() + " " + day.getMonth() + " " + day.getYear()
        );
        // split(" ")[0] keeps only the first space-separated word of the tithi.
        bengaliDate.setText(
                day.getBengaliDate()
                        + ", " + day.getBengaliMonth()
                        + " " + day.getBengaliYear()
                        + "\n "
                        + day.getPaksha() + " " + day.getTithi().split(" ")[0] + ","
                        + day.getDay() + "\n\n"
        );
        ImageView image = (ImageView) dialog
                .findViewById(R.id.festi_pic);
        // An id outside the titles array throws here, before the dialog is shown.
        title.setText(titles[v.getId()]);
        final FrameLayout frameLayout = (FrameLayout) dialog.findViewById(R.id.fl_adplaceholder);
        // The placeholder is decoded first so that it stays on screen when loadJpgBitmap throws
        // for this festival's image.
        Bitmap bitmap = BitmapFactory.decodeResource(details.getResources(), R.drawable.fest_placeholder);
        try {
            bitmap = details.imageHelper.loadJpgBitmap(images[v.getId()]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        image.setImageBitmap(bitmap);
        try {
            description.setText(descriptions[v.getId()]);
            // A description that is empty or a single dash is hidden rather than shown as blank.
            if (description.getText().toString().isEmpty() || description.getText().toString().equals("-"))
                description.setVisibility(View.GONE);


        } catch (Exception e) {
            // Reached when the id is out of range for descriptions; the text is then cleared and
            // hidden.
            e.printStackTrace();
            description.setText("");
            description.setVisibility(View.GONE);
        }
        ImageView closeIcon = (ImageView) dialog
                .findViewById(R.id.closedialog);
        closeIcon.setOnClickListener(new DismissDialogListener(this, dialog));
        // The ad request starts only after show, and each click builds a fresh dialog and a fresh
        // request.
        dialog.show();
        AdLoader.Builder builder = new AdLoader.Builder(details.context, details.context.getResources().getString(R.string.native_advance));
        builder.forUnifiedNativeAd(new NativeAdLoadedListener(this, frameLayout));
        AdLoader adLoader = builder.withAdListener(new AdLoadFailureListener(this)).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
}
