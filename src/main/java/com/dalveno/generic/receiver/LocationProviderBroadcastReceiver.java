package com.dalveno.generic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dalveno.generic.ui.BlankActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.util.UserPrefs;

import app.util2.CollectionUtils;
import app.common.DeviceInfo;

/**
 * Broadcast receiver listening on Location Provider changes including GPS settings changes
 * 
 */

public class LocationProviderBroadcastReceiver extends BroadcastReceiver {
  private static String TAG = LocationProviderBroadcastReceiver.class.getName();
  private FirebaseAnalytics analytics;

  @Override
  public void onReceive(Context context, Intent intent) {
    Log.d(TAG, "onReceive() of LocationProviderBroadcastReceiver");
    // Any other action is ignored. Only provider changes are handled.
    if (CollectionUtils.isEqual(intent.getAction(), "android.location.PROVIDERS_CHANGED")) {
      Log.d(TAG, "android.location.PROVIDERS_CHANGED");
      try {
        boolean isGPS = DeviceInfo.isGpsEnabled(context);
        // When GPS is off, BlankActivity is started. NEW_TASK is required to start an activity
        // from a receiver's context.
        if (!isGPS) {
          Log.d(TAG, "GPS turned off");
          Intent blankIntent = new Intent(context, BlankActivity.class);
          blankIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          blankIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          context.startActivity(blankIntent);
        }
        Long userId = UserPrefs.getUserId(context);
        // Analytics is skipped when no user is stored. A value of -1 is treated as no user.
        if (userId == null || userId == -1) return;
        // firebase logging GPS status
        analytics = FirebaseAnalytics.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putLong("user_id", userId);
        bundle.putString("user_code", UserPrefs.getUserCode(context));
        bundle.putBoolean("gps_enabled", isGPS);
        analytics.logEvent("gps", bundle);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
}
