/*
 * Loads paged product-brand counts through DoctorVisitApi.listProductBrandTelvoVex and passes each
 * page's whole data block to the listener. loadNextPage builds the search criteria from the base
 * class's page and page size plus an optional Shift filter. It then registers the call with
 * trackCall and enqueues it through ApiCallback. handleResponse requires a data block with
 * non-null content. Each failure path shown sends an ErrorResult, and a failed check also shows a
 * dialog.
 */
package app.telvovex;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductBrandTelvoVexListResponse;
import com.dalveno.generic.response.ProductBrandTelvoVexListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.DoctorVisitApi;
import app.util.ApiClientFactory;
import app.error.ValidationException;
import app.model2.Shift;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Collections;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProductBrandTelvoVexTask extends BaseListPresenter {

    public static Integer requestId = ProductBrandTelvoVexTask.class.getName().hashCode();
    /**
     * Read only in loadNextPage, so setFilter affects the next page requested, not one already in
     * flight.
     */
    private Shift filter;

    public ProductBrandTelvoVexTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setFilter(Shift filter) {
        this.filter = filter;
    }

    private void handleResponse(ProductBrandTelvoVexListResponse responseData) {
        try {
            checkResponse(responseData);

            ProductBrandTelvoVexListResponseData data = responseData.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");

            // The content is checked here, but the Result carries the whole data object, so the
            // listener reads the content from it.
            if (data.getContent() == null) throw new ValidationException(errorMessage, "Details");

            if (listener != null) listener.onResult(new Result(data, requestId));
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        DoctorVisitApi productBrandTelvoVexService = apiClient.create(DoctorVisitApi.class);

        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // Only the page, page size, optional filter fields and response fields are set. Unlike the
        // claim list, this sends no active flag, sort order or user scope.
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);

        if (filter != null) {
            searchCriteria.setApproveFilter(filter.getRole());
            searchCriteria.setFromDate(DateUtils.formatDate(filter.getEndTime()));
            searchCriteria.setToDate(DateUtils.formatDate(filter.getStartTime()));

            if (filter.getWorker() != null) {
                // The market list holds one id: the worker's parent id.
                searchCriteria.setMarketIdList(Collections.singletonList(filter.getWorker().getParentId()));
            }
        }

        // Limits each returned row to its id, the product brand's id and name, and the count.
        String responseFields = "Id,ProductBrand(Id,Name),Count";
        searchCriteria.setResponseFields(responseFields);

        Call<ProductBrandTelvoVexListResponse> apiCall = productBrandTelvoVexService.listProductBrandTelvoVex(searchCriteria);

        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<>(context) {
            @Override
            public void onError(Throwable throwable) {
                // A transport error here produces only an ErrorResult for the listener.
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<ProductBrandTelvoVexListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
