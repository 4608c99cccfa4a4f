package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.brimetro.bengali.calendar.panjika.R;

// click listener for today suvichar copy button
class CopySuvicharListener implements View.OnClickListener {
    final PanchangDetails details;
    CopySuvicharListener(PanchangDetails parent) {
        this.details = parent;
    }
    @Override
    public void onClick(View v) {
        // Builds the title, a blank line, the quote wrapped in ❝ ❞, then Share Via with the app
        // name and short link on their own lines. The result is composed locally, so the title
        // stays as it was and each copy holds one quote.
        String copyText = details.suvicharStr +
                "\n\n❝"+
                details.suvicharText.getText().toString() +
                "❞ \n\nShare Via "+
                details.getString(R.string.app_name)+
                "\n"+details.getString(R.string.app_short_url);
        // Below API 11 only android.text.ClipboardManager is available.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard;
            clipboard =
                    (android.text.ClipboardManager) details.context
                            .getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(copyText);
        } else {
            android.content.ClipboardManager clipboard;
            clipboard = (android.content.ClipboardManager) details.context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData
                    .newPlainText("Copied Text", copyText);
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(details.context, "Suvichar Copied Successfull.",
                Toast.LENGTH_LONG).show();
    }
}
