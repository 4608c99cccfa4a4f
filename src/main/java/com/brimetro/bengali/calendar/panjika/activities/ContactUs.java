/*
 * Screen that shows the installed app's version name and an email line that responds to taps. The
 * theme is applied before the layout is inflated, so the views pick it up.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.support.AppUtils;

public class ContactUs  extends AppCompatActivity
{
    TextView emailView;
    TextView versionView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_contact_us);
        this.emailView = (TextView)findViewById(R.id.textViewEmail);
        this.versionView = (TextView)findViewById(R.id.textViewVersioName);

        // This stays empty if the package lookup fails, and the label then reads only "Version :
        // ".
        String version = "";

        try
        {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);

            version = packageInfo.versionName;
        }
        catch (PackageManager.NameNotFoundException nameNotFoundException)
        {
            // On failure only the stack trace is printed, and the screen still opens.
            nameNotFoundException.printStackTrace();
        }
        this.versionView.setText("Version : " + version);


        // Taps on the email line go to a FeedbackClickListener, which is given this activity.
        this.emailView.setOnClickListener(new FeedbackClickListener(this )   );
    }



}
