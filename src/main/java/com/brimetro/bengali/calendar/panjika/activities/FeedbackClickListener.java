/*
 * Click handler that builds a mailto compose intent addressed to the email_id string resource,
 * with a subject made from the app name, and starts it through the ContactUs activity it holds.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.R;

class FeedbackClickListener implements View.OnClickListener {
    final ContactUs contactUs;


    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", contactUs.getString(R.string.email_id), null));
        intent.putExtra(Intent.EXTRA_SUBJECT,
                this.contactUs.getString(R.string.app_name) + "N Feedback");
        this.contactUs.startActivity(intent);
    }

    FeedbackClickListener(ContactUs contactUs) {
        this.contactUs = contactUs;
    }
}
