/*
 * Closes the festival dialog it was built with when the close icon, or any view it is attached to,
 * is clicked.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.app.Dialog;
import android.view.View;

// dismiss dialog
class DismissDialogListener implements View.OnClickListener {
    final ShowFestivalDialogListener parent;
    final Dialog dialog;

    DismissDialogListener(ShowFestivalDialogListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
