package com.dalveno.generic.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.dalveno.generic.DalveNoApplication;

import app.util.TokenPrefs;

import app.util2.CollectionUtils;

import logging.Logger;

/** 
 * Broadcast receiver to restart location update service on completion of Booting
 *
 */
public class BootCompletedBroadcastReceiver extends BroadcastReceiver {
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private DalveNoApplication application;

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.log("Boot Completed");
        try {
            String accessToken = TokenPrefs.getAccessToken(context);
            String refreshToken = TokenPrefs.getRefreshToken(context);

            // Nothing is scheduled when neither token is stored, so a device with no signed-in
            // session does no tracking after a reboot.
            if (CollectionUtils.isBlank(accessToken) && CollectionUtils.isBlank(refreshToken)) return;

            // Start services and initiations
            application = DalveNoApplication.getInstance();
            application.startLocationUpdateService();
            application.startLocationMonitoringService();
            application.createLocationRequest();            application.buildGoogleApiClient();            application.connectGoogleApi();
            alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // schedule location  broadcaster
            Intent alarmIntent = new Intent(context, LocationBroadcastReceiver.class);

            // FLAG_IMMUTABLE is set from Android 12 (S) onward, where every PendingIntent must
            // declare whether it is mutable.
            int flags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_IMMUTABLE;
            }
            pendingIntent = PendingIntent.getBroadcast(context, 0, alarmIntent, flags);
            if (alarmManager != null) {
                // The alarm first fires at once and then repeats every 5 * 60 * 1000 = 300000 ms
                // (five minutes). ELAPSED_REALTIME_WAKEUP wakes the device and ignores wall-clock
                // changes.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), 5 * 60 * 1000, pendingIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log("Boot Completed Initialization Error");
        }
    }
}
