/*
 * Serves the speed-dial menu of the Panchang details screen with three actions on text held by
 * PanchangDetails. These are a clipboard copy, a send through the system chooser, and a direct
 * send to one package. Unlike the Choghadiya menu, this listener builds no text itself, so
 * details.shareText and details.shareTextMarkdown must already hold what should go out.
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

/**
 * Copy and share send shareText. The com.whatsapp item sends shareTextMarkdown, the same text with
 * its headings in '*' markers.
 */
class PanchangMenuListener implements FabSpeedDial.MenuListener {

    private final PanchangDetails details;

    PanchangMenuListener(PanchangDetails parent) {
        this.details = parent;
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
        // Any other item id matches no case and does nothing; false is returned in every case.
        switch(item.getItemId()) {
            case R.id.action_copy:
                // Below API 11 only android.text.ClipboardManager exists and takes text through
                // setText. From API 11 the text is wrapped in a ClipData labelled Copied Text.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    android.text.ClipboardManager clipboard;
                    clipboard =
                            (android.text.ClipboardManager) details.context
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(details.shareText);
                } else {
                    android.content.ClipboardManager clipboard;
                    clipboard =
                            (android.content.ClipboardManager) details.context
                                    .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(
                            "Copied Text",
                            details.shareText
                    );
                    clipboard.setPrimaryClip(clip);
                }
                Toast.makeText(
                        details.context,
                        "Panchang Copied Successfull.",
                        Toast.LENGTH_LONG
                ).show();
                break;
            case R.id.action_share:
                Intent share = new Intent(android.content.Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(android.content.Intent.EXTRA_SUBJECT, "Calender");
                share.putExtra(android.content.Intent.EXTRA_TEXT, details.shareText);
                // Wrapped in a chooser titled Share via, so the user picks the receiving app.
                details.startActivity(Intent.createChooser(share, "Share via"));
                break;

            case R.id.action_whatsapp:
                Intent whatsapp = new Intent(android.content.Intent.ACTION_SEND);
                whatsapp.setType("text/plain");
                // Pinning the package skips the chooser; if that package is not installed, no
                // activity matches.
                whatsapp.setPackage("com.whatsapp");
                // Reads shareTextMarkdown as PanchangDetails holds it at this moment; nothing here
                // builds it again.
                whatsapp.putExtra(android.content.Intent.EXTRA_TEXT, details.shareTextMarkdown);

                // The missing-package case raises ActivityNotFoundException, which is caught here
                // and reported by a toast instead of ending the screen.
                try {
                    details.context.startActivity(whatsapp);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(
                            details.context,
                            "Whatsapp have not been installed.",
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
        }
        return false;
    }


}
