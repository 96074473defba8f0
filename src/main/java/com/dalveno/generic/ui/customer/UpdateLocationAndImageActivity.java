/*
 * Records a fresh GPS fix and a camera photo for one customer or distributor and sends both to the
 * server as an edit of that record. The COMMAND extra read in onSetupViews picks which DTO is
 * loaded and which one later receives the image, the coordinates and the edit call. Fused location
 * updates overwrite latitude and longitude and move the map marker. The camera result is decoded,
 * shrunk, rotated and stored on the DTO as Base64 JPEG. Pressing update checks the id, location
 * and image, then enqueues the edit and reports the outcome in a dialog.
 */
package com.dalveno.generic.ui.customer;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.Callback;

import app.api.CustomerService;
import app.api.DistributorApi;

import app.binding.adapters.ToolbarActivity;

import app.error.ValidationException;

import app.network.AuthHelper;

import app.util.ApiClientFactory;
import app.util.SessionHelper;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * UI for updating customer/distributor location (latitude & longitude) and image
 */
public class UpdateLocationAndImageActivity extends ToolbarActivity
        implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        LocationListener,
        OnMapReadyCallback {

    private static String TAG = UpdateLocationAndImageActivity.class.getName();
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;

    /**
     * A value of 0.0 in either coordinate counts as no fix yet. refreshMapMarker draws nothing and
     * both validators reject the update until onLocationChanged writes a value.
     */
    private Double latitude = 0.0d;
    private Double longitude = 0.0d;
    private GoogleMap googleMap;
    private Marker marker;
    /**
     * Guards checkLocationSettings so only one settings check is pending at a time. It is cleared
     * on SUCCESS and whenever the window regains focus.
     */
    private boolean locationSettingsShown = false;

    private ImageView shopImageView;
    private ImageView captureImageView;
    private Button updateButton;

    private CustomerDTO customer;
    private DistributorDTO distributor;

    /**
     * Absolute path of the most recent temp photo file. It is also persisted through SessionHelper
     * so onActivityResult can read it back.
     */
    private String imagePath = "";
    /**
     * Value of the COMMAND extra. It selects customer or distributor handling in setup, capture,
     * validation and upload.
     */
    private String command;

    /**
     * Create a temporary file for the captured photo and remember its path
     */
    private File createImageFile() throws IOException {
        // Uses the app-specific external files directory when storage is mounted and falls back to
        // internal files otherwise. createTempFile adds a unique suffix to the timestamped prefix.
        // The path is saved to the session as well as the field, because onActivityResult reads it
        // from SessionHelper.
        File storageDir = isStorageMounted() ? getExternalFilesDir(null) : getFilesDir();
        File image = File.createTempFile("DalveNo_" + DateUtils.getTimestamp(), ".jpg", storageDir);
        imagePath = image.getAbsolutePath();
        SessionHelper.saveImagePath(this, imagePath);
        return image;
    }

    private void dispatchCaptureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Proceeds only when some activity can handle image capture; otherwise the tap does
        // nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // On IOException photoFile stays null and no camera is launched.
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // From API 24 (N) the camera app is given a content URI from the FileProvider
                // authority; older versions get a plain file URI.
                Uri photoURI =
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                                ? FileProvider.getUriForFile(
                                this,
                                "com.dalveno.seliconPlus.bizPharma.provider",
                                photoFile)
                                : Uri.fromFile(photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Request code 102 routes the result to the photo branch of onActivityResult. The
                // camera writes the full-size image into photoFile rather than returning it in the
                // Intent.
                startActivityForResult(takePictureIntent, 102);
            }
        }
    }

    private void takePicture() {
        dispatchCaptureIntent();
    }

    /**
     * Handle response after updating customer
     */
    private void handleCustomerUpdate(BaseAddResponse response) {
        // validateResponse is expected to throw for a rejected response, and a missing data block
        // or missing id also counts as failure. Any exception's message is shown in an error
        // dialog. Success shows an alert and finishes the activity.
        try {
            validateResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException("Data");
            }
            if (data.getId() == null) {
                throw new ValidationException("Id");
            }
            showAlertAndFinish(
                    R.string.dialog_title_success, R.string.customer_update_successful);
        } catch (Exception e) {
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    /**
     * Handle response after updating distributor
     */
    private void handleDistributorUpdate(BaseAddResponse response) {
        // Same checks as handleCustomerUpdate; only the success message differs.
        try {
            validateResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException("Data");
            }
            if (data.getId() == null) {
                throw new ValidationException("Id");
            }
            showAlertAndFinish(
                    R.string.dialog_title_success, R.string.distributor_update_location_and_image_successful);
        } catch (Exception e) {
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    private void onUpdateClicked() {
        // Dispatches on command, and each branch runs its validator first. Nothing is sent unless
        // the id, location and image are all present.
        if (CollectionUtils.isEqual(command, "UPDATE_CUSTOMER_LOCATION_AND_IMAGE")) {
            if (validateCustomer()) {
                updateCustomerLocation();
            }
        } else if (CollectionUtils.isEqual(command, "UPDATE_DISTRIBUTOR_LOCATION_AND_IMAGE")) {
            if (validateDistributor()) {
                updateDistributorLocation();
            }
        }
    }

    private void setupLocationClient() {
        // Asks for high-accuracy updates every 10000 ms (10 s) and no faster; each one is
        // delivered to onLocationChanged.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(10000L);
        // initialize location helper
        googleApiClient = new GoogleApiClient.Builder(this).addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        // connect is asynchronous, so location updates start only later, in onConnected.
        googleApiClient.connect();
    }

    private void initMap() {
        SupportMapFragment mapFragment =
                (SupportMapFragment)
                        getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady receives the map asynchronously. Until then googleMap is null and
        // refreshMapMarker skips drawing.
        mapFragment.getMapAsync(this);
    }

    /**
     * Check for external storage mount status
     *
     * @return returns true if external storage state is mounted else returns false
     */
    private boolean isStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    private void onCaptureClicked(View view) {
        takePicture();
    }

    private void onUpdateButtonClicked(View view) {
        onUpdateClicked();
    }

    private void updateCustomerLocation() {
        Retrofit pharmaApiClient = ApiClientFactory.createPharmaApiClient(this);
        // The latest fix is copied into the DTO at send time, so the coordinates shown by the
        // marker when update is tapped are the ones uploaded.
        customer.setLatitude(latitude);
        customer.setLongitude(longitude);
        CustomerService customerService = pharmaApiClient.create(CustomerService.class);
        Call<BaseAddResponse> apiCall = customerService.edit(customer);
        // Progress is shown before enqueue and hidden first in both callbacks.
        showProgress();
        apiCall.enqueue(
                new Callback<BaseAddResponse>() {
                    @Override
                    public void onFailure(Call<BaseAddResponse> call, Throwable t) {
                        hideProgress();
                        showAlertText(R.string.dialog_title_error, t.getMessage());
                    }

                    @Override
                    public void onResponse(
                            Call<BaseAddResponse> call, Response<BaseAddResponse> response) {
                        hideProgress();
                        try {
                            // A 401 triggers a token refresh and an error alert. The edit is not
                            // resent, so the user must tap update again.
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                AuthHelper.refreshToken(context);
                                showAlert(
                                        R.string.dialog_title_error,
                                        R.string.common_refresh_token_updated);
                            } else if (response.isSuccessful() || response.body() != null) {
                                handleCustomerUpdate(response.body());
                            } else {
                                // The error body is parsed with Jackson into a BaseAddResponse so
                                // handleCustomerUpdate can show its message. Parse or IO failures
                                // are printed and shown in an alert.
                                String errorBody = response.errorBody().string();
                                ObjectMapper objectMapper = new ObjectMapper();
                                BaseAddResponse errorResponse =
                                        objectMapper.readValue(errorBody, BaseAddResponse.class);
                                handleCustomerUpdate(errorResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showAlertText(R.string.dialog_title_error, e.getMessage());
                        }
                    }
                });
    }

    private void updateDistributorLocation() {
        Retrofit pharmaApiClient = ApiClientFactory.createPharmaApiClient(this);
        // Mirrors updateCustomerLocation using the distributor DTO and DistributorApi. The 401,
        // body and error-body handling is the same.
        distributor.setLatitude(latitude);
        distributor.setLongitude(longitude);
        DistributorApi distributorService = pharmaApiClient.create(DistributorApi.class);
        Call<BaseAddResponse> apiCall = distributorService.editDistributor(distributor);
        showProgress();
        apiCall.enqueue(
                new Callback<BaseAddResponse>() {
                    @Override
                    public void onFailure(Call<BaseAddResponse> call, Throwable t) {
                        hideProgress();
                        showAlertText(R.string.dialog_title_error, t.getMessage());
                    }

                    @Override
                    public void onResponse(
                            Call<BaseAddResponse> call, Response<BaseAddResponse> response) {
                        hideProgress();
                        try {
                            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                                AuthHelper.refreshToken(context);
                                showAlert(
                                        R.string.dialog_title_error,
                                        R.string.common_refresh_token_updated);
                            } else if (response.isSuccessful() || response.body() != null) {
                                handleDistributorUpdate(response.body());
                            } else {
                                String errorBody = response.errorBody().string();
                                ObjectMapper objectMapper = new ObjectMapper();
                                BaseAddResponse errorResponse =
                                        objectMapper.readValue(errorBody, BaseAddResponse.class);
                                handleDistributorUpdate(errorResponse);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showAlertText(R.string.dialog_title_error, e.getMessage());
                        }
                    }
                });
    }

    /**
     * Check for location settings
     */
    private void checkLocationSettings() {
        // Returns early while a check or resolution dialog is outstanding, because
        // onWindowFocusChanged calls this on every focus change.
        if (locationSettingsShown) return;
        locationSettingsShown = true;
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder()
                        .addLocationRequest(locationRequest);
        // setAlwaysShow makes Play services show the enable-location dialog without the option to
        // stop future prompts.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

        result.setResultCallback(
                new ResultCallback<LocationSettingsResult>() {
                    @Override
                    public void onResult(LocationSettingsResult result) {
                        final Status status = result.getStatus();
                        // On SUCCESS the flag is reset so a later check can run. On
                        // RESOLUTION_REQUIRED the system dialog opens with request code 101, and
                        // the flag stays set until focus returns. Other status codes also leave
                        // the flag set.
                        switch (status.getStatusCode()) {
                            case LocationSettingsStatusCodes.SUCCESS:
                                locationSettingsShown = false;
                                break;
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    status.startResolutionForResult(UpdateLocationAndImageActivity.this, 101);
                                } catch (IntentSender.SendIntentException e) {
                                    e.printStackTrace();
                                }
                                break;
                        }
                    }
                });
    }

    /**
     * Rotate bitmap
     */
    private Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        // Rotates about the origin by angle degrees. createBitmap recomputes the bounds, so a 90
        // or 270 rotation swaps width and height; filter=true smooths the resampling.
        matrix.postRotate(angle);
        return Bitmap.createBitmap(
                source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    private void refreshMapMarker() {
        // Draws only once the map is ready and a non-zero fix exists. Each call replaces the
        // previous marker, so at most one is shown, and recentres the camera at zoom 14.
        if (googleMap != null && latitude != null && longitude != null
                && latitude != 0.0d && longitude != 0.0d
        ) {
            if (marker != null) marker.remove();
            LatLng latLng = new LatLng(latitude, longitude);
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            marker = googleMap.addMarker(markerOptions);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14.0f));
        }
    }

    private boolean validateCustomer() {
        // Checks run in the order id, location, image, and only the first one that fails is
        // toasted.
        if (customer == null || customer.getId() == null) {
            showToastResource(R.string.customer_validation_id);
            return false;
        }
        if (latitude == null || longitude == null
                || latitude == 0.0d || longitude == 0.0d
        ) {
            showToastResource(R.string.customer_validation_location);
            return false;
        }
        // The image is the Base64 string set in onActivityResult. This passes only after a
        // successful capture, or when the DTO passed in already carried an image.
        if (CollectionUtils.isEmpty(customer.getImage())) {
            showToastResource(R.string.customer_validation_image);
            return false;
        }
        return true;
    }

    private boolean validateDistributor() {
        // Same three checks as validateCustomer, with distributor messages.
        if (distributor == null || distributor.getId() == null) {
            showToastResource(R.string.distributor_validation_id);
            return false;
        }
        if (latitude == null || longitude == null
                || latitude == 0.0d || longitude == 0.0d
        ) {
            showToastResource(R.string.distributor_validation_location);
            return false;
        }
        if (CollectionUtils.isEmpty(distributor.getImage())) {
            showToastResource(R.string.distributor_validation_image);
            return false;
        }
        return true;
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_update_location_and_image);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        // With no extras, or an unrecognised COMMAND, both DTOs remain null and onUpdateClicked
        // sends nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            command = bundle.getString("COMMAND");
            if (CollectionUtils.isEqual(command, "UPDATE_CUSTOMER_LOCATION_AND_IMAGE")) {
                customer = (CustomerDTO) bundle.getSerializable("CUSTOMER_DETAILS_KEY");
                // A missing serialized DTO is replaced by an empty one so later setters have an
                // object. Its null id is then caught by validateCustomer.
                if (customer == null) customer = new CustomerDTO();
            } else if (CollectionUtils.isEqual(command, "UPDATE_DISTRIBUTOR_LOCATION_AND_IMAGE")) {
                distributor = (DistributorDTO) bundle.getSerializable("DISTRIBUTOR_DETAILS_KEY");
                if (distributor == null) distributor = new DistributorDTO();
            }
        }
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        // Needs captureImageView and updateButton to have been assigned in onPostInit before this
        // runs.
        captureImageView.setOnClickListener(v -> onCaptureClicked(v));
        updateButton.setOnClickListener(v -> onUpdateButtonClicked(v));
    }

    @Override
    protected void initContext() {
        super.initContext();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        // These views are used by the click listeners and by onActivityResult.
        shopImageView = findViewById(R.id.iv_shop);
        captureImageView = findViewById(R.id.iv_capture);
        updateButton = findViewById(R.id.btn_update_location_image);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 101 is the location settings resolution. Declining to turn on location
        // closes the screen.
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_CANCELED) {
                this.finish();
            }
        } else if (requestCode == 102) {
            if (resultCode == Activity.RESULT_OK) {
                // The path is reread from SessionHelper because a recreated activity starts with
                // imagePath empty again.
                imagePath = SessionHelper.getImagePath(this);
                Log.d(TAG, "Picture captured: " + imagePath);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                // inSampleSize 4 decodes each dimension at a quarter size. The bitmap is then
                // scaled to 800 px wide with the aspect ratio kept. For example, a 4000x3000 photo
                // decodes to 1000x750 and becomes 800x600.
                options.inSampleSize = 4;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
                Bitmap bmpResized =
                        Bitmap.createScaledBitmap(
                                bitmap,
                                800,
                                (int)
                                        (bitmap.getHeight()
                                                * (800.0 / bitmap.getWidth())),
                                true);
                ExifInterface ei = null;
                try {
                    ei = new ExifInterface(imagePath);
                    // The EXIF orientation of the original file decides the rotation. A missing
                    // tag defaults to normal, and an unreadable file leaves the image unrotated.
                    // Rotation happens after scaling, so the 90-degree case turns 800x600 into
                    // 600x800.
                    int orientation =
                            ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    switch (orientation) {
                        case ExifInterface.ORIENTATION_ROTATE_90:
                            bmpResized = rotateBitmap(bmpResized, 90);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_180:
                            bmpResized = rotateBitmap(bmpResized, 180);
                            break;
                        case ExifInterface.ORIENTATION_ROTATE_270:
                            bmpResized = rotateBitmap(bmpResized, 270);
                            break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The image is compressed at JPEG quality 90 and Base64-encoded with DEFAULT
                // flags, which insert line breaks. It is stored on the selected DTO with type
                // JPEG, and the preview shows the same bitmap.
                bmpResized.compress(Bitmap.CompressFormat.JPEG, 90, byteArrayOutputStream);
                shopImageView.setImageBitmap(bmpResized);
                if (CollectionUtils.isEqual(command, "UPDATE_CUSTOMER_LOCATION_AND_IMAGE")) {
                    customer.setImage(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
                    customer.setImageType("JPEG");
                } else if (CollectionUtils.isEqual(command, "UPDATE_DISTRIBUTOR_LOCATION_AND_IMAGE")) {
                    distributor.setImage(Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT));
                    distributor.setImageType("JPEG");
                }
            } else {
                // A cancelled or failed capture deletes the empty temp file that was created
                // before the camera launched, its path reread from SessionHelper as above.
                try {
                    new File(SessionHelper.getImagePath(this)).delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested only when fine or coarse location is already granted. Without
        // either grant no fix arrives, and validation keeps rejecting the location.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, locationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the Play services connection opened in setupLocationClient.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // Each fix overwrites the previous one with no accuracy filtering. The last update
            // before the tap is the one that gets sent.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            refreshMapMarker();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Draws any fix that arrived before the map was ready.
        this.googleMap = googleMap;
        refreshMapMarker();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Regaining focus, for example after the settings dialog closes, clears the guard so
            // the check below runs again. Losing focus also calls it, but the guard then returns
            // early unless SUCCESS has already reset it.
            if (locationSettingsShown) locationSettingsShown = false;
        }
        checkLocationSettings();
    }

    @Override
    protected void initActivity() {
        super.initActivity();
        // The location client and the map are set up together. Both feed refreshMapMarker, which
        // draws only once both are ready.
        setupLocationClient();
        initMap();
    }

}
