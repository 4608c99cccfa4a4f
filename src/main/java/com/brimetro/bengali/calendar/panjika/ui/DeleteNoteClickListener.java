/*
 * Handles a note row's delete button. On click it picks the dialog title, message and button texts
 * from resources, or from PanjikaStrings when AppPreferences.isNativeLanguage is true. It then
 * shows the adapter's interstitial, or requests one if none is ready, and opens an alert. The
 * alert's positive button hands this listener to DeleteConfirmListener, which reads adapter,
 * eventName and position to run the delete and reload the list.
 */
package com.brimetro.bengali.calendar.panjika.ui;

import android.app.AlertDialog;
import android.view.View;

import com.brimetro.bengali.calendar.panjika.R;
import com.brimetro.bengali.calendar.panjika.constants.PanjikaStrings;
import com.brimetro.bengali.calendar.panjika.support.AppPreferences;

/**
 * Asks for confirmation before deleting a note. The delete itself goes by the note's label and
 * date.
 */
class DeleteNoteClickListener implements View.OnClickListener {
    final NoteListAdapter adapter;
    final String eventName;
    /**
     * Index of the row in adapter.notes when the listener was made; DeleteConfirmListener uses it
     * to read the note's date.
     */
    final int position;

    DeleteNoteClickListener(NoteListAdapter adapter, String label, int i) {
        this.adapter = adapter;
        this.eventName = label;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        String title = adapter.context.getResources().getString(R.string.deletenote);

        String msg = adapter.context.getResources().getString(R.string.youwanttodeletenote);
        String yesStr = adapter.context.getResources().getString(R.string.YesString);
        String noStr = adapter.context.getResources().getString(R.string.NoString);

        // The native-language texts replace all four strings together.
        if (AppPreferences.isNativeLanguage(this.adapter.context)) {
            title = PanjikaStrings.deleteNoteAction;
            msg = PanjikaStrings.deleteNoteConfirm;
            yesStr = PanjikaStrings.yesLabel;
            noStr = PanjikaStrings.noLabel;
        }

        adapter.showInterstitial();
        new AlertDialog.Builder(adapter.context).setTitle(title).setMessage(msg).setIcon(android.R.drawable.ic_dialog_alert).setPositiveButton(yesStr, new DeleteConfirmListener(this)).setNegativeButton(noStr, null).show();
    }
}
