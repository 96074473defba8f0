package com.dalveno.generic.service;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.dalveno.generic.DalveNoApplication;
import com.google.android.gms.location.LocationServices;

import app.util.LocationUtils;

@Deprecated
public class LocationUpdateService extends IntentService {
    private static String TAG = LocationUpdateService.class.getName();

    public LocationUpdateService() {
        super("Biz-Motion");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
       try{
           long now = System.currentTimeMillis();
           // The intent can be null, so extras are read only when it is present.
           Bundle extras = intent!=null? intent.getExtras():null;

           DalveNoApplication application = (DalveNoApplication) getApplication();
           Location location = null;
           if(extras != null) {
               // A location carried in the extras is used first. The application's last known
               // location is tried only when there are no extras at all.
               location = (Location) extras.get("com.google.android.location.LOCATION");
               Log.d(TAG, "Location: "+(location==null? "null": location.toString()));
           } else if (application.getGoogleApiClient() != null && application.getGoogleApiClient().isConnected()) {
               Log.d(TAG, "Going with last location");
               if (ContextCompat.checkSelfPermission(this,
                   Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
               ||
               ContextCompat.checkSelfPermission(this,
                   Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                   // The last location needs a connected client and a location permission, and it
                   // can still come back null.
                   location = LocationServices.FusedLocationApi.getLastLocation(application.getGoogleApiClient());
               }
               if(location!=null){
                   Log.d(TAG, "Location: "+location.toString());
               }
           }
           if(location != null){
               LocationUtils.updateLocation(location);
           }
       }catch (Exception e){
           // Every failure is logged and swallowed, so one bad intent does not stop the service.
           Log.d(TAG, "Failed to upload last location", e);
       }
    }
}
