/*
 * Loads stock records page by page from the pharma API, either for one sales center or totalled
 * across all of them, and reports each page to a ResultListener. Callers configure it through the
 * setters before calling loadNextPage, which reads the inherited page and pageSize to build the
 * criteria. handleStockResponse records in allDataFetched whether the last page has arrived and
 * calls loadNextIfNotLast. It then delivers either the bare list or a CustomPaginatedListResponse,
 * depending on paginated. Failures reach the listener as an ErrorResult under the same tag.
 */
package app.stock;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.StockDTO;
import com.dalveno.generic.response.CustomPaginatedListResponse;
import com.dalveno.generic.response.StockListResponse;
import com.dalveno.generic.response.StockListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.StockApi2;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class ApiEndpoints extends BaseListPresenter {
    public static Integer tag = ApiEndpoints.class.getName().hashCode();

    /**
     * When true, each page is wrapped together with the allDataFetched flag; when false, the raw
     * list is sent.
     */
    boolean paginated;
    /**
     * Set once the last page is seen and never cleared in this class, so an instance reused for a
     * new query keeps reporting all data fetched.
     */
    boolean allDataFetched = false;
    private Long torbeViaId;
    /**
     * Default field selection: product id, name and code plus quantity. setResponseFields replaces
     * this string outright rather than adding to it.
     */
    private String responseFields = "Id,Product(Id,Name,Code),Quantity";

    public ApiEndpoints(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setPaginated(boolean paginated) {
        this.paginated = paginated;
    }

    public void setResponseFields(String responseFields) {
        this.responseFields = responseFields;
    }

    public void setTorbeViaId(Long torbeViaId) {
        this.torbeViaId = torbeViaId;
    }

    @Override
    public void loadNextPage() {
        // creating api client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // preparing post data
        SearchCriteriaDTO data = new SearchCriteriaDTO();
        data.setActive(true);
        data.setPageNumber(page);
        data.setRecordsPerPage(pageSize);
        data.setTorbeViaId(torbeViaId);
        data.setShowAll(false);
        data.setResponseFields(responseFields);

        // creating api
        StockApi2 itemApi = apiClient.create(StockApi2.class);

        // creating api call
        Call<StockListResponse> call = (
                torbeViaId != null
                ? itemApi.listStockOfTorbeVia(data)
                : itemApi.listTotalStockOfAllSalesCenters(data)
        );
        // enabling progress
        showProgress();
        // executing api call
        trackCall(call);
        call.enqueue(new ApiCallback<StockListResponse>(context) {
            @Override
            public void onError(Throwable cause) {
                // hiding progress
                dismissProgress();
                // calling listener
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), tag));
            }

            @Override
            public void onSuccess(Response<StockListResponse> result) {
                // hiding progress
                dismissProgress();
                // handling response
                handleStockResponse(result.body());
            }
        });
    }

    private void handleStockResponse(StockListResponse response) {
        try {
            // general check
            checkResponse(response);
            // extracting data from response
            StockListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");

            Integer pageNumber = data.getPageNumber();
            Integer totalPages = data.getTotalPages();
            if(pageNumber != null && totalPages != null) {
                // Page numbers are compared as zero-based: with totalPages 5, pageNumber 4 marks
                // the last page. The subtraction unboxes both Integers, so this is a numeric
                // comparison. If either value is null, the flag is left as it was.
                if((pageNumber == totalPages - 1) && !allDataFetched)
                    allDataFetched = true;
            }

            List<StockDTO> details = data.getContent();
            if (details == null) throw new ValidationException(errorMessage, "Details");

            // Runs before the listener is notified, and only after the content has passed its null
            // check, so a rejected page never reaches it.
            loadNextIfNotLast(data);

            // calling listener
            if (listener != null) {
                // Paginated callers get the page wrapped with allDataFetched so they can stop
                // asking for more. The flag covers this page and every earlier one.
                if(paginated) {
                    CustomPaginatedListResponse response2 = new CustomPaginatedListResponse();
                    response2.setList(details);
                    response2.setAllDataFetched(allDataFetched);
                    listener.onResult(new Result(response2, tag));
                } else {
                    listener.onResult(new Result(details, tag));
                }
            }
        } catch (Exception ex) {
            // showing details
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            // calling listener
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), tag));
        }
    }
}
