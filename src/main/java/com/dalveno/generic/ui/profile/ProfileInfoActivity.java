/*
 * An Android screen that shows the signed-in user's profile, the current date and time, the last
 * attendance stored on the device and the user's markets, and lets the user submit an attendance
 * In or Out. initContext starts the location client and loads daily shifts from the local store,
 * onPostInit binds the views, and refreshContent fills them and builds the shift spinner, which in
 * turn fetches today's attendance records from the server. Location updates and the loaded record
 * list both feed updateAttendanceButtons, and both must have arrived before either button is
 * enabled. Pressing a button records the type, optionally captures a selfie (result code 901),
 * validates location and image, then posts the shared attendance object. A successful post stores
 * a "millis,type" string in the session and finishes the screen.
 */
package com.dalveno.generic.ui.profile;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.dalveno.generic.dto.DailyShiftDTO;
import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.AttendanceListResponse;
import com.dalveno.generic.response.AttendanceListResponseData;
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

import app.api.AttendanceApi;
import app.binding.adapters.ToolbarActivity;
import app.error.ValidationException;
import app.network.AuthHelper;
import app.util.ApiClientFactory;
import app.util.BitmapCallback;
import app.util.FeatureAccess;
import app.util.ImageCapturer;
import app.util.LocationUtils;
import app.util.SessionHelper;
import app.util.SettingsHelper;
import app.util.UserPrefs;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import db.DailyShiftHelper;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.enums.AttendanceType;
import enums.Permission;
import constant.SettingKey;

public class ProfileInfoActivity extends ToolbarActivity implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener {
    private TextView dateMonthText, yearText, hourMinuteText, amPmText, nameText, designationText,
            codeText, lastAttendanceTimeText;
    private LinearLayout attendanceLayout, shiftLayout, marketLayout, attendanceButtonSection;
    private Spinner shiftSpinner;
    private Button attendanceInButton, attendanceOutButton;
    private LocationRequest locationRequest;
    private GoogleApiClient googleApiClient;
    private ImageCapturer selfieHelper;
    private Calendar calendar;
    private UserDTO user;
    /**
     * Zero in either coordinate is treated as "no fix yet" by onLocationChanged and
     * validateAttendanceInput, so these start at 0.0 and are sent unchanged with the attendance.
     */
    private Double latitude = 0.0, longitude = 0.0;
    private List<DailyShiftDTO> dailyShifts;
    /**
     * settingsRequested keeps location-settings checks from stacking; locationReceived and
     * attendanceListLoaded are the two gates that updateAttendanceButtons checks before enabling
     * anything.
     */
    private boolean settingsRequested = false, locationReceived = false, attendanceListLoaded = false;
    /**
     * Never reassigned, so a selfie stored by one attempt stays on this object for later attempts
     * in the same activity instance.
     */
    private UserAttendanceDTO attendance = new UserAttendanceDTO();
    /**
     * Today's records for the user and selected shift; only the last element is read, to decide
     * whether In or Out is allowed next.
     */
    private List<UserAttendanceDTO> attendanceList;
    /**
     * Holds AttendanceType.IN.name() or AttendanceType.OUT.name(), set by the button handlers
     * before any validation or submit reads it.
     */
    private String attendanceType;
    private CardView waitingForLocationCard;
    /**
     * Loaded from settings in onLoadData; each flag decides whether its attendance type must carry
     * a selfie before submission.
     */
    private boolean inImageRequired = false, outImageRequired = false;
    /**
     * The bitmap itself is ignored; only the base64 text and content type are kept on the
     * attendance object, and the extension is discarded.
     */
    BitmapCallback selfieCallback = new BitmapCallback() {
        @Override
        public void onBitmapReady(Bitmap bitmap) {
        }

        @Override
        public void onFieldsReady(String base64Image, String contentType, String extention) {
            attendance.setSelfieImage(base64Image);
            attendance.setSelfieImageType(contentType);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_profile_info);
    }

