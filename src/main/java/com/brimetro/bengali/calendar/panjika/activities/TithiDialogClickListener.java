/*
 * Opens the tithi selection dialog: a dialog with no title and a transparent background, holding a
 * tithi list and an OK card. Row edits reach activity.tithiList through TithiSelectCallback. OK
 * runs DialogOkClickListener, which saves the list and refreshes the activity.
 */
package com.brimetro.bengali.calendar.panjika.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;
import com.brimetro.bengali.calendar.panjika.support.TithiHelper;
import com.brimetro.bengali.calendar.panjika.ui.TithiAdapter;

class TithiDialogClickListener implements View.OnClickListener {
    final PreferenceActivity activity;

    TithiDialogClickListener(PreferenceActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onClick(View view)
    {
        Dialog dialog = new Dialog(this.activity);
        // The title feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fully transparent, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelable, so the back key closes the dialog without running the OK handler, and
        // nothing is saved.
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.tithi_list_custom_dialog);
        ListView tithiListView = (ListView)dialog.findViewById(R.id.tithi_select);
        CardView okbtnview = (CardView)dialog.findViewById(R.id.okbutton);

        TextView okbtntxt = (TextView)dialog.findViewById(R.id.okbuttontxt);

        TextView tithiLabel = (TextView)dialog.findViewById(R.id.tithi_dialog_title);
        String langmode = AppPreferences.getLanguage(activity);
        boolean isNative = langmode.contains("native");
        // Only the native language gets texts set in code. For any other value, the title and OK
        // text keep what the layout defines.
        if(isNative)  {
            tithiLabel.setText(PanjikaStrings.tithiDialogTitle);
            okbtntxt.setText(PanjikaStrings.okLabel);
        }
        // The callback holds this listener and reaches the activity through it.
        TithiSelectCallback selectCallback = new TithiSelectCallback(this);

        // The OK handler gets this listener, for access to the activity, and the dialog it has to
        // dismiss.
        okbtnview.setOnClickListener(new DialogOkClickListener(this, dialog)  );
        // The list is reloaded from TithiHelper each time the dialog opens. Edits go through
        // selectCallback into activity.tithiList and are saved on OK.
        tithiListView.setAdapter(new TithiAdapter(this.activity, TithiHelper.getTithiList(this.activity), selectCallback));
        dialog.show();
    }
}
