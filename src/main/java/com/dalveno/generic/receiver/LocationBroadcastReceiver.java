package com.dalveno.generic.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalveno.generic.dto.TrackingLocationDTO;
import com.dalveno.generic.dto.TrackingLocationListDTO;
import com.dalveno.generic.response.DataResponse;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.api.LocationApi;

import app.network.AuthHelper;

import app.util.ApiClientFactory;
import app.util.FeatureAccess;
import app.util.TokenPrefs;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import database.LocationDatabase;

import java.net.HttpURLConnection;
import java.util.List;

import app.error.ResponseException;
import app.error.ValidationException;

import app.wakeful.WakeLockManager;

import enums.EventType;
import enums.Permission;

/** 
 * Broadcast receiver to handle Location Broadcast event
 *
 */
public class LocationBroadcastReceiver extends BroadcastReceiver {
    private static String TAG = LocationBroadcastReceiver.class.getName();
    private Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The wake lock is held for the whole upload and is released in finally, even when the
        // upload throws.
        WakeLockManager.acquireWakeLock(context);
        try {
            uploadLocations(context);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            WakeLockManager.releaseWakeLock(context);
        }
    }

    private void uploadLocations(Context context) {

        if (context == null) return;
        // Uploads run only for users who have the ADD_LOCATION permission.
        if(!FeatureAccess.isEnabled(context, Permission.ADD_LOCATION)) return;

        // The context is kept in a field because the asynchronous callback uses it after onReceive
        // has returned.
        this.context = context;

        Log.d(TAG, "requesting location:: API location/add");

        // Get access token from preference
        String accessToken = TokenPrefs.getAccessToken(context);
        String refreshToken = TokenPrefs.getRefreshToken(context);
        // check if access token exists
        if (CollectionUtils.isBlank(accessToken) && CollectionUtils.isBlank(refreshToken)) return;

        // Create rest api client
        LocationApi locationApi = ApiClientFactory.createPharmaApiClient(context).create(LocationApi.class);

        // Create request object
        TrackingLocationListDTO trackingLocationListDTO = new TrackingLocationListDTO();

        List<TrackingLocationDTO> trackingLocationList = new LocationDatabase(context).getPendingLocations();
        if(trackingLocationList!=null){
            for(TrackingLocationDTO dto : trackingLocationList){
                if(dto != null){
                    dto.setEvent(EventType.USER_TRACKING.name());
                    try{
                        // Stored times are epoch milliseconds and are turned into "yyyy-MM-dd
                        // HH:mm:ss" before sending. A value that does not parse is left as it is
                        // and still sent.
                        String locationTime = DateUtils.format("yyyy-MM-dd HH:mm:ss",Long.parseLong(dto.getLocationTime())); 
                        dto.setLocationTime(locationTime);
                    }catch(java.lang.NumberFormatException e){
                        e.printStackTrace();
                    }

                }
            }
        }
        // This check comes after the loop, so a null or empty list sends no request.
        if (CollectionUtils.isEmpty(trackingLocationList)) return;

        trackingLocationListDTO.setTrackingLocationList(trackingLocationList);

        Call<DataResponse> call = locationApi.addTrackingLocations(trackingLocationListDTO);

        call.enqueue(
                new Callback<DataResponse>() {
                    @Override
                    public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                        try {
                            // A 401 only refreshes the token. The pending locations stay in the
                            // database for the next alarm.
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                AuthHelper.refreshToken(context);
                            } else if (response.isSuccessful() || response.body() != null) {
                                handleResponse(response.body());
                            } else {
                                String errorJsonString = response.errorBody().string();
                                DataResponse res = new ObjectMapper().readValue(errorJsonString, DataResponse.class);
                                handleResponse(res);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<DataResponse> call, Throwable t) {
                    }
                }
        );
    }

    private void handleResponse(DataResponse res) {
        try {
            if (null == res) {
                throw new ValidationException();
            }
            // An "invalid_token" error refreshes the token and then still goes on to the status
            // check below.
            if (CollectionUtils.isEqual(res.getError(), "invalid_token")) {
                AuthHelper.refreshToken(context);
            }
            // Only a status code of 200 in the body removes the stored locations. Any other result
            // keeps them for the next run.
            if (res.getStatusCode() == 200) {
                LocationDatabase db = new LocationDatabase(context);
                db.clear();// Clear pending locations in local database after successful post
                return;
            }
            String message = res.getStatusMessage();
            if (CollectionUtils.isBlank(message)) {
                message = "Something Went Wrong!";
            }
            throw new ResponseException(message);
        } catch (Exception e) {
        }
    }
}
