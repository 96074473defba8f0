/*
 * Lets the user set the headquarters location that the distance-wise TA/DA rule measures from: the
 * device's current position. Fused location updates every 10 seconds write a non-zero latitude
 * and longitude into the AmountRangeViewModel (minimum and maximum amount) and mark the binding
 * enabled, which hides the waiting note; the first such fix also shows the position on the map.
 * Submitting checks that both values are present and non-zero and sends them with
 * TaDaLocationUpdater; on success they are kept in SessionHelper as the user's HQ location, as
 * the sync does with the downloaded one. onDestroy stops the updates.
 */
package com.dalveno.generic.ui.taDa;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.TaDaLocationUpdateFragmentBinding;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.pelrera.AmountRangeViewModel;
import app.util.SessionHelper;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.UserDistanceWiseTaDaRuleDto;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.generic.ui.map.MapFragment;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import tada.TaDaLocationUpdater;

public class TaDaLocationUpdateFragment extends Fragment implements ResultListener {

    private TaDaLocationUpdateFragmentBinding binding;
    /**
     * Latitude is the minimum amount and longitude the maximum; submitLocation reads them.
     */
    private AmountRangeViewModel viewModel;
    private Context context;
    private FusedLocationProviderClient fusedLocationClient;
    private LocationCallback locationCallback;

    private void startLocationUpdates() {
        if (fusedLocationClient != null) {
            return;
        }
        // Either permission is enough; without one no updates come and submitting fails
        // validation.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(10000);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                for (Location location : locationResult.getLocations()) {
                    if (location != null) {
                        onLocationFound(location.getLatitude(), location.getLongitude());
                    }
                }
            }
        };
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, Looper.getMainLooper());
    }

    /**
     * Fixes with a zero coordinate are skipped, the same rule isLocationValid applies on submit.
     */
    private void onLocationFound(double latitude, double longitude) {
        if (CollectionUtils.isEqual(latitude, 0d) || CollectionUtils.isEqual(longitude, 0d)) {
            return;
        }
        boolean firstFix = viewModel.getMinAmount() == null;
        viewModel.setMinAmount(latitude);
        viewModel.setMaxAmount(longitude);
        binding.setEnabled(true);
        if (firstFix) {
            showMap(latitude, longitude);
        }
    }

    private void showMap(Double latitude, Double longitude) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.map_attendance, MapFragment.newInstance(latitude, longitude))
                .commit();
    }

    private void onSubmitClick(View view) {
        if (!isLocationValid()) {
            return;
        }
        submitLocation();
    }

    private boolean isLocationValid() {
        if (viewModel.getMinAmount() == null || viewModel.getMaxAmount() == null
                || CollectionUtils.isEqual(viewModel.getMinAmount(), 0d)
                || CollectionUtils.isEqual(viewModel.getMaxAmount(), 0d)) {
            DialogUtils.showMessageDialog(context, R.string.location_validation);
            return false;
        }
        return true;
    }

    /**
     * The reply arrives in onResult under TaDaLocationUpdater.requestCode.
     */
    private void submitLocation() {
        UserDistanceWiseTaDaRuleDto dto = new UserDistanceWiseTaDaRuleDto();
        dto.setHqLatitude(viewModel.getMinAmount());
        dto.setHqLongitude(viewModel.getMaxAmount());
        new TaDaLocationUpdater(context, this).updateLocation(dto);
    }

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        if (CollectionUtils.isSameTask(result.getType(), TaDaLocationUpdater.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                SessionHelper.setHqLatitude(context, viewModel.getMinAmount());
                SessionHelper.setHqLongitude(context, viewModel.getMaxAmount());
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(AmountRangeViewModel.class);
        binding.setItem(viewModel);
        binding.setEnabled(viewModel.getMinAmount() != null);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.ta_da_location_update_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (fusedLocationClient != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
        }
    }
}
