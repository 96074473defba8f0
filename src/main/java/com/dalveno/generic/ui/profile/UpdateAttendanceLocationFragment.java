/*
 * Lets the user submit the device's current position as an attendance location. onActivityCreated
 * binds an AmountViewModel, wires the submit button and connects a GoogleApiClient. Once it
 * connects, and if a location permission is granted, fused updates every 10 seconds write a
 * non-zero latitude into the first amount and the longitude into the second, and mark the binding
 * as checked. Submitting checks that both values are present and non-zero, sends them with
 * LocationUpdateLoader and, on success, reloads the current user and saves it to UserPrefs.
 * onDestroyView stops the updates and disconnects the client.
 */
package com.dalveno.generic.ui.profile;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.creditlimit.AmountViewModel;
import app.databinding.ToggleButtonBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.user.CurrentUserLoader;
import app.user.LocationUpdateLoader;
import app.util.UserPrefs;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.LocationDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

public class UpdateAttendanceLocationFragment extends Fragment implements ResultListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final String logTag = UpdateAttendanceLocationFragment.class.getSimpleName();
    private ToggleButtonBinding binding;
    /**
     * Holds latitude as the first amount and longitude as the second; data binding shows them and
     * submitLocation reads them.
     */
    private AmountViewModel viewModel;
    private Context context;
    /**
     * These location objects are created in startLocationUpdates or onConnected, and may never
     * exist, which is why onDestroyView checks them for null.
     */
    private GoogleApiClient googleApiClient;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;
    private LocationRequest locationRequest;

    private void validateAndSubmit() {
        if (!isLocationValid()) {
            return;
        }
        submitLocation();
    }

    private void startLocationUpdates() {
        // The request is built before connecting because onConnected uses it; both intervals are
        // 10000 ms, which is 10 seconds.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(10000);
        // Without a context, no client is built, so no location updates ever arrive.
        if (context != null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
        }
        if (googleApiClient != null) {
            googleApiClient.connect();
        }
    }

    private void onSubmitClick(View view) {
        validateAndSubmit();
    }

    /**
     * The reply arrives in onResult under LocationUpdateLoader.taskId.
     */
    private void submitLocation() {
        LocationDTO locationDTO = new LocationDTO();
        locationDTO.setLatitude(viewModel.getFirstAmount());
        locationDTO.setLongitude(viewModel.getSecondAmount());
        LocationUpdateLoader loader = new LocationUpdateLoader(context, this);
        loader.updateLocation(locationDTO);
    }

    /**
     * Reloads the current user so the stored preferences reflect the location just updated.
     */
    private void onSubmitSuccess() {
        new CurrentUserLoader(context, this).loadNextPage();
    }

    /**
     * Rejects coordinates that are missing or exactly zero, showing the same message in both
     * cases. For example, latitude 23.7 with longitude 0.0 fails.
     */
    private boolean isLocationValid() {
        if (viewModel.getFirstAmount() == null || viewModel.getSecondAmount() == null) {
            DialogUtils.showMessageDialog(context, R.string.user_attendance_location_validation);
            return false;
        }
        if (CollectionUtils.isEqual(viewModel.getFirstAmount(), 0d) || CollectionUtils.isEqual(viewModel.getSecondAmount(), 0d)) {
            DialogUtils.showMessageDialog(context, R.string.user_attendance_location_validation);
            return false;
        }
        return true;
    }

    @Override
    public void onResult(Result result) {
        if(result == null){
            return;
        }
        if(CollectionUtils.isSameTask(result.getType(), LocationUpdateLoader.taskId)){
            try {
                // An ErrorResult takes the exception path: no reload, no dialog, only a printed
                // stack trace.
                if(result.getData() instanceof ErrorResult){
                    throw new Exception();
                }
                onSubmitSuccess();
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        else if(CollectionUtils.isSameTask(result.getType(), CurrentUserLoader.taskId)){
            try {
                if(result.getData() instanceof ErrorResult){
                    throw new Exception();
                }
                // Data that is not a UserDTO throws a ClassCastException, which is caught and
                // printed, so the preferences stay unchanged.
                UserDTO user = (UserDTO) result.getData();
                UserPrefs.saveUserPreferences(context, user);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AmountViewModel.class);
        binding.setItem(viewModel);
        binding.actionButton.setOnClickListener(this::onSubmitClick);
        // Updates start only after the view model exists, because the location callback writes
        // into it.
        startLocationUpdates();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Either permission is enough. Without both, no updates are requested, the amounts stay
        // unset and submitting fails validation.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    // Each location in a batch overwrites the previous one, so the last fix with
                    // non-zero coordinates wins.
                    for (
                            Location location : locationResult.getLocations()
                    ) {
                        if (location == null) {
                            continue;
                        }
                        double lat = location.getLatitude();
                        double lng = location.getLongitude();
                        // Fixes with a zero coordinate are skipped, the same rule isLocationValid
                        // applies on submit.
                        if (CollectionUtils.isNotEqual(lat, 0d) && CollectionUtils.isNotEqual(lng, 0d)) {
                            Log.d(logTag, "lat: " + lat + ", lng: " + lng);
                            viewModel.setFirstAmount(lat);
                            viewModel.setSecondAmount(lng);
                            // The checked state is only ever set to true here; nothing in this
                            // fragment clears it.
                            binding.setChecked(true);
                        }
                    }
                }
            };
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.update_attendance_location_fragment,
                container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Location updates are removed before the client disconnects; each step runs only if its
        // object was created.
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
        if(googleApiClient != null
                && (googleApiClient.isConnected() || googleApiClient.isConnecting())){
            googleApiClient.disconnect();
        }
    }
}
