/*
 * Watches a SeekBar and asks PanchangDetails to recompute its choghadiya times once the progress
 * exceeds 99.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.widget.SeekBar;

// calls back into the activity once the progress passes 99
class ProgressCompleteListener implements SeekBar.OnSeekBarChangeListener {
    final PanchangDetails details;

    ProgressCompleteListener(PanchangDetails parent) {
        this.details = parent;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so a value set in code, such as 100, triggers the update just as a
        // drag does.
        if (progress > 99) {
            details.updateChoghadiyaTimes();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
