/*
 * Shows a searchable list of product stock for a distributor passed in the intent, and can act as
 * a picker that returns the chosen product. The TYPE extra selects the source in onLoadData:
 * either a Retrofit call to StockApi for current stock, or ReturnStockPresenter for return stock,
 * whose reply comes back through onResult. Both paths store the list in stockList and rebuild a
 * ProductStockAdapter, which the search box filters as the user types. In select-only mode,
 * tapping an item sets an OK result carrying its product and closes the activity.
 */
package com.dalveno.generic.ui.stock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.dalveno.generic.dto.DistributorDTO;
import com.dalveno.generic.dto.DistributorStockDTO;
import com.dalveno.generic.dto.ProductStockDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DistributorStockListResponse;
import com.dalveno.generic.response.DistributorStockListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.net.HttpURLConnection;
import java.util.List;

import app.error.ValidationException;

import app.binding.adapters.ToolbarActivity;

import app.api.StockApi;

import app.network.AuthHelper;
import app.network.Result;
import app.network.ResultListener;

import app.util2.CollectionUtils;

import app.util.ApiClientFactory;

import stock.ReturnStockPresenter;

import stock.ui.ProductStockAdapter;

public class StockListActivity extends ToolbarActivity implements ResultListener {

  // UI
  private ListView listView;
  private EditText searchEditText;

  // VARIABLE
  private String type;
  private DistributorDTO distributor;
  /**
   * Replaced wholesale by each load. bindStockAdapter builds a new adapter from it every time, so
   * the list view shows whatever was loaded last.
   */
  private List<? extends ProductStockDTO> stockList;
  private ProductStockAdapter stockAdapter;
  /**
   * Stays false when the SELECT_ONLY extra is absent, and then taps on items do nothing.
   */
  private boolean selectOnly = false;

  /**
   * Handling stock list from the API server
   *
   * @param stockListResponse stock list response
   */
  private void handleStockResponse(DistributorStockListResponse stockListResponse) {
    // A missing data block or content list becomes a ValidationException whose message names the
    // missing part, shown in an error dialog; validateResponse may also throw before that.
    try {
      this.validateResponse(stockListResponse);
      DistributorStockListResponseData data = stockListResponse.getData();
      if (data == null) {
        throw new ValidationException("Data");
      }
      List<DistributorStockDTO> stockList = data.getContent();
      if (stockList == null) {
        throw new ValidationException("Stock List");
      }
      // An empty list still replaces the current one and is bound after the no-data alert, so the
      // screen is cleared.
      if (stockList.size() == 0) {
        this.showAlert(R.string.dialog_title_success, R.string.common_no_data);
      }
      this.stockList = stockList;
      bindStockAdapter();
    } catch (Exception e) {
      this.showAlertText(R.string.dialog_title_error, e.getMessage());
    }
  }

  /** Handle the item select event on the stock list */
  private void onStockItemSelected(int position) {
    if (this.stockAdapter == null) {
      return;
    }
    // Guards against stale positions; for example, position 5 with an adapter of 3 items returns
    // without doing anything.
    if (position < 0 || position >= this.stockAdapter.getCount()) {
      return;
    }
    ProductStockDTO productStock = this.stockAdapter.getItem(position);
    if (this.selectOnly) {
      Intent data = new Intent();
      // With a null item the result is still OK but carries no product extra.
      if (productStock != null) {
        data.putExtra("PRODUCT_DETAILS_KEY", productStock.getProduct());
      }
      setResult(RESULT_OK, data);
      finish();
    }
  }

  /** Bind the stock list on the adapter */
  private void bindStockAdapter() {
    // Called from both load paths and from onContentRefresh, each time with a fresh adapter.
    this.stockAdapter = new ProductStockAdapter(this, this.stockList);
    listView.setAdapter(stockAdapter);
  }

