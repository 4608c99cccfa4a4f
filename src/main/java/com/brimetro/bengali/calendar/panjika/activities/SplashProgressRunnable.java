package com.brimetro.bengali.calendar.panjika.activities;

import android.view.View;

/**
 * Runs on the main thread. When getPercentDone() returns 0 the percent label is hidden; any other
 * value is shown as, for example, "42%".
 */
class SplashProgressRunnable implements Runnable {
    final Splash.ArchiveExtractTask task;


    public void run() {
        if (this.task.progressMonitor.getPercentDone() == 0) {
            task.outer.progressText.setVisibility(View.GONE);
        } else {
            this.task.outer.progressText.setVisibility(View.VISIBLE);

            task.outer.progressText.setText(
                    String.valueOf(this.task.progressMonitor.getPercentDone()) + "%");
        }
    }

    SplashProgressRunnable(Splash.ArchiveExtractTask extractTask) {
        task = extractTask;
    }
}
