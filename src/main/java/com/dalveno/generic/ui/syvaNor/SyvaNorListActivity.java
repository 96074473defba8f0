/*
 * Lists active users fetched from the user service, filters them by search text, opens a user's
 * details on tap and offers a menu action for a current-location map. onLoadData starts the
 * Retrofit call. Its callback passes either the parsed response or one parsed from the error body
 * to handleUserResponse, which validates it, stores the list and rebuilds the adapter in
 * loadItems. Search text then filters that adapter, and taps read items from it by position.
 */
package com.dalveno.generic.ui.syvaNor;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import app.api.UserService;
import app.syvanor.UserListAdapter;
import app.network.AuthHelper;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.UserListResponse;
import com.dalveno.generic.response.UserListResponseData;
import com.dalveno.generic.ui.tracking.SyvaNorCurrentLocationMapActivity;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.net.HttpURLConnection;
import java.util.List;

import app.error.ValidationException;

import app.binding.adapters.ListSearchActivity;

/**
 * Lists active users with text search; tapping a row opens SyvaNorDetailsActivity.
 */
public class SyvaNorListActivity extends ListSearchActivity {

    /**
     * Null until a response has been handled; loadItems builds the adapter from it.
     */
    private List<UserDTO> users;
    private UserListAdapter adapter;

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_field_force_list);
    }

    @Override
    protected void onListItemClicked(int position) {
        final Intent intent = new Intent(this, SyvaNorDetailsActivity.class);
        if (adapter != null) {
            UserDTO item = adapter.getItem(position);
            // Put under the key that SyvaNorDetailsActivity reads.
            intent.putExtra("USER_DETAILS_KEY", item);
        }
        startActivity(intent);
    }

    @Override
    protected void onSearchTextChanged(String search) {
        // Search text entered before the first load is dropped.
        if (adapter != null) {
            adapter.getFilter().filter(search);
        }
    }

    @Override
    protected void loadItems() {
        adapter = new UserListAdapter(this, users);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onLoadData() {
        super.onLoadData();
        fetchUsers();
    }

    private void fetchUsers() {
        final Retrofit apiClient = ApiClientFactory.createDefaultApiClient(this);
        final SearchCriteriaDTO request = new SearchCriteriaDTO();
        // Only active users are requested.
        request.setActive(true);
        final Call<UserListResponse> accountsCall = apiClient.create(UserService.class).listUsers(request);
        // Progress is shown before enqueue, and every callback path hides it first.
        showProgress();
        accountsCall.enqueue(new Callback<UserListResponse>() {
            @Override
            public void onResponse(Call<UserListResponse> call, Response<UserListResponse> response) {
                hideProgress();
                // On 401 it refreshes the token and shows an alert, but it does not refetch the
                // list here.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    try {
                        AuthHelper.refreshToken(SyvaNorListActivity.this.context);
                        showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showAlertText(R.string.dialog_title_error, e.getMessage());
                    }
                } else {
                    // Any response with a body is handled, even one with a non-success code.
                    // Otherwise the error body is parsed with Jackson as a UserListResponse.
                    if (response.isSuccessful() || response.body() != null) {
                        handleUserResponse(response.body());
                    } else {
                        // the error body may still carry a readable response
                        try {
                            String json = response.errorBody().string();
                            UserListResponse body = new ObjectMapper().readValue(json, UserListResponse.class);
                            handleUserResponse(body);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showAlertText(R.string.dialog_title_error, e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserListResponse> call, Throwable t) {
                hideProgress();
                showAlertText(R.string.dialog_title_error, t.getMessage());
            }
        });
    }

    /**
     * After validateResponse, missing data or missing content throws a ValidationException named
     * "Data" or "User List", and any exception is shown as an error alert with its message. An
     * empty list shows the no-data alert but still loads an empty adapter, which clears the list
     * on screen.
     */
    private void handleUserResponse(UserListResponse response) {
        try {
            validateResponse(response);
            UserListResponseData data = response.getData();
            if (data == null) throw new ValidationException("Data");
            List<UserDTO> userList = data.getContent();
            if (userList == null) throw new ValidationException("User List");
            if (userList.size() == 0) {
                showAlert(R.string.dialog_title_success, R.string.common_no_data);
            }
            users = userList;
            loadItems();
        } catch (Exception e) {
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item id 0 is assigned in code, and onOptionsItemSelected matches on that same 0.
        MenuItem currentLoc = menu.add(Menu.NONE, 0, Menu.NONE, getResources().getString(R.string.ff_current_location));
        currentLoc.setIcon(R.drawable.ic_current_location).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void openCurrentLocationMap(){
        Intent intent = new Intent(this, SyvaNorCurrentLocationMapActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case 0:
                openCurrentLocationMap();
                return true;
        }
        // Other items are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
