/*
 * Each tick reads the time left for dateString again from PanchangDetails and breaks it into
 * hours, minutes and seconds for choghadiyaRemainingText. It also moves choghadiyaprogress by
 * comparing the current clock time with startMillis and endMillis. The shown time comes from
 * getRemainingMillis and not from millisUntilFinished, so the timer only sets the pace of updates.
 * onFinish then fills the bar.
 */
package com.brimetro.bengali.calendar.panjika.activities.calenders;

import android.os.CountDownTimer;

import com.brimetro.bengali.calendar.panjika.support.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Timer that shows the remaining time and moves the progress bar.
 */
class EventCountdownTimer extends CountDownTimer {

    final PanchangDetails details;
    final String dateString;
    final long startMillis;
    final long endMillis;

    /**
     * Timer
     *
     * @param millisInFuture    Millis in future.
     * @param countDownInterval Interval.
     * @param dateString        Value the remaining time is computed from.
     * @param startMillis       Start of the progress range.
     * @param endMillis         End of the progress range.
     */
    EventCountdownTimer(PanchangDetails parent, long millisInFuture, long countDownInterval, String dateString, long startMillis, long endMillis) {
        super(millisInFuture, countDownInterval);
        this.details = parent;
        this.dateString = dateString;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    @Override
    public void onFinish() {
        details.choghadiyaprogress.setProgress(100);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int days;
        int hours;
        int minutes;
        int seconds;

        try {
            // getRemainingMillis returns the count as a String; a value that does not parse as a
            // long lands in the catch, and this tick updates nothing.
            long remainingMillis = Long.parseLong(details.getRemainingMillis(dateString));

            // Example: 93784000 ms gives 1 day, leaving 7384000, then 2 hours, leaving 184000,
            // then 3 minutes, leaving 4000, then 4 seconds. This is shown as 2:3:4, with no zero
            // padding and no day count.
            days = (int) (remainingMillis / (1000 * 60 * 60 * 24));
            remainingMillis = remainingMillis - (days * (1000 * 60 * 60 * 24));
            hours = (int) (remainingMillis / (1000 * 60 * 60));
            remainingMillis = remainingMillis - (hours * (1000 * 60 * 60));
            minutes = (int) remainingMillis / (1000 * 60);
            remainingMillis = remainingMillis
                    - (minutes * (1000 * 60));
            seconds = (int) remainingMillis / 1000;

            SimpleDateFormat dateFormatter = new SimpleDateFormat("HH:mm:ss");
            String currentTimeString = dateFormatter
                    .format(Calendar.getInstance().getTime());
            // Formatting and then parsing with HH:mm:ss drops the date, so now holds only the time
            // of day, measured from the epoch date.
            long now = dateFormatter.parse(currentTimeString).getTime();
            details.choghadiyaprogress.setProgress(details.computeProgress(now, startMillis, endMillis));

            details.choghadiyaRemainingText.setText(
                    AppUtils.localizeText(details.context, String.valueOf(
                            hours + ":" + minutes + ":" + seconds)
                    )
            );

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
