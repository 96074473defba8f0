package com.dalveno.generic.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import app.util2.CollectionUtils;

import database.LocationDatabase;

/**
 * Foreground service listening on location update which stores location in local DB
 * 
 */
public class LocationMonitoringService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = LocationMonitoringService.class.getSimpleName();
    GoogleApiClient googleApiClient;
    LocationRequest locationRequest;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "Connected to Google API");

        // check permission before attempting for fetching location
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            // Create location callback        
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // One result may hold several fixes. Each non-null fix is saved as its own row, and
            // LocationBroadcastReceiver later uploads those rows.
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) return;
                    for (Location location : locationResult.getLocations()) {
                        Log.d(TAG, "BizApp onLocationResult(): "
                                + (location == null ? "null" : location.toString()));
                        if (location != null) {
                            // Saving locations in local database
                            new LocationDatabase(LocationMonitoringService.this)
                                    .saveLocation(location.getLatitude(), location.getLongitude());
                        }
                    }
                }
            };

            // Request location updates with the location callback
            fusedLocationClient.requestLocationUpdates(
                    locationRequest, locationCallback, Looper.getMainLooper());
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "Failed to connect to Google API");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "Connection suspended");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate()");
        // From Android 8 (O) onward, a notification channel must exist before the foreground
        // notification can be shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "channel_biz_motion_location";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Location Notification Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
            Intent notificationIntent = new Intent(this, HomeActivity.class);
            int flags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flags = PendingIntent.FLAG_IMMUTABLE;
            }
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, flags);
            Notification notification = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText("Running in Background")
                    .setSmallIcon(R.drawable.logo_company)
                    .setContentIntent(pendingIntent)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT).setAutoCancel(true).build();
            // Notification id 1 is used. startForeground does not accept an id of 0.
            startForeground(1, notification);
        }
    }

    @Override
    public void onDestroy() {
        Log.d(TAG, "onDestroy()");
        // Remove location updates
        if (fusedLocationClient != null) {
            // Updates are removed using the same callback that was registered. fusedLocationClient
            // stays null if onConnected never ran with a permission granted.
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }

        if (googleApiClient != null
                && (googleApiClient.isConnected() || googleApiClient.isConnecting())) {
            googleApiClient.disconnect();
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        // The "STOP_SERVICE" action ends the service. START_NOT_STICKY keeps the system from
        // recreating it.
        if (intent != null && CollectionUtils.isEqual(intent.getAction(), "STOP_SERVICE")) {
            // Stop the foreground service
            stopForeground(true);
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // The client is built once and reused across repeated start commands.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }

        // The interval and the fastest interval are both 120000 ms (two minutes), so fixes arrive
        // no more often than every two minutes.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(120000L);
        locationRequest.setFastestInterval(120000L);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // locationRequest is set before connecting because onConnected reads it. START_STICKY lets
        // the system restart the service with a null intent, which the action check above allows.
        googleApiClient.connect();
        return START_STICKY;
    }
}
