/*
 * Lists one user's attendance records for a single day and lets the reviewer approve, forward or
 * reject each one. The user and day arrive as extras. loadAttendanceList posts a search over that
 * day's start-to-end range, and handleAttendanceListResponse stores the reply in attendanceList
 * before refreshContent redraws. loadItems rebuilds the adapter from that field, and
 * updateLocationButton shows the map button only while it holds records. A row action reaches
 * approveAttendance through onAttendanceAction, and a successful reply reloads the list; the
 * location and tracking buttons hand the list, or the day and user, to the map screens.
 */
package com.dalveno.generic.ui.attendance;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserAttendanceDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.AttendanceListResponse;
import com.dalveno.generic.response.AttendanceListResponseData;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.generic.ui.tracking.TrackingMapActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.CollectionUtils;
import app.util2.DateUtils;

import app.error.ValidationException;

import app.binding.adapters.ListSearchActivity;

import app.util.ApiClientFactory;

import app.api.AttendanceApi;

import app.network.AuthHelper;

import enums.Permission;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Shows the attendance records of a user for the selected date.
 */
@Deprecated
public class AttendanceDetailsListActivity extends ListSearchActivity
        implements AttendanceDetailsAdapter.AttendanceActionListener {

    private Button locationButton;
    private Button trackingButton;

    /**
     * Rebuilt on each loadItems call and null before the first one, which is why
     * onSearchTextChanged checks it before filtering.
     */
    private AttendanceDetailsAdapter adapter;

    /**
     * Day whose records are shown, taken from the CALENDAR_KEY extra; both the search range and
     * the tracking screen use it.
     */
    private Calendar calendar;
    /**
     * User whose attendance is listed; while it is null, loadAttendanceList sends no request.
     */
    private UserDTO userDetails;
    /**
     * Last list returned by the server, replaced whole on each accepted reply; it stays null until
     * the first reply arrives.
     */
    private List<UserAttendanceDTO> attendanceList;

    /**
     * Checks the reply to an edit and reports which action was taken. Any failed check throws, and
     * the catch shows the exception message in an error dialog instead of the success one.
     */
    private void handleApproveResponse(BaseAddResponse response, Boolean isForwarded, Boolean isApproved) {
        try {
            validateResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            // A reply without an id counts as a failure, so the list is not reloaded.
            if (data.getId() == null) throw new ValidationException("Attendance Approve");
            // Approval wins over forwarding, and rejection is the fallback. For example,
            // isApproved false with isForwarded true gives Forwarded, and both null gives
            // Rejected.
            String action = "Rejected";
            if (isApproved != null && isApproved) action = "Approved";
            else if (isForwarded != null && isForwarded) action = "Forwarded";
            showAlertText(R.string.dialog_title_success, String.format("Attendance %s Successfully", action));
            // Reloads from the server so the list shows the edited record.
            onRefreshResult();
        } catch (Exception ex) {
            showAlertText(R.string.dialog_title_error, ex.getMessage());
        }
    }

    private void handleAttendanceListResponse(AttendanceListResponse response) {
        try {
            validateResponse(response);
            AttendanceListResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            List<UserAttendanceDTO> list = data.getContent();
            if (list == null) throw new ValidationException("Attendance List");
            // An empty list is still accepted: the no-data alert is shown, and the empty list then
            // replaces the old one.
            if (list.size() == 0) showAlert(R.string.dialog_title_success, R.string.common_no_data);
            attendanceList = list;
            // refreshContent redraws the rows and also re-evaluates the location button against
            // the new list.
            refreshContent();
        } catch (Exception ex) {
            showAlertText(R.string.dialog_title_error, ex.getMessage());
        }
    }

    private void openAttendanceMap() {
        Intent intent = new Intent(this, AttendanceMapActivity.class);
        // The cast to ArrayList lets the list go through the Serializable overload of putExtra,
        // which the List type alone does not allow. AttendanceMapActivity reads it back under the
        // same key.
        intent.putExtra("ATTENDANCE_LIST_KEY", (ArrayList) attendanceList);
        startActivity(intent);
    }

    private void openTracking() {
        Intent intent = new Intent(this, TrackingMapActivity.class);
        // Same keys this screen reads in onSetupViews, so the tracking screen receives the same
        // day and user.
        intent.putExtra("CALENDAR_KEY", calendar);
        intent.putExtra("USER_DETAILS_KEY", userDetails);
        startActivity(intent);
    }

    private void onLocationClick(View view) {
        openAttendanceMap();
    }

    private void onTrackingClick(View view) {
        openTracking();
    }

    private void updateLocationButton() {
        // Hides the map button when the list is null or empty.
        setViewVisible(locationButton, CollectionUtils.isNotEmpty(attendanceList));
    }

    /**
     * Writes the chosen flags onto the item itself and sends the whole item to editAttendance. A
     * null item sends nothing.
     */
    private void approveAttendance(UserAttendanceDTO item, Boolean isForwarded, Boolean isApproved) {
        if (item == null) return;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(this);
        item.setForwarded(isForwarded);
        item.setIsApproved(isApproved);
        Call<BaseAddResponse> apiCall = apiClient.create(AttendanceApi.class).editAttendance(item);
        showProgress();
        // Both callback methods call hideProgress first, so the indicator shown just above is
        // cleared on every outcome.
        apiCall.enqueue(
                new Callback<BaseAddResponse>() {
                    @Override
                    public void onFailure(Call<BaseAddResponse> call, Throwable t) {
                        hideProgress();
                        showAlertText(R.string.dialog_title_error, t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<BaseAddResponse> call, Response<BaseAddResponse> response) {
                        hideProgress();
                        // When response.code() returns 401, the token is refreshed and a notice is
                        // shown instead of a result. The edit is not sent again, so the user must
                        // repeat the action.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            try {
                                AuthHelper.refreshToken(context);
                                showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                showAlertText(R.string.dialog_title_error, ex.getMessage());
                            }
                        } else if (response.isSuccessful() || response.body() != null) {
                            handleApproveResponse(response.body(), isForwarded, isApproved);
                        } else {
                            try {
                                // In the remaining case, the text from response.errorBody().string() is parsed
                                // with Jackson into the same reply type and handled the same way.
                                // A parse failure is printed and shown in an alert.
                                String jsonString = response.errorBody().string();
                                ObjectMapper mapper = new ObjectMapper();
                                BaseAddResponse baseResponse = mapper.readValue(jsonString, BaseAddResponse.class);
                                handleApproveResponse(baseResponse, isForwarded, isApproved);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                showAlertText(R.string.dialog_title_error, ex.getMessage());
                            }
                        }
                    }
                });
    }

    private void loadAttendanceList() {
        if (userDetails == null) return;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(this);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setUserId(userDetails.getId());
        // The range covers the whole day held in calendar, from its start to its end as computed
        // by DateUtils.
        criteria.setFromDateTime(DateUtils.getStartDateTime(calendar));
        criteria.setToDateTime(DateUtils.getEndDateTime(calendar));
        Call<AttendanceListResponse> apiCall = apiClient.create(AttendanceApi.class).getAttendanceList(criteria);
        showProgress();
        apiCall.enqueue(
                new Callback<AttendanceListResponse>() {
                    @Override
                    public void onFailure(Call<AttendanceListResponse> call, Throwable t) {
                        hideProgress();
                        showAlertText(R.string.dialog_title_error, t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<AttendanceListResponse> call, Response<AttendanceListResponse> response) {
                        hideProgress();
                        // Same 401 handling and Jackson fallback as in approveAttendance, with the
                        // list handler in place of the approve handler.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            try {
                                AuthHelper.refreshToken(context);
                                showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                showAlertText(R.string.dialog_title_error, ex.getMessage());
                            }
                        } else if (response.isSuccessful() || response.body() != null) {
                            handleAttendanceListResponse(response.body());
                        } else {
                            try {
                                String jsonString = response.errorBody().string();
                                ObjectMapper mapper = new ObjectMapper();
                                AttendanceListResponse listResponse = mapper.readValue(jsonString, AttendanceListResponse.class);
                                handleAttendanceListResponse(listResponse);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                showAlertText(R.string.dialog_title_error, ex.getMessage());
                            }
                        }
                    }
                });
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_attendance_details_list);
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        // Extras are optional. Without them, calendar and userDetails stay null, and
        // loadAttendanceList then sends no request.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            calendar = (Calendar) extras.get("CALENDAR_KEY");
            userDetails = (UserDTO) extras.get("USER_DETAILS_KEY");
        }
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        locationButton.setOnClickListener(this::onLocationClick);
        trackingButton.setOnClickListener(this::onTrackingClick);
    }

    @Override
    protected void onListItemClicked(int position) {

    }

    @Override
    protected void onSearchTextChanged(String text) {
        // Typing does nothing until loadItems has created an adapter.
        if (adapter != null) adapter.getFilter().filter(text);
    }

    @Override
    protected void loadItems() {
        // Each call replaces the adapter with one built from the current attendanceList and
        // userDetails.
        adapter = new AttendanceDetailsAdapter(this, this, attendanceList, userDetails);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onRefreshResult() {
        super.onRefreshResult();
        // Every refresh, including the one after an approval, fetches the list from the server
        // again.
        loadAttendanceList();
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        locationButton = (Button) findViewById(R.id.btn_attendance_location);
        trackingButton = (Button) findViewById(R.id.btn_tracking);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        updateLocationButton();
    }

    @Override
    protected void onContentRefresh() {
        super.onContentRefresh();
        // The tracking button's visibility is decided by setViewVisibleIfPermitted against
        // Permission.VIEW_LOCATION.
        setViewVisibleIfPermitted(trackingButton, Permission.VIEW_LOCATION);
    }

    @Override
    public void onAttendanceAction(UserAttendanceDTO item, Boolean isForwarded, Boolean isApproved) {
        // Called for each row action. The Boolean pair is stored on the item and later chooses the
        // label in the success message.
        approveAttendance(item, isForwarded, isApproved);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
