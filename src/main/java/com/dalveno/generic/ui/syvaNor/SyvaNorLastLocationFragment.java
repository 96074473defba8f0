/*
 * Shows each user's last known location as a marker on a Google Map. onActivityCreated asks the
 * child SupportMapFragment for the map asynchronously, starts a LocationLoader fetch and observes
 * the view model's list. The loader's result reaches onResult, which stores the list, and the
 * observer then draws it. The map and the data can arrive in either order, so both onMapReady and
 * the observer call showMarkers, which does nothing until both are present.
 */
package com.dalveno.generic.ui.syvaNor;

import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FieldForceLastLocationFragmentBinding;
import app.syvanor.LastLocationViewModel;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.util.MapBoundsUtils;
import app.util.UserPrefs;
import location.LocationLoader;

import com.dalveno.generic.dto.LastLocationDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class SyvaNorLastLocationFragment extends Fragment implements ResultListener, OnMapReadyCallback {
    private FieldForceLastLocationFragmentBinding binding;
    /**
     * Null until onMapReady; until then showMarkers returns without drawing.
     */
    private GoogleMap map;
    private LastLocationViewModel locationViewModel;
    private Context context;

    /**
     * Each call creates a new loader, with this fragment receiving its result.
     */
    private void requestLocation() {
        new LocationLoader(context, this).load();
    }

    private void showMarkers(List<LastLocationDTO> lastLocations) {
        // The early return happens before clear, so an empty or null list leaves the previous
        // markers on the map.
        if (map == null || !CollectionUtils.isNotEmpty(lastLocations)) return;
        // Clearing before redrawing keeps repeated updates from duplicating markers.
        map.clear();
        final List<LatLng> locationList = new ArrayList<>();
        for (LastLocationDTO userLocation : lastLocations) {
            // Null entries get no marker and are left out of the camera bounds.
            if (userLocation == null) continue;
            final LatLng latLng = new LatLng(userLocation.getLatitude(), userLocation.getLongitude());
            locationList.add(latLng);
            // The title shows the user's name and code; the snippet shows the formatted location
            // time, or blank when it is null.
            final MarkerOptions markerOptions = new MarkerOptions().position(latLng)
                    .title(String.format("%s", UserPrefs.formatUserNameAndCode(context, userLocation)))
                    .snippet(String.format("%s", DialogUtils.nullToEmpty(context, DateUtils.formatDateTime(userLocation.getLocationTime()))))
                    .icon(BitmapDescriptorFactory.defaultMarker());
            map.addMarker(markerOptions);
        }
        if (CollectionUtils.isNotEmpty(locationList)) {
            // Moves the camera so every marker fits, inset by the activity_padding dimension
            // converted to whole pixels.
            LatLngBounds bounds = MapBoundsUtils.boundsOf(locationList);
            int padding = (int) this.context.getResources().getDimension(R.dimen.activity_padding);
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, padding);
            map.moveCamera(cu);
        }
        // The my-location layer is enabled only if fine location permission is already granted; no
        // permission is requested here.
        if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PERMISSION_GRANTED) {
            map.setMyLocationEnabled(true);
        }
    }

    private void observeLocations() {
        final LiveData<List<LastLocationDTO>> lastLocations = locationViewModel.getLastLocations();
        observeLastLocations(lastLocations);
    }

    private void observeLastLocations(LiveData<List<LastLocationDTO>> lastLocations) {
        lastLocations.observe(getViewLifecycleOwner(), this::showMarkers);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FieldForceLastLocationFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        locationViewModel = new ViewModelProvider(this).get(LastLocationViewModel.class);
        final SupportMapFragment mapFragment = (SupportMapFragment)
                getChildFragmentManager().findFragmentById(R.id.map);
        if (mapFragment != null) mapFragment.getMapAsync(this);
        requestLocation();
        observeLocations();
    }

    @Override
    public void onMapReady(@NonNull GoogleMap googleMap) {
        map = googleMap;
        // Draws data that arrived before the map was ready.
        final List<LastLocationDTO> data = locationViewModel.getLastLocations().getValue();
        showMarkers(data);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onResult(Result result) {
        if (result == null) return;
        // Results from other request types are ignored.
        if (CollectionUtils.isEqual(result.getType(), LocationLoader.requestId)) {
            try {
                // an error result only ends up logged by the catch block
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                } else {
                    // Any payload that is not an error is cast to the location list. A payload of
                    // another type throws ClassCastException, which the catch logs. Storing the
                    // list fires the observer, which calls showMarkers.
                    final List<LastLocationDTO> data = (List<LastLocationDTO>) result.getData();
                    locationViewModel.setLastLocations(data);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
