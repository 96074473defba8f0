/*
 * Lists distributors, filters them as the user types, and then either returns the tapped one to
 * the caller or opens its details screen. When TYPE is TYPE_CUSTOMER_CREATE, the list is fetched
 * from the server for one market. Otherwise it is read from the local database: all stored
 * distributors, or only those linked to the CUSTOMER_DETAILS_KEY customer. The loaded list lives
 * in distributors and is wrapped in a fresh DistributorAdapter on every onContentRefresh.
 */
package com.dalveno.generic.ui.distributor;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.api.DistributorApi;
import app.distributor.DistributorAdapter;
import app.network.AuthHelper;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.CustomerDTO;
import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DistributorListResponse;
import com.dalveno.generic.response.DistributorListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import db.CustomerDao;
import db.DistributorDao;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.Callback;

import app.util2.CollectionUtils;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

import app.binding.adapters.ToolbarActivity;

public class DistributorListActivity extends ToolbarActivity {

  private ListView listView;
  private EditText searchField;

  /**
   * Overwritten by the TYPE extra, which gives null when extras exist but lack that key.
   */
  private String type = "";
  /**
   * When true, a tap ends the activity with the chosen distributor as its result instead of
   * opening details.
   */
  private boolean selectOnly = false;
  private CustomerDTO customer;
  private List<DistributorDTO> distributors;
  private DistributorAdapter adapter;
  /**
   * Market to fetch for, read only when type is TYPE_CUSTOMER_CREATE; null when the MARKET_ID
   * extra is absent.
   */
  private Long marketId;

  @Override
  protected void initContent() {
    setContentView(R.layout.activity_distributor_list);
  }

  @Override
  protected void onSetupListeners() {
    super.onSetupListeners();
    listView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            onDistributorSelected(position);
          }
        });
    searchField.addTextChangedListener(
        new TextWatcher() {

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Filtering goes through the current adapter. onContentRefresh replaces it without
            // reapplying the typed text, so after a reload the list is unfiltered until the text
            // changes again.
            if (adapter != null) adapter.getFilter().filter(s.toString());
          }

          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  @Override
  protected void onSetupViews() {
    super.onSetupViews();
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      selectOnly = extras.getBoolean("SELECT_ONLY", false);
      type = extras.getString("TYPE");
      customer = (CustomerDTO) extras.getSerializable("CUSTOMER_DETAILS_KEY");
      if (CollectionUtils.isEqual(type, "TYPE_CUSTOMER_CREATE")) {
        // -1 is the default for a missing MARKET_ID and is turned into null just below.
        marketId = extras.getLong("MARKET_ID", -1);
        if (marketId == -1) {
          marketId = null;
        }
      }
    }
    // for customer create, fetch the distributors of the market
    if (CollectionUtils.isEqual(type, "TYPE_CUSTOMER_CREATE")) {
      // The request is asynchronous; distributors stays null until handleListResponse fills it and
      // refreshes.
      fetchDistributors();
    } else {
      // otherwise load stored distributors, by customer when one is given
      if (customer == null || customer.getId() == null) {
        DistributorDao dbService = new DistributorDao(this);
        distributors = dbService.getAll();
      } else {
        CustomerDao dbService = new CustomerDao(this);
        distributors = dbService.getDistributors(customer);
      }
    }
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    listView = (ListView) findViewById(R.id.list);
    searchField = (EditText) findViewById(R.id.et_search);
  }

  @Override
  protected void onContentRefresh() {
    super.onContentRefresh();
    adapter = new DistributorAdapter(this, distributors);
    listView.setAdapter(adapter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  private void onDistributorSelected(int position) {
    DistributorDTO distributor = null;
    // The row is read from the adapter, which the search filter acts on, rather than from the
    // distributors list; with no adapter the distributor stays null.
    if (adapter != null) distributor = adapter.getItem(position);
    if (selectOnly) {
      Intent returnIntent = new Intent();
      // The caller reads the choice back under DISTRIBUTOR_DETAILS_KEY together with RESULT_OK.
      returnIntent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
      setResult(RESULT_OK, returnIntent);
      finish();
    } else {
      Intent intent = new Intent(this, DistributorDetailsActivity.class);
      // Same key that DistributorDetailsActivity reads in onSetupViews.
      intent.putExtra("DISTRIBUTOR_DETAILS_KEY", distributor);
      startActivity(intent);
    }
  }

  /**
   * Null data or null content ends in an error alert and leaves the list unchanged. An empty list
   * shows a no-data notice but still replaces distributors and refreshes, so the screen is
   * cleared. A non-empty list simply replaces the old one.
   */
  private void handleListResponse(DistributorListResponse response) {
    try {
      validateResponse(response);
      DistributorListResponseData responseData = response.getData();
      if (responseData == null) {
        throw new ValidationException("Data");
      }
      List<DistributorDTO> content = responseData.getContent();
      if (content == null) {
        throw new ValidationException("No Data");
      } else if (content.size() == 0) {
        showAlert(R.string.dialog_title_success, R.string.common_no_data);
      }
      distributors = content;
      onContentRefresh();
    } catch (Exception ex) {
      showAlertText(R.string.dialog_title_error, ex.getMessage());
    }
  }

  private void fetchDistributors() {
    Retrofit apiClient = ApiClientFactory.createPharmaApiClient(this);
    SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
    // The single market id is sent as a one-element list.
    searchCriteria.setMarketIdList(Collections.singletonList(marketId));
    searchCriteria.setOnly(true);
    Call<DistributorListResponse> apiCall =
        apiClient.create(DistributorApi.class).listDistributorsByMarket(searchCriteria);
    showProgress();
    apiCall.enqueue(
        new Callback<DistributorListResponse>() {
          @Override
          public void onFailure(Call<DistributorListResponse> call, Throwable t) {
            hideProgress();
            showAlertText(R.string.dialog_title_error, t.getMessage());
          }

          @Override
          public void onResponse(
              Call<DistributorListResponse> call, Response<DistributorListResponse> response) {
            hideProgress();
            // On 401 the token is refreshed and the user is told, but the list is not fetched
            // again.
            if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
              try {
                AuthHelper.refreshToken(context);
                showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
              } catch (Exception exx) {
                exx.printStackTrace();
                showAlertText(R.string.dialog_title_error, exx.getMessage());
              }
              return;
            }
            // Any body is handled even for a non-success code; otherwise the error body is parsed
            // as a list response so its message can be shown. Parse errors are printed and alerted.
            if (response.isSuccessful() || response.body() != null) {
              handleListResponse(response.body());
            } else {
              try {
                String string = response.errorBody().string();
                ObjectMapper mapper = new ObjectMapper();
                DistributorListResponse responseData =
                    mapper.readValue(string, DistributorListResponse.class);
                handleListResponse(responseData);
              } catch (Exception ex) {
                ex.printStackTrace();
                showAlertText(R.string.dialog_title_error, ex.getMessage());
              }
            }
          }
        });
  }
}
