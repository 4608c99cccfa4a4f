package com.brimetro.bengali.calendar.panjika.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.R;

/**
 * Opens a mail composer addressed to the email_id resource with the subject "<app_name>N
 * Feedback". SENDTO with a mailto URI offers only email apps.
 */
class FeedbackClickListener implements View.OnClickListener {
    final ContactUs showSignout;


    public void onClick(View view) {
        Intent intent = new Intent("android.intent.action.SENDTO",
                Uri.fromParts("mailto", showSignout.getString(R.string.email_id), null));
        intent.putExtra("android.intent.extra.SUBJECT",
                this.showSignout.getString(R.string.app_name) + "N Feedback");
        this.showSignout.startActivity(intent);
    }

    FeedbackClickListener(ContactUs contactUs) {
        showSignout = contactUs;
    }
}
