/*
 * Fetches either distributor or customer invoices from the server and shows them in a searchable
 * list. The IS_PRIMARY extra picks the kind of invoice (true means distributor), and TYPE picks
 * the default date window. The shared filter Plan gets default dates in initContext, is replaced
 * when a filter result returns, and is read each time a request is built. loadInvoices sends the
 * request matching isPrimary and shows progress until it answers. The response handler checks the
 * payload, stores it in invoices and rebuilds the adapter through loadItems. Search text narrows
 * the adapter, and tapping a row opens the details screen for that invoice.
 */
package com.dalveno.generic.ui.invoice;

import android.content.Intent;
import android.os.Bundle;

import com.dalveno.generic.dto.CustomerInvoiceDTO;
import com.dalveno.generic.dto.DistributorInvoiceDTO;
import com.dalveno.generic.dto.OrderBaseDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CustomerInvoiceListResponse;
import com.dalveno.generic.response.CustomerInvoiceListResponseData;
import com.dalveno.generic.response.DistributorInvoiceListResponse;
import com.dalveno.generic.response.DistributorInvoiceListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.Callback;

import app.api.CustomerInvoiceApi;
import app.api.DistributorInvoiceApi;
import app.binding.adapters.FilterActivity;
import app.error.ValidationException;
import app.model2.Plan;
import app.network.AuthHelper;
import app.util.ApiClientFactory;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import invoice.ui.InvoiceAdapter;
import enums.InvoiceStatus;

import java.net.HttpURLConnection;
import java.util.Calendar;
import java.util.List;

public class InvoiceListActivity extends FilterActivity {
    /**
     * Stays null until the first loadItems call, which is why onSearchTextChanged checks it.
     */
    private InvoiceAdapter adapter;
    /**
     * Holds whichever list loaded last; the wildcard type lets it hold either the customer or the
     * distributor DTO list.
     */
    private List<? extends OrderBaseDTO> invoices;
    /**
     * Comes from the TYPE extra and is only compared in initContext to choose the default date
     * range.
     */
    private String type;
    /**
     * True selects the distributor API and false selects the customer API; it stays true when the
     * extra is absent.
     */
    private boolean isPrimary = true;
    /**
     * Date range sent with every request; its start and end dates become the criteria's from and
     * to dates.
     */
    private Plan filter;

