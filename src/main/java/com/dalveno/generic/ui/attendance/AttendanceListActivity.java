/*
 * Lists the users with attendance for one day and opens a user's records for that day on tap.
 * filterDate starts as the current moment, loadUsers asks the server for all users within that
 * day, and handleUserListResponse stores the list and rebuilds the adapter. The filter icon opens
 * AttendanceListFilterActivity under request code 101; an accepted result under that code replaces
 * filterDate and reloads. Typing in the search box filters the current adapter, and a tap passes
 * the day and the tapped user to AttendanceDetailsListActivity.
 */
package com.dalveno.generic.ui.attendance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.AttendanceUserListResponse;
import com.dalveno.generic.response.AttendanceUserListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DateUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.AttendanceApi;

import app.network.AuthHelper;

import app.attendance.ui.AttendanceUserAdapter;

import app.binding.adapters.ToolbarActivity;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.List;

/**
 * Shows the users' attendance for the selected date.
 */
public class AttendanceListActivity extends ToolbarActivity {

    private EditText searchInput;
    private ListView listView;
    private ImageView filterButton;

    /**
     * Replaced on every setupAdapter call. It is null before the first call, which the search
     * watcher checks.
     */
    private AttendanceUserAdapter adapter;

    /**
     * Day whose attendance is listed. It is set to the current moment in initContext and replaced
     * by the filter screen's result.
     */
    private Calendar filterDate;
    /**
     * Latest user list from the server. setupAdapter reads it, so it may be null before the first
     * reply.
     */
    private List<UserDTO> users;

    private void handleUserListResponse(AttendanceUserListResponse response) {
        try {
            validateResponse(response);
            AttendanceUserListResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            List<UserDTO> list = data.getContent();
            if (list == null) throw new ValidationException("List");
            // An empty list still replaces the old one after the no-data alert, which clears the
            // list view.
            if (list.size() == 0) showAlert(R.string.dialog_title_success, R.string.common_no_data);
            users = list;
            setupAdapter();
        } catch (Exception ex) {
            showAlertText(R.string.dialog_title_error, ex.getMessage());
        }
    }

    private void openFilter() {
        Intent intent = new Intent(this, AttendanceListFilterActivity.class);
        // The current day is sent so the filter screen starts on it. The code 101 must match the
        // check in onActivityResult.
        intent.putExtra("FILTER_DATE", filterDate);
        startActivityForResult(intent, 101);
    }

    private void openDetails(int position) {
        Intent intent = new Intent(this, AttendanceDetailsListActivity.class);
        intent.putExtra("CALENDAR_KEY", filterDate);
        // The keys match the ones AttendanceDetailsListActivity reads in onSetupViews.
        intent.putExtra("USER_DETAILS_KEY", adapter.getItem(position));
        startActivity(intent);
    }

    private void onFilterClick(View view) {
        openFilter();
    }

    private void setupAdapter() {
        adapter = new AttendanceUserAdapter(this, users);
        listView.setAdapter(adapter);
    }

    private void loadUsers() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(this);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        // Asks for every user rather than a single one, over the whole of filterDate's day.
        criteria.setShowAllUsers(true);
        criteria.setFromDateTime(DateUtils.getStartDateTime(filterDate));
        criteria.setToDateTime(DateUtils.getEndDateTime(filterDate));
        Call<AttendanceUserListResponse> apiCall = apiClient.create(AttendanceApi.class).getAttendanceUserList(criteria);
        showProgress();
        apiCall.enqueue(
                new Callback<AttendanceUserListResponse>() {
                    @Override
                    public void onFailure(Call<AttendanceUserListResponse> call, Throwable t) {
                        hideProgress();
                        showAlertText(R.string.dialog_title_error, t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<AttendanceUserListResponse> call, Response<AttendanceUserListResponse> response) {
                        hideProgress();
                        // When response.code() returns 401, the token is refreshed and a notice is
                        // shown. The list is not requested again until the next refresh.
                        if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            try {
                                AuthHelper.refreshToken(context);
                                showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                showAlertText(R.string.dialog_title_error, ex.getMessage());
                            }
                        } else if (response.isSuccessful() || response.body() != null) {
                            handleUserListResponse(response.body());
                        } else {
                            try {
                                // Fallback used when response.isSuccessful() is false and response.body() is
                                // null. The text from response.errorBody().string() is parsed with Jackson into
                                // the same reply type and handled the same way; a parse failure is
                                // printed and shown in an alert.
                                String jsonString = response.errorBody().string();
                                ObjectMapper mapper = new ObjectMapper();
                                AttendanceUserListResponse listResponse = mapper.readValue(jsonString, AttendanceUserListResponse.class);
                                handleUserListResponse(listResponse);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                showAlertText(R.string.dialog_title_error, ex.getMessage());
                            }
                        }
                    }
                });
    }

    // UI Event Listener

    /**
     * Listener for items in the user list
     */
    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            openDetails(position);
        }
    };

    @Override
    protected void initContext() {
        super.initContext();
        filterDate = Calendar.getInstance();
    }

    @Override
    protected void onSetupListeners() {
        super.onSetupListeners();
        listView.setOnItemClickListener(onItemClickListener);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Before any adapter exists, typing does nothing.
                if (adapter != null) adapter.getFilter().filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        filterButton.setOnClickListener(this::onFilterClick);
    }

    @Override
    protected void onRefreshResult() {
        super.onRefreshResult();
        // Every refresh, including the one after a new filter date, reloads from the server.
        loadUsers();
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_attendance_list);
    }

    @Override
    protected void onPostInit() {
        super.onPostInit();
        listView = (ListView) findViewById(R.id.list);
        searchInput = (EditText) findViewById(R.id.et_search);
        filterButton = (ImageView) findViewById(R.id.iv_filter);
    }

    @Override
    protected void refreshContent() {
        super.refreshContent();
        // Rebuilds the adapter from the current users field without sending a request.
        setupAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result from the filter screen with RESULT_OK and data changes the date. Leaving
        // that screen without pressing done keeps the current date and list.
        if (requestCode == 101 && resultCode == Activity.RESULT_OK && data != null) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                // The returned day replaces the old one before onRefreshResult reloads with it.
                filterDate = (Calendar) extras.getSerializable("FILTER_DATE");
                onRefreshResult();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
