/*
 * Handles the speed-dial menu of ChildRashifalSingleActivity by turning the activity's horoscope
 * text into copy, share or messaging actions. Each of the three handled actions first shows the
 * activity's interstitial ad. Each then reads shareText or shareTextFormatted from the activity,
 * so those fields must be filled before the menu is used. Every branch returns false.
 */
package com.brimetro.bengali.calendar.panjika.activities.rashifal;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.internal.NavigationMenu;
import com.brimetro.bengali.calendar.panjika.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

class ChildRashifalFabMenuListener implements FabSpeedDial.MenuListener {
    final ChildRashifalSingleActivity activity;

    ChildRashifalFabMenuListener(ChildRashifalSingleActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPrepareMenu(NavigationMenu navigationMenu) {
        return true;
    }

    @Override
    public void onMenuClosed() {

    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_copy:
                this.activity.interstitialAd.show();
                // Below API 11 only the older text ClipboardManager exists. Newer devices get a
                // plain-text ClipData labeled "Copied Text".
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ((android.text.ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.activity.shareText);
                } else {
                    ((android.content.ClipboardManager) this.activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", this.activity.shareText));
                }
                Toast.makeText(this.activity.context, "Rashifal Copied Successfull.", Toast.LENGTH_LONG).show();
                return false;
            case R.id.action_share:
                this.activity.interstitialAd.show();
                // An ACTION_SEND chooser lets the user pick any app that accepts plain text, with
                // shareText in EXTRA_TEXT.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Calender");
                shareIntent.putExtra(Intent.EXTRA_TEXT, this.activity.shareText);
                this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                return false;
            case R.id.action_whatsapp:
                this.activity.interstitialAd.show();
                try {
                    // shareTextFormatted is appended to the URI as it is, unlike the plain
                    // shareText that copy and share use.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?text=" + this.activity.shareTextFormatted)));
                    return false;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.activity, "Whatsapp Not Installed.", Toast.LENGTH_LONG).show();

                    return false;
                }

            default:
                return false;
        }
    }
}
