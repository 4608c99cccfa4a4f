/*
 * Runnable that dismisses the dialog held by the given FestivalLoadTask when run.
 */
package com.brimetro.bengali.calendar.panjika.activities;

class DismissDialogRunnable implements Runnable {
    final FestivalLoadTask task;


    public void run() {
        task.dialog.dismiss();
    }

    DismissDialogRunnable(FestivalLoadTask task) {
        this.task = task;
    }
}
