/*
 * Drives the speed-dial menu of ChildTodayRashifalActivity. Copy and share use the activity's
 * shareData, while the messaging action uses finalShareData. Unlike the period screen's listener,
 * no interstitial ad is shown here. The clipboard is reached through the activity's context field,
 * which must be set before a menu item is picked. Every item returns false.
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

class ChildTodayRashifalFabMenuListener implements FabSpeedDial.MenuListener {
    final ChildTodayRashifalActivity activity;

    ChildTodayRashifalFabMenuListener(ChildTodayRashifalActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPrepareMenu(NavigationMenu navigationMenu) {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_copy:
                // API levels below 11 offer only the text ClipboardManager. Later levels take a
                // ClipData labeled "Copied Text" as the primary clip.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    ((android.text.ClipboardManager) this.activity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setText(this.activity.shareData);
                } else {
                    ((android.content.ClipboardManager) this.activity.context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Copied Text", this.activity.shareData));
                }
                Toast.makeText(this.activity.context, "Rashi Copied Successfull.", Toast.LENGTH_LONG).show();
                return false;
            case R.id.action_share:
                // Wrapping the ACTION_SEND intent in a chooser lets the user pick the target app
                // each time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Calender");
                shareIntent.putExtra(Intent.EXTRA_TEXT, this.activity.shareData);
                this.activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                return false;
            case R.id.action_whatsapp:
                try {
                    // Uri.parse does no encoding, so finalShareData must already be
                    // URL-encoded. Copy and share use the plain shareData.
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?text=" + this.activity.finalShareData)));
                    return false;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this.activity, "Whatsapp Not Installed.", Toast.LENGTH_LONG).show();

                    return false;
                }

            // Any id other than copy, share and whatsapp is ignored.
            default:
                return false;
        }
    }

    @Override
    public void onMenuClosed() {

    }
}
