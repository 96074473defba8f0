/*
 * Lets a user record a check-in or check-out for one of their shifts, with the device location
 * and, when the view model requires it, a selfie and an optional note. Location comes from two
 * sources: a one-off last known fix drawn on the embedded map, and continuous high-accuracy
 * updates that write latitude and longitude into the view model. A button click runs
 * recordAttendance, then startAttendanceFlow, then the selfie capture and/or the note dialog, then
 * validateAndSubmit. AddAttendance reports back through onResult. The view model holds the state
 * shared by every step, so context and viewModel must be set in onAttach and onActivityCreated
 * before any of these steps run.
 */
package com.dalveno.generic.ui.attendance;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.attendance.ui.AttendanceViewModel;
import app.dashboard2.FlagViewModel;
import app.databinding.AttendanceAddFragmentBinding;
import app.distribution.UserProfile;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.AttendanceHelper;
import app.util.BitmapCallback;
import app.util.ImageCapturer;
import app.util.SessionHelper;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

import attendance.AddAttendance;

import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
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
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.enums.AttendanceType;

public class AttendanceAddFragment extends Fragment
        implements ResultListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private AttendanceAddFragmentBinding binding;
    private Context context;
    /**
     * Created only in onConnected, and only once a location permission is granted. It stays null
     * until then, which is why onDestroy checks it before removing updates.
     */
    private LocationCallback locationCallback;
    private SupportMapFragment mapFragment;
    private AttendanceViewModel viewModel;
    /**
     * Scoped to the activity, so it outlives this fragment. Its flag is set to TRUE only after a
     * successful submit.
     */
    private FlagViewModel sharedViewModel;
    private final String logTag = AttendanceAddFragment.class.getSimpleName();
    private FusedLocationProviderClient fusedLocationClient;
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    /**
     * Built fresh for each capture in launchSelfieCapture. It can be null when the capture result
     * arrives after recreation, so onActivityResult rebuilds it.
     */
    private ImageCapturer selfieHelper;

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = DataBindingUtil.inflate(
                inflater, R.layout.attendance_add_fragment, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());

        FragmentManager fm = getChildFragmentManager();
        mapFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_attendance);

        // context is assigned in onAttach, which runs before onCreateView, so it is available
        // here.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

        return binding.getRoot();
    }

    /**
     * Receives each list that the child AttendanceCallback emits. It stores the attendances (which
     * refreshes the shift label), enables submit and refreshes the button states for the current
     * position.
     */
    private void applyShifts(List<UserAttendanceDTO> shifts) {
        viewModel.saveAttendances(shifts);
        viewModel.setSubmitEnabled(true);
        viewModel.setAttendanceList(shifts);
        viewModel.updateButtonStates(viewModel.getPosition());
    }

    /**
     * Radio button ids are the list indices, so a checked id can be used directly as a position
     * into getShifts(). For example, three profiles get ids 0, 1 and 2, and choosing the third
     * sets position 2. Null profiles get no button but still advance the index, so [A, null, B]
     * gives A id 0 and B id 2, keeping ids aligned with the list.
     */
    private void onShiftsLoaded(List<UserProfile> shifts) {
        if (CollectionUtils.isNotEmpty(shifts)) {
            int index = 0;
            for (UserProfile profile : shifts) {
                RadioButton radioButton = createShiftButton(profile, index, shifts.size() == 1);
                if (radioButton != null) binding.shiftRadioGroup.addView(radioButton);
                index++;
            }
            // The listener is attached only after every button is added. Because of this, an
            // auto-selected sole shift does not trigger onShiftSelected, and createShiftButton
            // sets that state itself.
            binding.shiftRadioGroup.setOnCheckedChangeListener(this::onShiftSelected);
        }
        // The display list is bound even when shifts is null or empty. The conversion is left to
        // CollectionUtils.toDisplayList.
        binding.setShiftList(CollectionUtils.toDisplayList(shifts));
    }

    private void onShiftSelected(RadioGroup group, int id) {
        binding.setShiftSelected(true);
        viewModel.setPosition(id);
        viewModel.updateButtonStates(id);
    }

    private android.widget.RadioButton createShiftButton(UserProfile profile, int index, boolean autoSelect) {
        if (profile == null) return null;

        android.widget.RadioButton radioButton = new android.widget.RadioButton(context);
        String name = profile.getName();
        radioButton.setText(DialogUtils.getDisplayText(context, name));
        radioButton.setId(index);

        // With exactly one shift it is pre-checked, and position, the selected flag and button
        // states are set here. The user does not have to tap it before checking in or out.
        if (autoSelect) {
            radioButton.setChecked(true);
            viewModel.setPosition(index);
            binding.setShiftSelected(true);
            viewModel.updateButtonStates(index);
        }
        return radioButton;
    }

    private void onCheckInClick(View view) {
        recordAttendance(AttendanceType.IN.name());
    }

    private void onCheckOutClick(View view) {
        recordAttendance(AttendanceType.OUT.name());
    }

    /**
     * type is the enum name "IN" or "OUT". It is stored as the remark, which later decides whether
     * a selfie is required and is sent as the attendance type. This step copies the current fix
     * and the chosen shift into the selected attendance. It saves that record as JSON through
     * AttendanceHelper before branching into capture or the note dialog.
     */
    private void recordAttendance(String type) {
        viewModel.setRemark(type);

        viewModel.getSelectedAttendance().setLatitude(viewModel.getLatitude());
        viewModel.getSelectedAttendance().setLongitude(viewModel.getLongitude());
        viewModel.getSelectedAttendance().setAttendanceType(viewModel.getRemark());

        List<UserProfile> list = viewModel.getShifts().getValue();
        // position indexes the shift list. The shift id sent is the profile's user id, and a null
        // list leaves the shift unset.
        UserProfile profile = (list != null) ? list.get(viewModel.getPosition()) : null;
        if (profile != null) {
            DailyShiftDTO shift = new DailyShiftDTO();
            shift.setId(profile.getId());
            viewModel.getSelectedAttendance().setShift(shift);
        }

        Gson gson = new Gson();
        AttendanceHelper.saveLastAttendance(context, gson.toJson(viewModel.getSelectedAttendance()));
        startAttendanceFlow();
    }

    /**
     * Needs fine or coarse location permission. Without either it returns quietly and the map is
     * never moved. The positions list is new on each call and collects the fix passed to the map.
     */
    private void requestLastLocation() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        List<LatLng> positions = new ArrayList<>();
        if (fusedLocationClient != null) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(location -> showLocationOnMap(positions, location));
        }
    }

    private void showLocationOnMap(List<LatLng> positions, Location location) {
        if (location != null) {
            // getMapAsync hands over the map later, so all drawing happens in its callback, and
            // only when a last known location exists.
            mapFragment.getMapAsync(googleMap -> drawLocationOnMap(positions, location, googleMap));
        }
    }

    private void drawLocationOnMap(List<LatLng> positions, Location location, GoogleMap googleMap) {
        if (googleMap != null) {
            // Clearing first removes earlier drawings before the map is centred on the new fix.
            googleMap.clear();
            googleMap.setMyLocationEnabled(true);
            LatLng coords = new LatLng(location.getLatitude(), location.getLongitude());
            positions.add(coords);
            moveCameraToLocation(googleMap, location.getLatitude(), location.getLongitude(), positions);
        }
    }

    /**
     * The same permission gate as requestLastLocation. The camera zooms to level 15 on the first
     * collected position.
     */
    private void moveCameraToLocation(GoogleMap googleMap, Double lat, Double lon, List<LatLng> list) {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        LatLng latLng = new LatLng(lat, lon);
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(list.get(0), 15.0f));
    }

    /**
     * Only fine location enables the map fix here. The attendance list, and through it the shift
     * list, loads whether or not the permission is granted.
     */
    private void checkPermissionsAndLoad() {
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            requestLastLocation();
        }
        setupAttendanceList();
    }

    /**
     * Requests high-accuracy updates every 10 s (10 * 1000 ms), with the fastest interval also 10
     * s. connect is asynchronous, and updates start in onConnected. If context is null no client
     * is built and no updates ever arrive.
     */
    private void buildLocationClient() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10 * 1000);
        locationRequest.setFastestInterval(10 * 1000);

        if (context != null) {
            googleApiClient = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
        }
        if (googleApiClient != null) googleApiClient.connect();
    }

    /**
     * Replaces the container with a new AttendanceListFragment built with 1 and commits it. The
     * AttendanceCallback view model is scoped to that child, with the same argument 1, and its
     * attendances feed applyShifts for the life of this fragment's view.
     */
    private void setupAttendanceList() {
        Fragment listFragment = AttendanceListFragment.newInstance(1);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.attendance_list_container, listFragment);
        transaction.commitNow();

        AttendanceCallback.AttendanceListViewModelFactory factory = new AttendanceCallback.AttendanceListViewModelFactory(1);
        AttendanceCallback callback = new ViewModelProvider(listFragment, factory).get(AttendanceCallback.class);
        callback.getAttendanceList().observe(getViewLifecycleOwner(), this::applyShifts);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is created before the location client and the listeners because their
        // callbacks write into it.
        viewModel = new ViewModelProvider(this).get(AttendanceViewModel.class);
        binding.setViewModel(viewModel);
        sharedViewModel = new ViewModelProvider(requireActivity()).get(FlagViewModel.class);

        buildLocationClient();

        // Rebuilds the shift radio buttons through onShiftsLoaded whenever getShifts() emits, tied
        // to the view lifecycle.
        viewModel.getShifts().observe(getViewLifecycleOwner(), this::onShiftsLoaded);
        
        binding.checkInButton.setOnClickListener(this::onCheckInClick);
        binding.checkOutButton.setOnClickListener(this::onCheckOutClick);

        checkPermissionsAndLoad();
    }

    /**
     * The dialog cannot be dismissed by tapping outside, so only OK or Cancel close it, and both
     * lead to validateAndSubmit. OK also stores the typed text. Cancel submits without a note.
     */
    private void showNoteDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setTitle(R.string.common_comment);

        final EditText editText = new EditText(context);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(20, 0, 20, 0);
        container.addView(editText);

        dialogBuilder.setView(container);
        dialogBuilder.setCancelable(false);

        dialogBuilder.setPositiveButton(R.string.action_dialog_ok, (dialog, which) -> onNoteConfirmed(editText, dialog, which));
        dialogBuilder.setNegativeButton(R.string.action_dialog_cancel, (dialog, which) -> onNoteCancelled(dialog, which));
        dialogBuilder.show();
    }

    private void onNoteConfirmed(EditText editText, DialogInterface dialog, int which) {
        // The note is stored in the view model's location field, which submitAttendance sends as
        // the note.
        viewModel.setLocation(CollectionUtils.nonNullString(editText.getText().toString()));
        validateAndSubmit();
    }

    private void onNoteCancelled(DialogInterface dialog, int which) {
        validateAndSubmit();
    }

    /**
     * The DTO takes the selfie base64 from getStartTime and its image name from getEndTime, both
     * filled by imageListener. The shift comes from getDailyShift. The server response arrives in
     * onResult.
     */
    private void submitAttendance() {
        UserAttendanceDTO dto = new UserAttendanceDTO();
        dto.setLatitude(viewModel.getLatitude());
        dto.setLongitude(viewModel.getLongitude());
        dto.setSelfieImage(viewModel.getStartTime());
        dto.setSelfieImageType(viewModel.getEndTime());
        dto.setAttendanceType(viewModel.getRemark());
        dto.setShift(viewModel.getDailyShift());
        dto.setNote(viewModel.getLocation());
        new AddAttendance(context, this).addAttendance(dto);
    }

    private void restoreSavedAttendance() {
        // The fallback runs when latitude, longitude, remark or daily shift is missing, or when
        // either coordinate is exactly 0.0. The saved JSON replaces the selected attendance, and
        // the selfie fields of the current selection are copied onto it first. Latitude,
        // longitude, remark and daily shift are then refilled from that record. Any exception, for
        // example a null dto from absent JSON, is printed and the remaining steps are skipped.
        if (viewModel.getLatitude() == null || viewModel.getLongitude() == null ||
                CollectionUtils.isEqualTo(viewModel.getLatitude(), 0.0) ||
                CollectionUtils.isEqualTo(viewModel.getLongitude(), 0.0) ||
                viewModel.getRemark() == null || viewModel.getDailyShift() == null) {

            String json = SessionHelper.getSavedAttendanceJson(context);
            try {
                Gson gson = new Gson();
                UserAttendanceDTO dto = gson.fromJson(json, UserAttendanceDTO.class);
                dto.setSelfieImage(viewModel.getSelectedAttendance().getSelfieImage());
                dto.setSelfieImageType(viewModel.getSelectedAttendance().getSelfieImageType());
                viewModel.setSelectedAttendance(dto);
                viewModel.setLatitude(viewModel.getSelectedAttendance().getLatitude());
                viewModel.setLongitude(viewModel.getSelectedAttendance().getLongitude());
                viewModel.setRemark(viewModel.getSelectedAttendance().getAttendanceType());
                viewModel.setDailyShift(viewModel.getSelectedAttendance().getShift());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restoring comes first because validateInput and submitAttendance read the very fields
     * restore may refill.
     */
    private void validateAndSubmit() {
        restoreSavedAttendance();
        if (validateInput()) submitAttendance();
    }

    /**
     * A missing or zero coordinate fails with the location message. A selfie is required when the
     * remark is IN and getImageRequiredIn is true, or OUT and getImageRequiredOut is true. For
     * example, remark "OUT" with the out flag set and no capture gives an empty start-time value,
     * the image message and false.
     */
    private boolean validateInput() {
        if (viewModel.getLatitude() == null || viewModel.getLongitude() == null ||
                CollectionUtils.isEqualTo(viewModel.getLatitude(), 0.0) ||
                CollectionUtils.isEqualTo(viewModel.getLongitude(), 0.0)) {
            DialogUtils.showMessage(context, R.string.user_attendance_location_validation);
            return false;
        }

        viewModel.getRemark();
        viewModel.getImageRequiredIn();
        viewModel.getImageRequiredOut();
        viewModel.getSelectedAttendance().getSelfieImage();
        if ((CollectionUtils.isEqual(viewModel.getRemark(), AttendanceType.IN.name()) && viewModel.getImageRequiredIn()) ||
                (CollectionUtils.isEqual(viewModel.getRemark(), AttendanceType.OUT.name()) && viewModel.getImageRequiredOut())) {
            if (CollectionUtils.isEmpty(viewModel.getStartTime())) {
                DialogUtils.showMessage(context, R.string.user_attendance_image_validation);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResult(Result result) {
        // Only responses carrying AddAttendance's request code are handled. An ErrorResult jumps
        // to the catch, so a failed submit shows no dialog and records nothing locally.
        if (result == null) return;
        if (CollectionUtils.isSameCode(result.getType(), AddAttendance.requestCode)) {
            try {
                if (result.getData() instanceof ErrorResult) throw new Exception();

                List<UserProfile> list = viewModel.getShifts().getValue();
                // The shift is looked up again by position to get its email for the local record.
                // A null list gives a null email.
                UserProfile profile = (list != null) ? list.get(viewModel.getPosition()) : null;
                String shiftEmail = (profile != null) ? profile.getName() : null;

                // On success the same time, remark, shift email and device info are both saved and
                // queued. The shared flag is then set to TRUE and a success dialog is shown.
                AttendanceHelper.saveAttendanceRecord(
                        context,
                        System.currentTimeMillis(),
                        viewModel.getRemark(),
                        shiftEmail,
                        DialogUtils.getDeviceInfo(context, null));

                AttendanceHelper.queueAttendance(
                        System.currentTimeMillis(),
                        viewModel.getRemark(),
                        shiftEmail,
                        DialogUtils.getDeviceInfo(context, null));

                sharedViewModel.setFlag(Boolean.TRUE);
                DialogUtils.showSuccessDialog(context, binding.getRoot(), R.string.dialog_title_success, R.string.user_attendance_submit_successful);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The host must be HomeActivity. Any other host makes this cast throw ClassCastException.
        HomeActivity homeActivity = (HomeActivity) requireActivity();
        homeActivity.onFragmentResumed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both calls are guarded. The callback exists only after onConnected ran with a
        // permission, and the client only when context was non-null. Both are built again in
        // onActivityCreated when the view returns.
        if (fusedLocationClient != null && locationCallback != null) {
            fusedLocationClient.removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    /**
     * Uses the same selfie rule as validateInput: IN with getImageRequiredIn, or OUT with
     * getImageRequiredOut, starts capture. Otherwise the flow goes straight to the note dialog.
     */
    private void startAttendanceFlow() {
        if ((CollectionUtils.isEqual(viewModel.getRemark(), AttendanceType.IN.name()) && viewModel.getImageRequiredIn()) ||
                (CollectionUtils.isEqual(viewModel.getRemark(), AttendanceType.OUT.name()) && viewModel.getImageRequiredOut())) {
            launchSelfieCapture();
        } else {
            showNoteDialog();
        }
    }

    private void launchSelfieCapture() {
        selfieHelper = new ImageCapturer(context, this, imageListener);
        selfieHelper.captureImage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 901 with RESULT_OK continues. A cancelled capture ends the flow with
        // no note dialog and no submit. If the helper was lost it is rebuilt with the two-argument
        // constructor before handleResult.
        if (requestCode == 901) {
            if (resultCode == Activity.RESULT_OK) {
                if (selfieHelper == null) {
                    selfieHelper = new ImageCapturer(context, imageListener);
                }
                selfieHelper.handleCameraResult();
                showNoteDialog();
            }
        }
    }

    /**
     * onFieldsReady puts the base64 image into the view model's start time and the image name into
     * end time. These are what validateInput checks and submitAttendance sends. The bitmap itself
     * is ignored.
     */
    private BitmapCallback imageListener = new BitmapCallback() {
        @Override
        public void onBitmapReady(Bitmap bitmap) {
        }

        @Override
        public void onFieldsReady(String base64, String imgName, String fileName) {
            viewModel.setStartTime(base64);
            viewModel.setEndTime(imgName);
        }
    };

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Either permission is enough to start updates here.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            locationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    if (locationResult == null) return;
                    // One result can hold several fixes. Null fixes and fixes with a zero latitude
                    // or longitude are skipped, the last valid one wins, and locationFound is set.
                    for (Location loc : locationResult.getLocations()) {
                        if (loc != null) {
                            double lat = loc.getLatitude();
                            double lon = loc.getLongitude();
                            if (CollectionUtils.isNonZero(lat, 0.0) && CollectionUtils.isNonZero(lon, 0.0)) {
                                Log.d(logTag, "lat: " + lat + ", lng: " + lon);
                                viewModel.setLatitude(lat);
                                viewModel.setLongitude(lon);
                                binding.setLocationFound(true);
                            }
                        }
                    }
                }
            };
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Ignore
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Ignore
    }
}
