/*
 * Displays a Google map with one marker for a coordinate pair passed in as arguments. newInstance
 * packs the optional coordinates into the arguments, and onActivityCreated unpacks them into a
 * view model built by a factory. onMapReady runs once the nested map is ready and reads the
 * coordinates back to place the marker and the camera.
 */
package com.dalveno.generic.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import app.databinding.LoadingIndicatorBindingBase;
import chamber.MapViewModel;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Google map view
 *
 */
public class MapFragment extends Fragment implements OnMapReadyCallback {

    private LoadingIndicatorBindingBase binding;
    private GoogleMap googleMap;
    private MapViewModel viewModel;

    /**
     * creates a new instance of MapFragment
     *
     * @param latitude  latitude value
     * @param longitude longitude value
     * @return the created instance of MapFragment
     */
    public static MapFragment newInstance(Double latitude, Double longitude) {
        MapFragment fragment = new MapFragment();
        Bundle bundle = new Bundle();
        // Only non-null values are stored, so an absent coordinate shows up as a missing key.
        if (latitude != null) {
            bundle.putDouble("LATITUDE", latitude);
        }
        if (longitude != null) {
            bundle.putDouble("LONGITUDE", longitude);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Bundle bundle = getArguments();
        Double latitude = null;
        Double longitude = null;
        if (bundle != null) {
            // containsKey keeps a missing coordinate as null instead of the 0.0 that getDouble
            // would return.
            if (bundle.containsKey("LATITUDE")) {
                latitude = bundle.getDouble("LATITUDE");
            }
            if (bundle.containsKey("LONGITUDE")) {
                longitude = bundle.getDouble("LONGITUDE");
            }
        }
        MapViewModel.Factory factory = new MapViewModel.Factory(requireActivity().getApplication(), latitude, longitude);
        // The view model is scoped to this fragment and built through the factory so it is created
        // already holding the coordinates.
        viewModel = ViewModelProviders.of(this, factory).get(MapViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.map_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The map fragment is nested in this layout. getMapAsync calls onMapReady later, and that
        // method reads viewModel, so it relies on onActivityCreated having set it by then.
        final SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (fragment != null) {
            fragment.getMapAsync(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        binding.setLoading(true);
        // The marker and camera are placed only when both coordinates exist; otherwise the camera
        // is left where the map starts.
        if ((viewModel.getLatitude() != null) && (viewModel.getLongitude() != null)) {
            final LatLng position = new LatLng(viewModel.getLatitude(), viewModel.getLongitude());
            this.googleMap.addMarker(new MarkerOptions().position(position));
            this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
        }
    }
}