    /**
     * Any missing level (response, data or content) raises an exception that the catch below turns
     * into an error alert, so the shown list only changes when a usable list arrived.
     */
    private void showCustomerInvoices(CustomerInvoiceListResponse response) {
        try {
            validateResponse(response);
            CustomerInvoiceListResponseData data = response.getData();
            if(data == null) throw new ValidationException("Data");
            List<CustomerInvoiceDTO> invoices = data.getContent();
            if(invoices == null) throw new ValidationException("Customer Invoice List");
            // An empty list gives a no-data alert but does not return, so the list below is still
            // replaced with nothing and old rows disappear.
            if(invoices.size() == 0){
                showAlert(R.string.dialog_title_success, R.string.common_no_data);
            }
            this.invoices = invoices;
            loadItems();
        }catch(Exception e){
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    /**
     * Same steps as the customer version, but for the distributor response types.
     */
    private void showDistributorInvoices(DistributorInvoiceListResponse response) {
        try {
            validateResponse(response);
            DistributorInvoiceListResponseData data = response.getData();
            if(data == null) throw new ValidationException("Data");
            List<DistributorInvoiceDTO> invoices = data.getContent();
            if(invoices == null) throw new ValidationException("Distributor Invoice List");
            if(invoices.size() == 0){
                showAlert(R.string.dialog_title_success, R.string.common_no_data);
            }
            this.invoices = invoices;
            loadItems();
        }catch(Exception e){
            showAlertText(R.string.dialog_title_error, e.getMessage());
        }
    }

    /**
     * With a null filter no dates are set, so the criteria go out without a date range.
     */
    private void loadCustomerInvoices() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(this);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        if (filter != null) {
            criteria.setFromDate(DateUtils.formatDate(filter.getStartDate()));
            criteria.setToDate(DateUtils.formatDate(filter.getEndDate()));
        }
        CustomerInvoiceApi api = apiClient.create(CustomerInvoiceApi.class);
        Call<CustomerInvoiceListResponse> call = api.getInvoices(criteria);
        // Progress is shown before the call is queued, and both callbacks hide it first, so every
        // outcome clears it.
        showProgress();
        call.enqueue(new Callback<CustomerInvoiceListResponse>() {
            @Override
            public void onFailure(Call<CustomerInvoiceListResponse> Call, Throwable throwable) {
                hideProgress();
                showAlertText(R.string.dialog_title_error, throwable.getMessage());
            }

            @Override
            public void onResponse(Call<CustomerInvoiceListResponse> Call, Response<CustomerInvoiceListResponse> Response) {
                hideProgress();
                // A 401 is checked before the body because an expired session must not be treated
                // as data.
                if (Response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // Expired session: refresh the token and ask the user to try again
                    try {
                        AuthHelper.refreshToken(context);
                        showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showAlertText(R.string.dialog_title_error, e.getMessage());
                    }
                    // Returns without retrying the request, so the list only reloads when the user
                    // triggers another refresh.
                    return;
                }
                // Any non-null body is passed on, even with an error code, and a null body still
                // ends in showCustomerInvoices' catch as an error alert.
                if (Response.isSuccessful() || Response.body() != null) {
                    showCustomerInvoices(Response.body());
                    return;
                }
                // The error body is parsed as the same response type so that a server message goes
                // through the same validation and alert path; parse failures show an alert.
                try {
                    String json = Response.errorBody().string();
                    ObjectMapper objectMapper = new ObjectMapper();
                    CustomerInvoiceListResponse data = objectMapper.readValue(json, CustomerInvoiceListResponse.class);
                    showCustomerInvoices(data);
                }catch(Exception e){
                    e.printStackTrace();
                    showAlertText(R.string.dialog_title_error, e.getMessage());
                }
            }
        });
    }

    /**
     * Mirrors loadCustomerInvoices step for step, using DistributorInvoiceApi and the distributor
     * response types.
     */
    private void loadDistributorInvoices() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(this);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        if (filter != null) {
            criteria.setFromDate(DateUtils.formatDate(filter.getStartDate()));
            criteria.setToDate(DateUtils.formatDate(filter.getEndDate()));
        }
        DistributorInvoiceApi api = apiClient.create(DistributorInvoiceApi.class);
        Call<DistributorInvoiceListResponse> call = api.getInvoices(criteria);
        showProgress();
        call.enqueue(new Callback<DistributorInvoiceListResponse>() {
            @Override
            public void onFailure(Call<DistributorInvoiceListResponse> Call, Throwable throwable) {
                hideProgress();
                showAlertText(R.string.dialog_title_error, throwable.getMessage());
            }

            @Override
            public void onResponse(Call<DistributorInvoiceListResponse> Call, Response<DistributorInvoiceListResponse> Response) {
                hideProgress();
                if (Response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    // Expired session: refresh the token and ask the user to try again
                    try {
                        AuthHelper.refreshToken(context);
                        showAlert(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } catch (Exception e) {
                        e.printStackTrace();
                        showAlertText(R.string.dialog_title_error, e.getMessage());
                    }
                    return;
                }
                if (Response.isSuccessful() || Response.body() != null) {
                    showDistributorInvoices(Response.body());
                    return;
                }
                try {
                    String json = Response.errorBody().string();
                    ObjectMapper objectMapper = new ObjectMapper();
                    DistributorInvoiceListResponse data = objectMapper.readValue(json, DistributorInvoiceListResponse.class);
                    showDistributorInvoices(data);
                }catch(Exception e){
                    e.printStackTrace();
                    showAlertText(R.string.dialog_title_error, e.getMessage());
                }
            }
        });
    }

    /**
     * Called from onRefreshResult, so every refresh and every returned filter sends a new request
     * of the chosen kind.
     */
    private void loadInvoices() {
        if(isPrimary){
            loadDistributorInvoices();
        }else {
            loadCustomerInvoices();
        }
    }

    @Override
    protected void initContent() {
        setContentView(R.layout.activity_invoice_list);
    }

    @Override
    protected void onListItemClicked(int position) {
        // IS_PRIMARY is forwarded so the details screen knows which DTO type it receives; request
        // code 1005.
        Intent intent = new Intent(this, InvoiceDetailsActivity.class);
        intent.putExtra("IS_PRIMARY", isPrimary);
        // The position refers to the adapter, so after a search it maps to the filtered row rather
        // than the full invoices list.
        intent.putExtra("INVOICE_DETAILS_KEY", adapter.getItem(position));
        startActivityForResult(intent, 1005);
    }

    @Override
    protected void onSearchTextChanged(String searchString) {
        if(adapter != null){
            // Android's Filter runs on a worker thread and publishes its results later, so the
            // list updates a moment after the text changes.
            adapter.getFilter().filter(searchString);
        }
    }

    @Override
    protected void loadItems() {
        // A new adapter is built on every load, so any earlier search narrowing is not carried
        // over to the fresh list.
        adapter = new InvoiceAdapter(this, invoices);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onFilterClicked() {
        Intent i = new Intent(this, InvoiceListFilterActivity.class);
        // Request code 1001; the result comes back through onFilterResult.
        startActivityForResult(i, 1001);
    }

    @Override
    protected void onFilterResult(Bundle data) {
        if (data != null) {
            // A missing FILTER_DETAILS becomes an empty Plan, so filter is never null afterwards,
            // and the default dates from initContext are dropped.
            filter = (Plan) data.getSerializable("FILTER_DETAILS");
            if (filter == null) filter = new Plan();
            // Reloads at once, so the new filter takes effect without further user action.
            onRefreshResult();
        }
    }

    @Override
    protected void onSetupViews() {
        super.onSetupViews();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Defaults to distributor invoices when the extra is missing.
            isPrimary = extras.getBoolean("IS_PRIMARY", true);
            type = extras.getString("TYPE");
        }
    }

    @Override
    protected void onRefreshResult() {
        // The base refresh runs first, then the invoices reload with the current filter.
        super.onRefreshResult();
        loadInvoices();
    }

    @Override
    protected void initContext(){
        super.initContext();
        // Keeps a Plan that already exists and only sets its dates, so any other fields in it are
        // kept.
        if(filter == null) filter = new Plan();
        // Default date range: last two weeks, or last week for invoices waiting for delivery
        int days = -14;
        if(CollectionUtils.isEqual(type, "INVOICE_WAITING_FOR_DELIVERY")){
            InvoiceStatus.CREATED_AND_PARTIALLY_DELIVERED.name();
            days = -7;
        }
        Calendar cal = Calendar.getInstance();
        // Calendar.add on DAY_OF_MONTH carries across month and year boundaries, so on the 3rd of
        // a month, -14 lands 14 days back in the previous month.
        cal.add(Calendar.DAY_OF_MONTH, days);
        filter.setStartDate(cal);
        // A separate Calendar instance is used so the end date and the shifted start date don't
        // share one object.
        Calendar calEnd = Calendar.getInstance();
        filter.setEndDate(calEnd);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }
}
