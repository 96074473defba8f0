/*
 * Records a chemist's current location. It tracks GPS fixes, shows the last known one on a map and
 * optionally captures a photo, then sends the coordinates and image id to the server and copies
 * them into the local chemist record. The view model carries the state shared by the callbacks:
 * the chemist id, the latest latitude and longitude, and the captured image. Setup relies on call
 * order: onAttach stores the context, onCreateView builds the binding and map fragment, and
 * onActivityCreated needs both. Submitting runs validateInput, then an optional image upload whose
 * returned id feeds submitLocationUpdate, whose result arrives in onResult.
 */
package com.dalveno.generic.ui.chemist;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.distribution.ListingRecord;

import com.dalveno.generic.DalveNoApplication;
import com.dalveno.generic.dto.ChemistLocationUpdateRequest;
import com.dalveno.generic.ui.HomeActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import app.databinding.FragmentUpdateChemistLocationBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util.ImageCapturer;
import app.util.BitmapCallback;
import app.util.ImageViewerLauncher;
import app.util.ImageCompressor;

import app.repository.ChemistRepository;

import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.chemist2.ChemistLocationViewModel;
import app.chemist3.ChemistLocationUpdateTask;

import enums.ImageType;

import app.model3.ChamberType;

import app.network2.ImageUploader;

/**
 * Implements ResultListener to receive the update task's result, and the GoogleApiClient callbacks
 * so that a successful connection starts location updates.
 */