    /**
     * Dereferences both buttons, so it depends on onPostInit having bound them first; otherwise
     * the listener calls would throw.
     */
    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        attendanceInButton.setOnClickListener(btnView -> onInClicked(btnView));
        attendanceOutButton.setOnClickListener(btnView -> onOutClicked(btnView));
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        // Read afresh on each data load, so proceedWithAttendance and validateAttendanceInput
        // always use the values from the latest load.
        inImageRequired = SettingsHelper.getBooleanSetting(this,SettingKey.IMAGE_REQUIRED_FOR_ATTENDANCE_IN);
        outImageRequired = SettingsHelper.getBooleanSetting(this,SettingKey.IMAGE_REQUIRED_FOR_ATTENDANCE_OUT);
    }

    @Override
    protected void onRefreshResult() {
        super.onRefreshResult();
    }

    /**
     * The calendar is captured once here, so the displayed time and the start/end-of-day range
     * used by fetchAttendanceList both refer to this instant, not to when the data is later
     * refreshed.
     */
    @Override
    protected void initContext() {
        super.initContext();
        calendar = Calendar.getInstance();
        user = UserPrefs.getUser(this);
        // Connecting starts here; location updates begin only after onConnected runs.
        setupLocationClient();
        DailyShiftHelper dailyShiftHelper = new DailyShiftHelper(this);
        dailyShifts = dailyShiftHelper.loadDailyShifts();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        dateMonthText = findViewById(R.id.tv_date_month);
        yearText = findViewById(R.id.tv_year);
        hourMinuteText = findViewById(R.id.tv_hour_min);
        amPmText = findViewById(R.id.tv_am_pm);
        nameText = findViewById(R.id.tv_name);
        designationText = findViewById(R.id.tv_designation);
        codeText = findViewById(R.id.tv_code);
        TextView customerTotalText = findViewById(R.id.tv_total_customer);
        marketLayout = findViewById(R.id.ll_market);
        lastAttendanceTimeText = findViewById(R.id.tv_last_attendance_time);
        waitingForLocationCard = findViewById(R.id.cv_waiting_for_location);
        attendanceLayout = findViewById(R.id.ll_attendance);
        shiftLayout = findViewById(R.id.ll_shift);
        shiftSpinner = findViewById(R.id.spinner_shift);
        attendanceButtonSection = findViewById(R.id.ll_attendance_button_section);
        attendanceInButton = findViewById(R.id.btn_attendance_in);
        attendanceOutButton = findViewById(R.id.btn_attendance_out);
    }

    /**
     * Fills the header texts, then the shift spinner (which may start the attendance fetch), then
     * the market rows.
     */
    @Override
    protected void refreshContent() {
        super.refreshContent();
        nameText.setText(String.format("%s", UserPrefs.getUserName(this)));
        designationText.setText(String.format("%s", UserPrefs.getUserDesignation(this)));
        codeText.setText(String.format("%s", UserPrefs.getUserCode(this)));
        showCurrentDateTime();
        showLastAttendanceTime();
        refreshShiftAndButtons();
        showMarketList();
    }

    /**
     * Hides the last-attendance line, attendance area and buttons for users lacking the submit
     * permission.
     */
    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        setViewVisibleIfPermitted(lastAttendanceTimeText, Permission.SUBMIT_ATTENDANCE);
        setViewVisibleIfPermitted(attendanceLayout, Permission.SUBMIT_ATTENDANCE);
        setViewVisibleIfPermitted(attendanceButtonSection, Permission.SUBMIT_ATTENDANCE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Result code 901 is treated as the selfie capture result; 101 is the code passed when
        // asking to resolve location settings.
        switch (requestCode) {
            case 901:
                if (resultCode == RESULT_OK) {
                    if (selfieHelper != null) {
                        // Processing the image is what leads to selfieCallback filling the selfie
                        // fields, which must happen before attemptSubmit validates them.
                        selfieHelper.handleCameraResult();
                    }
                    attemptSubmit();
                }
                break;
            case 101:
                // Declining to enable location closes the screen; an accepted resolution needs no
                // action here.
                if (resultCode == RESULT_CANCELED) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Updates are requested only with fine or coarse permission; without either,
        // locationReceived never becomes true and both buttons stay disabled.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient,
                    locationRequest, this);
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    protected void onDestroy() {
        // Releases the client built and connected in setupLocationClient.
        googleApiClient.disconnect();
        super.onDestroy();
    }

    /**
     * Stores every fix, but only a fix with both coordinates non-zero marks location as received,
     * hides the waiting card and re-evaluates the buttons; any exception is only logged.
     */
    @Override
    public void onLocationChanged(Location location) {
        try {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // The fix is also passed to LocationUtils, whether or not it passes the non-zero check
            // below.
            LocationUtils.updateLocation(location);
            if (latitude != null && longitude != null) {
                if (CollectionUtils.isNotZero(latitude, 0.0) &&
                        CollectionUtils.isNotZero(longitude, 0.0)) {
                    locationReceived = true;
                    waitingForLocationCard.setVisibility(View.GONE);
                    updateAttendanceButtons();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // ==========================
    // Submission Flow
    // ==========================

    private void attemptSubmit() {
        // Validation shows its own toast on failure, so a false result simply stops here.
        if (!validateAttendanceInput()) return;
        submitAttendanceRequest();
    }

    /**
     * Copies the latest coordinates, the chosen type and the selected shift onto the shared
     * attendance object just before posting, so each submit reflects current state; the shift is
     * null when the placeholder row is selected or no shifts exist.
     */
    private void submitAttendanceRequest() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(this);
        AttendanceApi api = client.create(AttendanceApi.class);
        attendance.setLatitude(latitude);
        attendance.setLongitude(longitude);
        attendance.setAttendanceType(attendanceType);
        DailyShiftDTO selectedDailyShift = DialogUtils.getSelectedItem(shiftSpinner,
                dailyShifts);
        attendance.setShift(selectedDailyShift);
        Call<BaseAddResponse> call = api.addAttendance(attendance);
        showProgress();
        call.enqueue(new Callback<BaseAddResponse>() {
            @Override
            public void onFailure(Call<BaseAddResponse> call, Throwable t) {
                hideProgress();
                showAlertText(R.string.dialog_title_error, t.getMessage());
            }

            @Override
            public void onResponse(Call<BaseAddResponse> call,
                                   Response<BaseAddResponse> response) {
                hideProgress();
                try {
                    // A 401 triggers a token refresh and an alert but no retry; the user must
                    // press the button again.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        AuthHelper.refreshToken(context);
                        showAlert(R.string.dialog_title_error,
                                R.string.common_refresh_token_updated);
                    } else {
                        BaseAddResponse result;
                        // A body is used whenever present; otherwise the error body is parsed with
                        // Jackson into the same response type so the server's error content
                        // reaches handleAddAttendanceResponse. Parse failures show an alert.
                        if (response.isSuccessful() || response.body() != null) {
                            result = response.body();
                        } else {
                            String responseBody = response.errorBody().string();
                            ObjectMapper mapper = new ObjectMapper();
                            result = mapper.readValue(responseBody, BaseAddResponse.class);
                        }
                        handleAddAttendanceResponse(result);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showAlertText(R.string.dialog_title_error, ex.getMessage());
                }
            }
        });
    }

    /**
     * Accepts only a response that passes validateResponse and carries data with a non-null id;
     * any failure, including the thrown ValidationException, ends in an error alert with the
     * exception message.
     */
    private void handleAddAttendanceResponse(BaseAddResponse response) {
        try {
            validateResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            Long id = data.getId();
            if (id == null) throw new ValidationException("Id");
            // Stored as "<current millis>,<type display name>", the exact shape that
            // showLastAttendanceTime splits on the comma.
            String attendanceInfo = String.format("%s,%s",
                    String.valueOf(System.currentTimeMillis()),
                    AttendanceType.findByName(attendanceType).getDisplayName());
            SessionHelper.setLastAttendance(this, attendanceInfo);
            showAlertAndFinish(R.string.dialog_title_success,
                    R.string.user_attendance_submit_successful);
        } catch (Exception ex) {
            showAlertText(R.string.dialog_title_error, ex.getMessage());
        }
    }

    // ==========================
    // Attendance Flow
    // ==========================

    private void onInClicked(View view) {
        onAttendanceTypeSelected(AttendanceType.IN.name());
    }

    private void onOutClicked(View view) {
        onAttendanceTypeSelected(AttendanceType.OUT.name());
    }

    /**
     * The type must be set before proceedWithAttendance, because the image check and the submitted
     * DTO both read attendanceType.
     */
    private void onAttendanceTypeSelected(String selectedType) {
        attendanceType = selectedType;
        proceedWithAttendance();
    }

    /**
     * If the chosen type needs a selfie, submission is deferred to onActivityResult after capture;
     * otherwise it goes straight to validation and submit.
     */
    private void proceedWithAttendance() {
        if ((CollectionUtils.equalsText(attendanceType,AttendanceType.IN.name()) &&
                inImageRequired) || (CollectionUtils.equalsText(attendanceType,
                        AttendanceType.OUT.name()) && outImageRequired)) {
            startSelfieCapture();
        } else {
            attemptSubmit();
        }
    }

    /**
     * A new capturer is made per attempt and kept in selfieHelper so onActivityResult can process
     * the image it captured.
     */
    private void startSelfieCapture() {
        selfieHelper = new ImageCapturer(this, selfieCallback);
        selfieHelper.captureImage();
    }

    /**
     * Checks run in order and only the first failure is shown: missing or zero location first,
     * then a blank selfie when the current type requires one. For example, a user at a zero
     * latitude with no selfie sees only the location message.
     */
    private boolean validateAttendanceInput() {
        int errorMessageForValidation = 0;
        if (latitude == null || longitude == null || CollectionUtils.isZero(latitude, 0.0) ||
                CollectionUtils.isZero(longitude, 0.0)) {
            errorMessageForValidation = R.string.user_attendance_location_validation;
        } else if (((CollectionUtils.equalsText(attendanceType, AttendanceType.IN.name()) &&
                inImageRequired) || (CollectionUtils.equalsText(attendanceType,
                AttendanceType.OUT.name()) && outImageRequired)) &&
                CollectionUtils.isBlank(attendance.getSelfieImage())) {
            errorMessageForValidation = R.string.user_attendance_image_validation;
        }
        if (errorMessageForValidation != 0) {
            showToastResource(errorMessageForValidation);
            return false;
        }
        return true;
    }

    // ==========================
    // Shift + Attendance Fetch
    // ==========================

    private void refreshShiftAndButtons() {
        setupShiftSpinner();
        updateAttendanceButtons();
    }

    /**
     * With no shifts, the shift row is hidden and the attendance list is fetched at once without a
     * shift filter. With shifts, a null placeholder at index 0 becomes the "select shift" row.
     */
    private void setupShiftSpinner() {
        if (dailyShifts == null) dailyShifts = new ArrayList<>();
        if (CollectionUtils.isEmpty(dailyShifts)) {
            setViewVisible(shiftLayout, false);
            if (FeatureAccess.isEnabled(this, Permission.SUBMIT_ATTENDANCE)) {
                fetchAttendanceList();
            }
            return;
        }
        setViewVisible(shiftLayout, true);
        List<String> shiftNames = new ArrayList<>();
        // Inserts the placeholder only when the first entry is not already null, so a second call
        // does not add a second placeholder.
        if (dailyShifts.isEmpty() || (dailyShifts.get(0) != null)) {
            dailyShifts.add(0, null);
        }
        for (DailyShiftDTO shift : dailyShifts) {
            shiftNames.add(
                    shift == null ?
                            getResources().getString(R.string.attendance_shift_select)
                            : shift.getName()
            );
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_dropdown_item,
                shiftNames
        );
        shiftSpinner.setAdapter(adapter);

        // Size 2 means the placeholder plus exactly one real shift, which is preselected; with two
        // or more real shifts the placeholder stays selected and the user must choose.
        if (dailyShifts.size() == 2) {
            shiftSpinner.setSelection(1);
        } else {
            shiftSpinner.setSelection(0);
        }
        shiftSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any change of shift discards the old records and disables both buttons until the
                // new list arrives.
                attendanceList = null;
                attendanceListLoaded = false;
                updateAttendanceButtons();
                // Choosing the placeholder row fetches nothing, so attendanceListLoaded stays
                // false and both buttons remain disabled.
                if ((position != 0) &&
                        FeatureAccess.isEnabled(context,Permission.SUBMIT_ATTENDANCE)) {
                    fetchAttendanceList();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Both buttons stay disabled and grey until a location fix and the attendance list have both
     * arrived. After that, In is allowed unless the last record is an In, in which case only Out
     * is allowed. For example, records [IN, OUT] end in OUT, so In is enabled; [IN] enables only
     * Out; an empty list enables In.
     */
    private void updateAttendanceButtons() {
        if ((!locationReceived) || (!attendanceListLoaded)) {
            attendanceInButton.setEnabled(false);
            attendanceOutButton.setEnabled(false);
            attendanceInButton.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            attendanceOutButton.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            return;
        }
        boolean canSubmit = true;
        if (CollectionUtils.isNotEmpty(attendanceList)) {
            UserAttendanceDTO lastAttendance = attendanceList.get(attendanceList.size() - 1);
            if (CollectionUtils.equalsText(
                    lastAttendance.getAttendanceType(),
                    AttendanceType.IN.name())) {
                canSubmit = false;
            }
        }
        attendanceInButton.setEnabled(canSubmit);
        attendanceOutButton.setEnabled(!canSubmit);
        // The disabled button gets a grey filter and the enabled one has its filter cleared, so
        // colour always matches the enabled state.
        if (!canSubmit) {
            attendanceInButton.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
            attendanceOutButton.getBackground().setColorFilter(null);
            return;
        } else {
            attendanceInButton.getBackground().setColorFilter(null);
        }
        attendanceOutButton.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Returns silently without the view permission or a user, which leaves attendanceListLoaded
     * false and both buttons disabled. The query spans the start to end of the day held in
     * calendar, filtered by shift only when a real shift is selected.
     */
    private void fetchAttendanceList() {
        if (!FeatureAccess.isEnabled(this,Permission.VIEW_ATTENDANCE)) return;
        if (user == null) return;
        Retrofit client = ApiClientFactory.createPharmaApiClient(this);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setUserId(user.getId());
        criteria.setFromDateTime(DateUtils.getStartDateTime(calendar));
        criteria.setToDateTime(DateUtils.getEndDateTime(calendar));
        DailyShiftDTO selectedDailyShift = DialogUtils.getSelectedItem(shiftSpinner,
                dailyShifts);
        if (selectedDailyShift != null) {
            criteria.setShiftId(selectedDailyShift.getId());
        }
        AttendanceApi api = client.create(AttendanceApi.class);
        Call<AttendanceListResponse> call = api.getAttendanceList(criteria);
        showProgress();
        call.enqueue(new Callback<AttendanceListResponse>() {
            @Override
            public void onFailure(Call<AttendanceListResponse> call, Throwable t) {
                hideProgress();
                showAlertText(R.string.dialog_title_error, t.getMessage());
            }

            @Override
            public void onResponse(Call<AttendanceListResponse> call,
                                   Response<AttendanceListResponse> response) {
                hideProgress();
                try {
                    // Same 401 and error-body handling as the submit request: refresh and alert
                    // without retry, otherwise parse the error body into the list response type.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        AuthHelper.refreshToken(context);
                        showAlert(R.string.dialog_title_error,
                                R.string.common_refresh_token_updated);
                    } else {
                        AttendanceListResponse result;
                        if (response.isSuccessful() || response.body() != null) {
                            result = response.body();
                        } else {
                            String responseBody = response.errorBody().string();
                            ObjectMapper mapper = new ObjectMapper();
                            result = mapper.readValue(responseBody,
                                    AttendanceListResponse.class);
                        }
                        handleAttendanceListResponse(result);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    showAlertText(R.string.dialog_title_error, ex.getMessage());
                }
            }
        });
    }

    /**
     * A null data or content fails with an error alert and leaves the buttons disabled; an empty
     * list is accepted and enables In.
     */
    private void handleAttendanceListResponse(AttendanceListResponse response) {
        try {
            validateResponse(response);
            AttendanceListResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            List<UserAttendanceDTO> list = data.getContent();
            if (list == null) throw new ValidationException("Attendance List");
            attendanceList = list;
            attendanceListLoaded = true;
            updateAttendanceButtons();
        } catch (Exception ex) {
            showAlertText(R.string.dialog_title_error, ex.getMessage());
        }
    }

    // ==========================
    // Location
    // ==========================

    private void setupLocationClient() {
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(10000L);
        locationRequest.setFastestInterval(10000L);
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        googleApiClient.connect();
    }

    /**
     * The flag blocks overlapping checks. A resolvable failure shows the system dialog with code
     * 101, whose result arrives in onActivityResult. Only SUCCESS clears the flag here; other
     * status codes leave it set until the window next gains focus.
     */
    private void requestLocationSettings() {
        if (settingsRequested) return;
        settingsRequested = true;
        LocationSettingsRequest.Builder builder =
                new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
        // Forces the location-settings dialog to be shown whenever a resolution is required.
        builder.setAlwaysShow(true);
        PendingResult<LocationSettingsResult> pendingResult = LocationServices.SettingsApi
                .checkLocationSettings(googleApiClient, builder.build());
        pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                final Status status = locationSettingsResult.getStatus();
                switch (status.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(ProfileInfoActivity.this, 101);
                        } catch (IntentSender.SendIntentException ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SUCCESS:
                        settingsRequested = false;
                        break;
                }
            }
        });
    }

    /**
     * Gaining focus clears a pending flag, then a check is requested. So every focus change
     * re-checks settings, except a focus loss while a check is still pending, where
     * requestLocationSettings returns early.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && settingsRequested) {
            settingsRequested = false;
        }
        requestLocationSettings();
    }


    // ==========================
    // UI Helpers
    // ==========================

    private void showCurrentDateTime() {
        dateMonthText.setText(String.format("%s %s", DateUtils.getMonthName(calendar),
                calendar.get(Calendar.DATE)));
        yearText.setText(String.format(Locale.US, "%d", calendar.get(Calendar.YEAR)));
        hourMinuteText.setText(String.format("%s:%s", DateUtils.getHour12(calendar),
                DateUtils.getMinute(calendar)));
        amPmText.setText(String.format("%s", DateUtils.getAmPm(calendar)));
    }

    /**
     * Reads the "millis,type" string written after a successful submit. The defaults are resource
     * strings, used when nothing is stored or a part is missing, and the format string receives
     * the type first and then the time.
     */
    private void showLastAttendanceTime() {
        if (!FeatureAccess.isEnabled(this,Permission.SUBMIT_ATTENDANCE)) return;
        String lastAttendanceString = SessionHelper.getLastAttendance(this);
        String lastAttendanceTime = getResources().getString(R.string.dummy_string);
        String lastAttendanceType = getResources().getString(R.string.attendance);
        if (lastAttendanceString != null) {
            try {
                // For a stored value "<millis>,In", part 0 is formatted as the time and part 1 is
                // used directly as the type label; parse errors are logged and keep the defaults.
                String[] attendanceParts = lastAttendanceString.split(",");
                try {
                    if (attendanceParts.length > 0) {
                        String time = attendanceParts[0];
                        lastAttendanceTime = DateUtils.formatTimestamp(time);
                    }
                    if (attendanceParts.length > 1) {
                        lastAttendanceType = attendanceParts[1];
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        lastAttendanceTimeText.setText(String.format(getResources().getString(R.string.user_attendance_last_time), lastAttendanceType,
                lastAttendanceTime));
    }

    /**
     * For each market, adds a divider, then a row for the market itself if it has a level, then a
     * row for each parent that has a level. Rows are appended to marketLayout without clearing
     * existing children.
     */
    private void showMarketList() {
        if (user == null) return;
        List<MarketDTO> marketList = user.getMarketList();
        if (marketList == null) return;
        for (MarketDTO market : marketList) {
            if (market == null) continue;
            View spacerView = createSpacerView();
            marketLayout.addView(spacerView);

            if (market.getMarketLevel() != null) {
                View marketInfoView = createMarketInfoRow(
                        market.getMarketLevel().getName(),
                        market.getName(),
                        market.getCode()
                );
                marketLayout.addView(marketInfoView);
            }
            List<MarketDTO> parents = market.getParentList();
            if (parents != null) {
                for (MarketDTO parent : parents) {
                    if (parent == null || parent.getMarketLevel() == null) continue;
                    View parentView = createMarketInfoRow(
                            parent.getMarketLevel().getName(),
                            parent.getName(),
                            parent.getCode()
                    );
                    marketLayout.addView(parentView);
                }
            }
        }
    }

    /**
     * A 2dp-high full-width black line with 16dp of space above it, separating one market's rows
     * from the next.
     */
    private View createSpacerView() {
        LinearLayout spacer = new LinearLayout(this);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dpToPx(2)
        );
        params.setMargins(0, dpToPx(16), 0, 0);

        spacer.setLayoutParams(params);
        spacer.setBackgroundColor(getResources().getColor(R.color.colorBlack));

        return spacer;
    }

    /**
     * A horizontal row with the bold level name followed by "name - code" in a second text view,
     * placed 16dp below the previous child.
     */
    private View createMarketInfoRow(String levelName, String name, String code) {
        LinearLayout container = new LinearLayout(this);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        containerParams.setMargins(0, dpToPx(16), 0, 0);
        container.setLayoutParams(containerParams);

        TextView levelText = new TextView(this);
        levelText.setText(String.format("%s:   ", levelName));
        levelText.setTypeface(null, Typeface.BOLD);

        TextView infoText = new TextView(this);
        infoText.setText(String.format("%s - %s", name, code));
        container.addView(levelText);
        container.addView(infoText);

        return container;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; at density 2.75, 2dp gives 5.5
     * + 0.5 = 6px and 16dp gives 44 + 0.5, which truncates to 44px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5);
    }
}
