/*
 * Handles the speed-dial menu on the Choghadiya screen. Copy puts activity.shareText on the
 * clipboard, share offers that text through the system chooser, and the com.whatsapp item sends
 * activity.shareTextMarkdown straight to that package. All three read text held by the Choghadiya
 * activity, so that text must be set before an item is picked.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.widget.Toast;

import com.google.android.material.internal.NavigationMenu;
import com.brimetro.bengali.calendar.panjika.R;

import io.github.yavski.fabspeeddial.FabSpeedDial;

class ChoghadiyaMenuListener implements FabSpeedDial.MenuListener {
    private final Choghadiya activity;

    ChoghadiyaMenuListener(Choghadiya parent) {
        this.activity = parent;
    }

    @Override
    public void onMenuClosed() {

    }

    @Override
    public boolean onPrepareMenu(NavigationMenu menuItem) {
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Ids other than the three cases match nothing and do nothing, and the method returns
        // false for every item, handled or not.
        switch(item.getItemId()) {
            case R.id.action_copy:
                // Below API 11 only the older android.text.ClipboardManager exists, and it takes
                // plain text through setText. From API 11 the text goes in as a ClipData labelled
                // Copied Text.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard;
                    clipboard =
                            (android.text.ClipboardManager) activity.context
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(activity.shareText);
                } else {
                    android.content.ClipboardManager clipboard;
                    clipboard =
                            (android.content.ClipboardManager) activity.context
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(
                            "Copied Text",
                            activity.shareText
                    );
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(
                        activity.context,
                        "Choghadiya Copied Successfull.",
                        Toast.LENGTH_LONG
                ).show();
                break;
            case R.id.action_share:
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Calender");
                share.putExtra(android.content.Intent.EXTRA_TEXT, activity.shareText);
                // createChooser wraps the send intent so the user picks any app that accepts
                // text/plain.
                activity.startActivity(Intent.createChooser(share, "Share via"));
                break;

            case R.id.action_whatsapp:
                Intent whatsapp = new Intent(android.content.Intent.ACTION_SEND);
                whatsapp.setType("text/plain");
                // setPackage limits the intent to one package, so no chooser appears and the send
                // fails if that package is absent.
                whatsapp.setPackage("com.whatsapp");

                // Called first so that shareTextMarkdown is filled before the next line reads it.
                activity.buildMarkdownShareText();
                whatsapp.putExtra(android.content.Intent.EXTRA_TEXT, activity.shareTextMarkdown);

                // With no activity in that package, startActivity throws
                // ActivityNotFoundException, which becomes a toast instead of a crash.
                try {
                    activity.context.startActivity(whatsapp);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(
                            activity.context,
                            "Whatsapp have not been installed.",
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
        }
        return false;
    }


}
