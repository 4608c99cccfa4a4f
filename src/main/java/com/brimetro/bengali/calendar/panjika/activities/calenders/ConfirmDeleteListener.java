/*
 * Asks for confirmation before a note is deleted. The dialog's yes button hands this listener,
 * with its noteView, and the clicked view to DeleteNoteClickListener, while no only closes the
 * dialog.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

class ConfirmDeleteListener implements View.OnClickListener {
    final PanchangDetails details;
    /**
     * Its text names the note to delete once the user confirms.
     */
    final TextView noteView;

    ConfirmDeleteListener(PanchangDetails parent, TextView noteView) {
        this.details = parent;
        this.noteView = noteView;
    }

    @Override
    public void onClick(final View view) {
        new AlertDialog.Builder(details.context)
                .setTitle(details.deleteNote)
                .setMessage(details.deleteNoteConfirm)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setPositiveButton(
                        android.R.string.yes,
                        new DeleteNoteClickListener(this, view)
                )
                .setNegativeButton(android.R.string.no, null).show();
    }
}
