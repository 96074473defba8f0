/*
 * Shows one chamber record and lets the user open its map location, update its location and image,
 * or manage it. The record arrives as a Serializable argument and is handed to a fragment-scoped
 * UpdateChamberViewModel, which the layout binding and every navigation helper read. onCreateView
 * must run before onActivityCreated, because the binding it creates receives the view model, click
 * listeners and image. An activity-scoped LoadingViewModel flag is observed, and this screen pops
 * itself whenever that flag turns true.
 */
package com.dalveno.generic.ui.doctor.chamber;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import app.databinding.ChamberDetailsBinding;
import app.distribution.CatalogRecord;
import chamber.LoadingViewModel;
import app.util.ImageViewerLauncher;
import app.util2.CollectionUtils;

import com.dalveno.seliconPlus.bizPharma.R;
import com.squareup.picasso.Picasso;

import java.io.Serializable;

public class ChamberDetailsFragment extends Fragment {
    private ChamberDetailsBinding binding;
    private UpdateChamberViewModel viewModel;
    private Context context;
    /**
     * Activity-scoped, so other fragments in the same activity that get LoadingViewModel from the
     * activity see the same loading flag.
     */
    private LoadingViewModel sharedViewModel;

    /**
     * Click listeners
     */
    private void setClickListeners() {
        binding.imageView.setOnClickListener(this::onMapClicked);
        binding.btnPrimary.setOnClickListener(this::onUpdateClicked);
        binding.btnSecondary.setOnClickListener(this::onManageClicked);
    }

    private void onMapClicked(View view) {
        navigateToMap();
    }

    private void onUpdateClicked(View view) {
        navigateToUpdateLocation();
    }

    private void onManageClicked(View view) {
        navigateToManage();
    }

    /**
     * Opens the caption of the record that was captured when the image was loaded, not a fresh
     * read from the view model.
     */
    private void onAddressClicked(CatalogRecord model, final View view) {
        ImageViewerLauncher.openImage(context, model.getCaption());
    }

    /**
     * Back event
     *
     * @param isLoading is loading
     */
    private void onBackEvent(Boolean isLoading) {
        // A true value means another screen finished its work, so this screen closes; a false
        // value is ignored.
        if (isLoading) navigateUp();
    }

    /**
     * Navigate to manage
     */
    private void navigateToManage() {
        // The bundle is built first, but nothing navigates unless the chamber and its id are both
        // present; TYPE 1 tells the manage screen it is working on an existing chamber.
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", 1);
        CatalogRecord model = viewModel.getChamber();
        if (model == null || model.getParentId() == null) {
            return;
        }
        bundle.putLong("CHAMBER_ID", model.getParentId());
        Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_chamber_manage, bundle);
    }

    /**
     * Navigate to map
     */
    private void navigateToMap() {
        CatalogRecord model = viewModel.getChamber();
        // Both values are required; for example, a rating of 23.8 with a null weight leaves the
        // user on this screen.
        if (model == null || model.getRating() == null || model.getWeight() == null) return;
        Bundle bundle = new Bundle();
        bundle.putDouble("LATITUDE", model.getRating());
        bundle.putDouble("LONGITUDE", model.getWeight());
        // The controller is looked up through the activity's nav host, which relies on the context
        // saved in onAttach being an Activity.
        Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_map, bundle);
    }

    /**
     * Navigate to update location
     */
    private void navigateToUpdateLocation() {
        CatalogRecord model = viewModel.getChamber();
        if (model == null || model.getParentId() == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putLong("ID", model.getParentId());
        bundle.putLong("DOCTOR_ID", model.getOwnerId());
        bundle.putInt("TYPE", 5);
        Navigation.findNavController(
                ((Activity) context).findViewById(R.id.my_nav_host_fragment))
                .navigate(R.id.dest_update_location_and_image, bundle);
    }

    /**
     * Navigate up
     */
    private void navigateUp() {
        Navigation.findNavController(binding.getRoot()).navigateUp();
    }

    /**
     * Load image
     */
    private void loadImage(){
        final CatalogRecord model = viewModel.getChamber();
        // The image is loaded and the viewer click is attached only when a caption exists, so a
        // chamber without one shows no image and opens no viewer.
        if(model!=null && CollectionUtils.isNotEmpty(model.getCaption())){
            Picasso.get().load(CollectionUtils.getImageUrl(model.getCaption()))
                    .placeholder(R.drawable.baseline_sync_problem_24)
                    .into(binding.imageSection.imageView);
            binding.imageSection.imageView.setOnClickListener(view->onAddressClicked(model, view));
        }
    }
    /**
     * Observe back events
     */
    private void observeBackEvents() {
        LiveData<Boolean> backEvent = sharedViewModel.getLoading();
        observeBackEvent(backEvent);
    }

    // Observers
    private void observeBackEvent(LiveData<Boolean> data) {
        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // not duplicated when it is recreated.
        data.observe(getViewLifecycleOwner(), this::onBackEvent);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CatalogRecord model = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, the model stays null and the factory receives null.
            Serializable obj = bundle.getSerializable("CHAMBER");
            model = (CatalogRecord) obj;
        }
        UpdateChamberViewModel.UpdateChamberViewModelFactory factory =
                new UpdateChamberViewModel.UpdateChamberViewModelFactory(
                        requireActivity().getApplication(), model);
        // Fragment-scoped, so it survives configuration changes but is not shared with other
        // screens.
        viewModel = ViewModelProviders.of(this,
                factory).get(UpdateChamberViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(LoadingViewModel.class);
        // These steps must follow view model creation, because each one reads viewModel or
        // sharedViewModel.
        setClickListeners();
        observeBackEvents();
        loadImage();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.chamber_details_fragment, container, false);
        // Lets binding expressions that read LiveData from the view model refresh automatically.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }
}