  private void loadDistributorStock() {
    // Without a distributor, no request is made and no progress indicator is shown.
    if (distributor == null) {
      return;
    }
    Retrofit apiClient = ApiClientFactory.createDefaultApiClient(this);
    StockApi api = apiClient.create(StockApi.class);
    SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
    {
      searchCriteria.setDistributorId(distributor.getId());
    }
    Call<DistributorStockListResponse> methodCall = api.getDistributorStockList(searchCriteria);
    // Progress is shown before the call is enqueued, and both onResponse and onFailure hide it
    // first.
    this.showProgress();
    methodCall.enqueue(
        new Callback<DistributorStockListResponse>() {
          @Override
          public void onResponse(
              Call<DistributorStockListResponse> methodCall,
              Response<DistributorStockListResponse> response) {
            StockListActivity.this.hideProgress();
            int httpStatus = response.code();
            // A 401 triggers a token refresh and a notice rather than a retry, so the user has to
            // load again. A failing refresh is logged and its message is shown.
            if (httpStatus == HttpURLConnection.HTTP_UNAUTHORIZED) {
              try {
                AuthHelper.refreshToken(StockListActivity.this.context);
                StockListActivity.this.showAlert(
                    R.string.dialog_title_error, R.string.common_refresh_token_updated);
              } catch (Exception e) {
                e.printStackTrace();
                StockListActivity.this.showAlertText(R.string.dialog_title_error, e.getMessage());
              }
            } else {
              // Any response with a body is treated as data, even one with a non-2xx status, and
              // handleStockResponse decides whether it is valid.
              if (response.isSuccessful() || response.body() != null) {
                DistributorStockListResponse result = response.body();
                StockListActivity.this.handleStockResponse(result);
              } else {
                // The fallback maps a JSON string with Jackson into the same response type, so it
                // still goes through handleStockResponse. If parsing fails, the error is
                // logged and shown in a dialog.
                try {
                  String responseJson = response.errorBody().string();
                  ObjectMapper objectMapper = new ObjectMapper();
                  DistributorStockListResponse result =
                      objectMapper.readValue(responseJson, DistributorStockListResponse.class);
                  StockListActivity.this.handleStockResponse(result);
                } catch (Exception ex) {
                  ex.printStackTrace();
                  StockListActivity.this.showAlertText(
                      R.string.dialog_title_error, ex.getMessage());
                }
              }
            }
          }

          @Override
          public void onFailure(
              Call<DistributorStockListResponse> methodCall, Throwable throwable) {
            StockListActivity.this.hideProgress();
            // Network or conversion failures show the throwable's message in an error dialog.
            StockListActivity.this.showAlertText(
                R.string.dialog_title_error, throwable.getMessage());
          }
        });
  }

  private void loadDistributorReturnStock() {
    // Unlike the current-stock path, this path runs even without a distributor and then sends
    // criteria with no distributor id.
    SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
    {
      if (this.distributor != null) {
        searchCriteria.setDistributorId(distributor.getId());
      }
    }
    ReturnStockPresenter returnStockPresenter = new ReturnStockPresenter(this, this);
    returnStockPresenter.loadReturnStock(searchCriteria);
  }

  @Override
  protected void initContent() {
    setContentView(R.layout.activity_stock_list);
  }

  @Override
  protected void onSetupListeners() {
    super.onSetupListeners();
    // listView and searchEditText must already have been set by onPostInit, or these calls throw a
    // NullPointerException.
    listView.setOnItemClickListener(
        new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            StockListActivity.this.onStockItemSelected(position);
          }
        });
    searchEditText.addTextChangedListener(
        new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Typing before any list has loaded does nothing, because there is no adapter to
            // filter yet.
            if (StockListActivity.this.stockAdapter != null) {
              StockListActivity.this.stockAdapter.getFilter().filter(s.toString());
            }
          }

          @Override
          public void afterTextChanged(Editable s) {}
        });
  }

  @Override
  protected void onLoadData() {
    super.onLoadData();
    // Any other TYPE, including the empty default, loads nothing.
    if (CollectionUtils.isEqualText(this.type, "DISTRIBUTOR_STOCK_LIST")) {
      loadDistributorStock();
    } else if (CollectionUtils.isEqualText(this.type, "DISTRIBUTOR_RETURN_STOCK_LIST")) {
      loadDistributorReturnStock();
    }
  }

  @Override
  protected void onSetupViews() {
    super.onSetupViews();
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    if (extras != null) {
      // Without extras, type stays null and onLoadData loads nothing.
      this.type = extras.getString("TYPE", "");
      this.distributor = (DistributorDTO) extras.getSerializable("DISTRIBUTOR_DETAILS_KEY");
      this.selectOnly = extras.getBoolean("SELECT_ONLY", false);
    }
  }

  @Override
  protected void onPostInit() {
    super.onPostInit();
    listView = (ListView) findViewById(R.id.list);
    searchEditText = (EditText) findViewById(R.id.et_search);
  }

  @Override
  protected void onContentRefresh() {
    // Rebinds the current list without fetching it again.
    super.onContentRefresh();
    this.bindStockAdapter();
  }

  @Override
  public void onResult(Result result) {
    if (result == null) {
      return;
    }
    if (CollectionUtils.isEqual(result.getType(), ReturnStockPresenter.requestId)) {
      try {
        // The raw cast accepts whatever list the presenter delivers. A non-list data value throws
        // ClassCastException, which is caught and only logged.
        this.stockList = (List) result.getData();
        this.bindStockAdapter();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }
}