public class UpdateChemistLocationFragment extends Fragment implements ResultListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private final String tag = UpdateChemistLocationFragment.class.getSimpleName();
    private FragmentUpdateChemistLocationBinding binding;

    private GoogleApiClient apiClient;
    private FusedLocationProviderClient locationClient;
    private LocationRequest locationRequest;
    private LocationCallback locationCallback;
    /**
     * Each last-known fix shown on the map is appended here, and nothing removes entries.
     */
    private List<LatLng> latLngs = new ArrayList<>();

    /**
     * Set once the first valid fix fills the address, so later fixes change only the coordinates
     * and leave the address field alone.
     */
    private boolean addressSet;
    private SupportMapFragment mapFragment;
    private ImageCapturer imageCapturer;
    private ChemistLocationViewModel viewModel;
    /**
     * Stored in onAttach; every permission check and the location, dialog and image helpers read
     * it, so none of them can run before attachment.
     */
    private Context context;

    private void bindListeners() {
        binding.btnSubmit.setOnClickListener(this::onSubmitClick);
        binding.btnFetchAddress.setOnClickListener(this::onFetchAddressClick);
        binding.btnCaptureImage.setOnClickListener(this::onCaptureClick);
        binding.ivImage.setOnClickListener(this::onImageClick);
    }

    private void startLocationClient() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // The normal and fastest intervals are both 10000 ms, so high-accuracy updates arrive at
        // most every 10 seconds.
        int updateInterval = 10000;
        locationRequest.setInterval(updateInterval);
        locationRequest.setFastestInterval(updateInterval);
        // Without a context no client is built and connect is skipped, so onConnected never runs
        // and no continuous updates start.
        if (context != null) {
            apiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
        }
        if (apiClient != null) {
            apiClient.connect();
        }
    }

    private void initImageCapturer() {
        imageCapturer = new ImageCapturer(context, this, imageCallback);
    }

    private void onSubmitClick(View v) {
        submit();
    }

    private void onFetchAddressClick(View v) {
        fetchAddress();
    }

    private void onCaptureClick(View v) {
        captureImage();
    }

    private void onImageClick(View v) {
        openImage();
    }

    private void updateChemistRecord(ChemistRepository repository, ListingRecord chemist) {
        // The record keeps latitude through setLatitude and longitude through setLongitude. The
        // address field's text goes through setAddress.
        if (chemist != null) {
            chemist.setLatitude(viewModel.getLatitude());
            chemist.setLongitude(viewModel.getLongitude());
            // The address is read from the text field, so whatever the user typed or fetchAddress
            // filled in is what gets saved.
            chemist.setAddress(binding.etAddress.getText().toString());
            repository.update(chemist);
        }
    }

    private void showLocationOnMap(Location location, GoogleMap googleMap) {
        if (googleMap != null) {
            googleMap.clear();
            // Reached only through requestLastLocation, whose permission check has already passed.
            googleMap.setMyLocationEnabled(true);
            latLngs.add(new LatLng(location.getLatitude(), location.getLongitude()));
            moveMapToLocation(googleMap, location.getLatitude(), location.getLongitude());
        }
    }

    /**
     * getLastLocation can succeed with a null location when no fix is cached, and then the map is
     * left untouched.
     */
    private void onLocationFetched(Location location) {
        if (location != null) {
            // The map becomes available only asynchronously, so drawing happens in the callback.
            mapFragment.getMapAsync(googleMap -> showLocationOnMap(location, googleMap));
        }
    }

    /**
     * An ErrorResult is thrown into the catch and only logged, so nothing is submitted after a
     * failed upload. A Long is the server id of the image, stored on it before submitting so the
     * request can carry it. Any other data type does nothing.
     */
    private void onUploadResult(ChamberType image, Result result) {
        try {
            if (result.getData() instanceof ErrorResult) {
                throw new Exception();
            } else if (result.getData() instanceof Long) {
                Long id = (Long) result.getData();
                image.setId(id);
                viewModel.setImage(image);
                submitLocationUpdate();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void requestLastLocation() {
        // Returns only when neither fine nor coarse permission is granted, so either one is
        // enough.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        locationClient.getLastLocation().addOnSuccessListener(this::onLocationFetched);
    }

    /**
     * Reads the view model's latest coordinates at the moment the request is built. The image id
     * is added only when an image exists, and this method is called with an image only from
     * onUploadResult, after the server id is set.
     */
    private void submitLocationUpdate() {
        ChemistLocationUpdateRequest request = new ChemistLocationUpdateRequest();
        request.setChemistId(viewModel.getChemistId());
        request.setLatitude(viewModel.getLatitude());
        request.setLongitude(viewModel.getLongitude());
        if (viewModel.getImage() != null) {
            request.setImageId(viewModel.getImage().getId());
        }
        ChemistLocationUpdateTask task = new ChemistLocationUpdateTask(context, this);
        // The task reports back through onResult, matched by
        // ChemistLocationUpdateTask.requestCode.
        task.saveLocation(request);
    }

    private void moveMapToLocation(GoogleMap googleMap, Double latitude, Double longitude) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (googleMap == null) {
            return;
        }
        // Each call adds a marker without removing old ones; showLocationOnMap clears the map
        // first so only one stays.
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        LatLng latLng = new LatLng(latitude, longitude);
        googleMap.addMarker(new MarkerOptions().position(latLng));
        float zoomLevel = 18.0f;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
    }

    /**
     * The caption holds the captured file path, so the viewer opens that file, animating from
     * ivImage through the shared transition name.
     */
    private void openImage() {
        if (viewModel.getImage() != null) {
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(), binding.ivImage, "imageTransition");
            ImageViewerLauncher.openImageFileWithOptions(context, viewModel.getImage().getCaption(), options.toBundle());
        }
    }

    /**
     * If there is any image to be uploaded then it is uploaded and then the location is submitted
     */
    private void uploadImageThenSubmit() {
        // Without an image the location is sent at once; with one, submission waits for the upload
        // callback, and a failed upload stops it there.
        if (viewModel.getImage() == null) {
            submitLocationUpdate();
        } else {
            ChamberType image = viewModel.getImage();
            ImageUploader imageUploader = new ImageUploader(context, result -> onUploadResult(image, result));
            // The file at the caption path is compressed and then sent under the chemist image
            // type's part name.
            imageUploader.withPartName(ImageType.CHEMIST_IMAGE.getValue())
                    .uploadFile(ImageCompressor.compressImage(new File(image.getCaption()), context));
        }
    }

    /**
     * Checks run in order, and the first failure picks the message. Missing or 0.0 coordinates
     * give the location message, then a required image that is missing or has an empty path, then
     * a null chemist id. Example: latitude 23.7 and longitude 0.0 fail the first test, showing
     * user_attendance_location_validation even if the image is missing too.
     */
    private boolean validateInput() {
        int validationResult = R.string.user_attendance_location_validation;
        if (viewModel.getLatitude() != null && viewModel.getLongitude() != null
                && !CollectionUtils.isEqual(viewModel.getLatitude(), 0.0)
                && !CollectionUtils.isEqual(viewModel.getLongitude(), 0.0)) {
            if (viewModel.isImageRequired() && (viewModel.getImage() == null || CollectionUtils.isEmpty(viewModel.getImage().getCaption()))) {
                validationResult = R.string.image_validation;
            } else if (viewModel.getChemistId() == null) {
                validationResult = R.string.validation_chemist;
            } else {
                return true;
            }
        }
        showValidationMessage(validationResult);
        return false;
    }

    /**
     * Uses the coordinates the view model holds now and overwrites the address field, the only way
     * to refresh the address once addressSet is true.
     */
    private void fetchAddress() {
        String address = CollectionUtils.getAddress(context, viewModel.getLatitude(), viewModel.getLongitude());
        binding.setAddress(address);
    }

    private void submit() {
        if (validateInput()) {
            uploadImageThenSubmit();
        }
    }

    private void captureImage() {
        imageCapturer.captureImage();
    }

    /**
     * Display the validation message
     *
     * @param message message
     */
    private void showValidationMessage(int message) {
        DialogUtils.showMessage(context, message);
    }

    /**
     * CallBack which is used when image is fetched
     */
    private final BitmapCallback imageCallback = new BitmapCallback() {

        @Override
        public void onBitmapReady(Bitmap b) {
            // not implemented
        }

        // Only this callback does work, and it takes the bitmap from the capturer rather than from
        // its arguments. Nothing is stored if that bitmap is null. The path becomes the caption,
        // which openImage, validateInput and the upload later read as a file path.
        @Override
        public void onFieldsReady(String imagePath, String type, String ext) {
            try {
                if (imageCapturer != null) {
                    Bitmap image = imageCapturer.getBitmap();
                    if (image != null) {
                        ChamberType chamberImage = new ChamberType();
                        chamberImage.setImage(image);
                        chamberImage.setCaption(imagePath);
                        chamberImage.setExtension(ext);
                        binding.setHasImage(true);
                        binding.ivImage.setImageBitmap(image);
                        viewModel.setImage(chamberImage);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void onResult(Result result) {
        if (result == null) {
            return;
        }
        // Only results of the location update task are handled. An ErrorResult jumps to the catch,
        // so neither the local record is updated nor the success dialog shown.
        if (CollectionUtils.matches(result.getType(), ChemistLocationUpdateTask.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) {
                    throw new Exception();
                }
                DalveNoApplication application = (DalveNoApplication) requireActivity().getApplication();
                final ChemistRepository chemistRepository = ChemistRepository.getInstance(application.getDatabase());
                final LiveData<ListingRecord> chemistData = chemistRepository.getById(viewModel.getChemistId());
                // The observer removes itself on the first non-null record, before writing, so the
                // record is updated once even if the write makes the LiveData emit again; null
                // emissions keep it waiting.
                chemistData.observe(getViewLifecycleOwner(), new Observer<ListingRecord>() {
                    @Override
                    public void onChanged(ListingRecord chemist) {
                        if (chemist != null) {
                            chemistData.removeObserver(this);
                            updateChemistRecord(chemistRepository, chemist);
                        }
                    }
                });
                // Shown right away, not after the local write, which happens whenever the observer
                // fires.
                DialogUtils.showDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.submit_successful);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment, so the view model and its coordinates and image survive
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(ChemistLocationViewModel.class);
        binding.setViewModel(viewModel);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getLong returns 0 when the key is missing, so a bundle without CHEMIST_ID yields id
            // 0 rather than null.
            Long chemistId = bundle.getLong("CHEMIST_ID");
            viewModel.setChemistId(chemistId);
        }
        // The capturer must exist before listeners bind, because onCaptureClick calls it directly.
        initImageCapturer();
        startLocationClient();
        bindListeners();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLastLocation();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the image capture started by the image capturer
        if (requestCode == 901 && resultCode == Activity.RESULT_OK) {
            // Reached only for an OK result, so a cancelled capture leaves any earlier image in
            // the view model.
            if (imageCapturer != null) {
                imageCapturer.handleCameraResult();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The suppression covers requestLocationUpdates, which is guarded by the inline check below.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // A new client replaces the one from onCreateView. The callback is created only here,
            // which is why onDestroyView checks it before removing updates.
            locationClient = LocationServices.getFusedLocationProviderClient(context);
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) {
                        return;
                    }
                    for (Location location : locationResult.getLocations()) {
                        if (location != null) {
                            double latitude = location.getLatitude();
                            double longitude = location.getLongitude();
                            // Fixes where either coordinate is 0.0 are dropped, in line with
                            // validateInput, which also rejects 0.0.
                            if (CollectionUtils.isNotEqual(latitude, 0.0)
                                    && CollectionUtils.isNotEqual(longitude, 0.0)) {
                                Log.d(tag, "lat: " + latitude + ", lng: " + longitude);
                                viewModel.setLatitude(latitude);
                                viewModel.setLongitude(longitude);
                                binding.setHasLocation(true);
                                // Every valid fix updates the coordinates, but only the first
                                // fills the address, so the address can describe an earlier
                                // position than the one submitted.
                                if (!CollectionUtils.isEmptyLocation(latitude, longitude) && !addressSet) {
                                    String address = CollectionUtils.getAddress(context, latitude, longitude);
                                    binding.setAddress(address);
                                    addressSet = true;
                                }
                            }
                        }
                    }
                }
            };
            // A null looper delivers callbacks on the calling thread's looper.
            locationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // not implemented
    }

    @Override
    public void onConnectionSuspended(int i) {
        // not implemented
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater
                , R.layout.update_chemist_location_fragment
                , container
                , false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Looked up among child fragments, so the layout must declare the map fragment with this
        // id for onLocationFetched to use it.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_attendance);
        // Construct a FusedLocationProviderClient.
        locationClient = LocationServices.getFusedLocationProviderClient(context);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // locationCallback exists only if onConnected ran with permission; removing updates stops
        // fixes from writing to a binding whose view is gone.
        if (locationClient != null && locationCallback != null) {
            locationClient.removeLocationUpdates(locationCallback);
        }
        if (apiClient != null) {
            if (apiClient.isConnected()) {
                apiClient.disconnect();
            }
        }
    }

    @Override
    public void onResume() {
        // The host must be a HomeActivity, or the cast below throws ClassCastException.
        super.onResume();
        ((HomeActivity) requireActivity()).onFragmentResumed();
    }
}
