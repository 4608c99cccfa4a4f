/*
 * Returning true from onTouch marks every event as handled, so the view's own touch handling, such
 * as clicks and scrolling, never runs.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch event. */
class TouchConsumer implements View.OnTouchListener {
    final PanchangDetails details;

    TouchConsumer(PanchangDetails parent) {
        this.details = parent;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
