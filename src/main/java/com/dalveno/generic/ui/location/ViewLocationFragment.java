/*
 * Shows a single location by nesting a map fragment inside this fragment's own layout. The
 * coordinates arrive as arguments and are stored in a view model scoped to this fragment. They are
 * then read back from that view model to build the map, so the same values are used whether they
 * came from the arguments or were already held there.
 */
package com.dalveno.generic.ui.location;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.calc.CalcViewModel;
import app.databinding.ViewLocationFragmentBinding;

import com.dalveno.generic.ui.map.MapFragment;
import com.dalveno.seliconPlus.bizPharma.R;

/**
 * Fragment for showing locations on map
 *
 */
public class ViewLocationFragment extends Fragment {

    private ViewLocationFragmentBinding binding;
    private CalcViewModel viewModel;

    private void showMap(Double latitude, Double longitude) {
        MapFragment mapFragment = MapFragment.newInstance(latitude, longitude);
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The child fragment manager ties the map's lifecycle to this fragment, and replace drops
        // any map already in the container, so repeated calls never stack maps.
        fragmentTransaction.replace(R.id.fragment_container, mapFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CalcViewModel.class);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // getDouble returns 0.0 for a missing key, so a bundle without these entries yields a
            // map centred at 0,0 rather than one with no marker.
            final Double latitude = bundle.getDouble("LATITUDE");
            final Double longitude = bundle.getDouble("LONGITUDE");
            viewModel.setFirstValue(latitude);
            viewModel.setSecondValue(longitude);
        }
        showMap(viewModel.getFirstValue(), viewModel.getSecondValue());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment system adds the returned root to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.view_location_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
