/*
 * Shows a visit's check-in and check-out positions as markers on a Google map. The visit arrives
 * as a serializable argument under "visit" and is handed to VisitViewModel through its factory in
 * onActivityCreated. onCreateView inflates the layout and asks the nested SupportMapFragment for
 * the map asynchronously. When the map is ready, onMapReady reads the visit back from the view
 * model and adds a marker for each coordinate pair that CollectionUtils does not flag as invalid.
 */
package com.dalveno.generic.ui.visit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.databinding.ProgressBinding;
import app.util2.CollectionUtils;

public class VisitMapFragment extends Fragment implements OnMapReadyCallback {

    private ProgressBinding binding;
    private VisitViewModel viewModel;
    private GoogleMap map;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = this.getArguments();
        VisitDTO visit = null;
        // The bundle and the key are both optional; when either is missing the view model is built
        // with a null visit, and onMapReady then draws nothing.
        if (bundle != null) {
            if (bundle.containsKey("visit")) {
                visit = (VisitDTO) bundle.getSerializable("visit");
            }
        }
        VisitViewModel.VisitViewModelFactory visitFactory = new VisitViewModel.VisitViewModelFactory(
                requireActivity().getApplication(), visit);
        viewModel =
                new ViewModelProvider(this, visitFactory).get(VisitViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.visit_map_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The map fragment is looked up in the child fragment manager because it sits inside this
        // fragment's own layout; if it is not found, getMapAsync is never called and onMapReady
        // never runs.
        SupportMapFragment map = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        if (map != null) {
            map.getMapAsync(this);
        }
        return binding.getRoot();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;
        binding.setLoading(false);
        VisitDTO visit = viewModel.getVisit();
        if (visit == null) return;
        // A position is drawn only when CollectionUtils accepts the latitude and longitude pair,
        // so a visit may show one marker, two or none.
        if (!CollectionUtils.isInvalidLocation(visit.getCheckInLatitude(), visit.getCheckInLongitude())) {
            LatLng checkInLatLong = new LatLng(visit.getCheckInLatitude(), visit.getCheckInLongitude());
            map.addMarker(new MarkerOptions().position(checkInLatLong));
            // Both blocks move the camera to zoom 14. When both positions are valid the check-out
            // block runs second, so the camera ends centred on the check-out marker.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(checkInLatLong, 14.0f));
        }
        if (!CollectionUtils.isInvalidLocation(visit.getCheckOutLatitude(), visit.getCheckOutLongitude())) {
            LatLng checkOutLatLong = new LatLng(visit.getCheckOutLatitude(), visit.getCheckOutLongitude());
            map.addMarker(new MarkerOptions().position(checkOutLatLong));
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(checkOutLatLong, 14.0f));
        }
    }
}
