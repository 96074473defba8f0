/*
 * Sets up process-wide state when the process starts: onCreate stores the static instance, creates
 * the executor later handed to the database, installs a crash handler for uncaught exceptions and
 * enqueues a daily log-cleanup job. Location work is driven by callers, and the order matters.
 * onCreate must run first so that appContext exists. Then createLocationRequest and
 * buildGoogleApiClient must run before connectGoogleApi, because connect is skipped without a
 * client and onConnected passes the stored request to the fused provider. Once connected,
 * onConnected registers a callback that logs each fix, and stopLocationUpdates removes it and
 * disconnects.
 */
package com.dalveno.generic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.work.Configuration;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;

import app.error.CrashReporter;
import app.glide.ExecutorProvider;
import app.util.LocationUtils;

import com.dalveno.generic.database.AppDatabase;
import com.dalveno.generic.service.LocationMonitoringService;
import com.dalveno.generic.service.LocationUpdateService;
import com.dalveno.generic.workmanager.LogCleanupWorker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.concurrent.TimeUnit;

import androidx.work.WorkManager;

public class DalveNoApplication extends Application implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, Configuration.Provider {
    /**
     * Assigned in onCreate, so getInstance returns null if called before the Application is
     * created.
     */
    private static DalveNoApplication instance;
    private static String logTag = DalveNoApplication.class.getName();
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private Context appContext;
    private Context activityContext;
    private ExecutorProvider appExecutor;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    public static DalveNoApplication getInstance() {
        return instance;
    }

    /**
     * The job is registered under a unique name with the REPLACE policy, which cancels any pending
     * job of that name. At most one cleanup job exists, and its one-day period starts again on
     * every process start.
     */
    private void scheduleLogCleanup() {
        PeriodicWorkRequest logCleanupRequest =
                new PeriodicWorkRequest.Builder(LogCleanupWorker.class, 1, TimeUnit.DAYS)
                        .build();

        WorkManager
                .getInstance(this)
                .enqueueUniquePeriodicWork(
                        "LOG_CLEANUP_WORKER",
                        ExistingPeriodicWorkPolicy.REPLACE,
                        logCleanupRequest);
    }

    /**
     * MultiDex must be installed here, before onCreate runs or any class from a secondary dex file
     * is loaded.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        androidx.multidex.MultiDex.install(this);
    }

    public void connectGoogleApi() {
        // Does nothing until buildGoogleApiClient has run. The outcome arrives later in
        // onConnected or onConnectionFailed.
        if (googleApiClient != null) googleApiClient.connect();
    }

    public void disconnectGoogleApi() {
        if (googleApiClient != null && googleApiClient.isConnected()) googleApiClient.disconnect();
    }

    public AppDatabase getDatabase() {
        // Passes the executor created in onCreate; called before onCreate, this hands over null.
        return AppDatabase.getInstance(DalveNoApplication.this, appExecutor);
    }

    public GoogleApiClient getGoogleApiClient() {
        return googleApiClient;
    }

    public LocationRequest getLocationRequest() {
        return locationRequest;
    }

    public void setActivityContext(Context context){
        this.activityContext = context;
    }

    @SuppressWarnings("deprecation")
    public void buildGoogleApiClient() {
        // Depends on appContext from onCreate. This object receives both the connection callbacks
        // and the failure callbacks.
        googleApiClient = new GoogleApiClient.Builder(appContext).addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
    }

    @SuppressWarnings("deprecation")
    public void startLocationMonitoringService() {
        Intent startIntent = new Intent(this, LocationMonitoringService.class);
        // From Android O on, a background app has to start its service as a foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(appContext, startIntent);
        } else {
            startService(startIntent);
        }
    }

    @SuppressWarnings("deprecation")
    public void createLocationRequest() {
        // Updates are targeted every 120000 ms (2 minutes) and accepted at most every 60000 ms (1
        // minute). This must run before connecting, because onConnected reads the request.
        locationRequest = LocationRequest.create();
        locationRequest.setInterval(120000);
        locationRequest.setFastestInterval(60000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public void startLocationUpdateService() {
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        // From Android S on, a PendingIntent must state its mutability, so the immutable flag is
        // added there. FLAG_CANCEL_CURRENT drops any earlier matching intent with request code 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
        }
        Intent intent = new Intent(this, LocationUpdateService.class);
        try {
            PendingIntent.getService(appContext, 0, intent, flags).send();
        } catch (PendingIntent.CanceledException e) {
            Log.e(logTag, "Location update service intent was cancelled", e);
        }
    }

    public void stopLocationUpdates(){
        // The client is null until onConnected has run with a location permission, so in that case
        // the method only disconnects.
        if(fusedLocationClient != null){
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        disconnectGoogleApi();
    }

    /**
     * Updates go ahead unless both permissions are denied, so either a fine or a coarse grant is
     * enough.
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onConnected(Bundle bundle) {
        // Get last known recent location.
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_DENIED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            // A last-location listener tied to an Activity is removed when that Activity stops. It
            // is attached only after setActivityContext has supplied an Activity.
            if(activityContext instanceof Activity) {
                fusedLocationClient.getLastLocation().addOnSuccessListener((Activity)activityContext, new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // Got last known location. In some rare situations this can be null.
                        Log.d(logTag, "BizApp getLastLocation(): " + ((location == null) ? "null" : location.toString()));
                    }
                });
            }
            // Only logs each delivered fix; unlike onLocationChanged, it does not pass the fix to
            // LocationUtils.
            locationCallback = new LocationCallback(){
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    for (Location location : locationResult.getLocations()) {
                        Log.d(logTag, "BizApp onLocationResult(): " + ((location == null) ? "null" : location.toString()));
                    }
                };
            };
            // A null Looper means callbacks run on the looper of the thread that calls this
            // method.
            fusedLocationClient.requestLocationUpdates(this.getLocationRequest(), locationCallback, null);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Failure and suspension only log; nothing reconnects on its own.
        Log.d(logTag,"Connection Failed");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(logTag,"Connection suspended");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first, so code later in startup can already reach the Application through
        // getInstance.
        instance = this;
        appContext = getApplicationContext();

        //INITIALIZE APP EXECUTOR
        appExecutor = new ExecutorProvider();

        //Setting up exception handler for failures
        Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(this));

        // Schedule the daily log cleanup worker
        scheduleLogCleanup();

    }

    /**
     * WorkManager initializes itself from this on first use, so scheduleLogCleanup works from
     * onCreate.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().build();
    }

    @Override
    public void onLocationChanged(Location location) {
        // Hands the location to LocationUtils before logging it; a null location is passed through
        // unchanged.
        LocationUtils.updateLocation(location);
        Log.d(logTag, "onLocationChanged(): " + ((location == null) ? "null" : location.toString()));
    }
}
