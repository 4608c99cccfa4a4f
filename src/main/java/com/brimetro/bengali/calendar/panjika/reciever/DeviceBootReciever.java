/*
 * Boot receiver that, on the boot-completed broadcast, hands scheduling of the daily alarm to
 * NotificationExtras with hour 7 and minute 2.
 */
package com.brimetro.bengali.calendar.panjika.reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.brimetro.bengali.calendar.panjika.support.NotificationExtras;

/**
 * Alarms do not survive a reboot, so this re-arms the daily 07:02 alarm once the device has
 * started. NotificationExtras.scheduleDailyAlarm enables it; the manifest leaves it disabled.
 */
public class DeviceBootReciever extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered here is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            new NotificationExtras(context).scheduleDailyAlarm(7, 2);
        }
    }
}
