package com.brimetro.bengali.calendar.panjika.activities;

/**
 * Must run on the main thread, where dialog calls belong.
 */
class DismissDialogRunnable implements Runnable {
    final FestivalLoadTask showUpdateDialog;


    public void run() {
        showUpdateDialog.dialog.dismiss();
    }

    DismissDialogRunnable(FestivalLoadTask task) {
        showUpdateDialog = task;
    }
}
