/*
 * Close-icon handler for the festival dialog; it is needed because that dialog is non-cancelable,
 * so back presses and outside touches do not close it.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final Dialog dialog;
    final FestivalDialogClickListener parent;

    DismissDialogListener(FestivalDialogClickListener parent, Dialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
