/*
 * Loads one page of order totals grouped by chemist and hands the response data to the listener
 * under messageId. setFilter stores optional criteria, and loadNextPage copies them into a
 * SearchCriteriaDTO along with the inherited page and pageSize. The filter must therefore be set
 * before the page is requested for it to take effect. The call is shown with progress, registered
 * through trackCall and enqueued. Its callback dismisses progress and then either reports an
 * ErrorResult or validates the body in handleResponse, which forwards the data or shows an error
 * dialog and reports an ErrorResult.
 */
package order;

import android.content.Context;

import app.api.OrderApi;
import app.error.ValidationException;
import app.model2.SearchFilter2;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.OrderSummaryByChemistResponse;
import com.dalveno.generic.response.OrderSummaryByChemistResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import java.util.Collections;

public class OrderChemistSummaryLoader extends BaseListPresenter {

    /**
     * Tag on every Result from this loader, taken from the class name's hash.
     */
    public static Integer messageId = OrderChemistSummaryLoader.class.getName().hashCode();

    /**
     * Optional; while it is null, only paging and the response field list are sent.
     */
    private SearchFilter2 filter;

    public OrderChemistSummaryLoader(Context a_context, ResultListener a_listener) {
        super(a_context, a_listener);
    }

    public void setFilter(SearchFilter2 filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setPageNumber(page);
        criteria.setRecordsPerPage(pageSize);
        if(filter != null) {
            criteria.setApproveFilter(filter.getQuery());
            criteria.setFromDate(DateUtils.formatDate(filter.getFromDate()));
            criteria.setToDate(DateUtils.formatDate(filter.getToDate()));
            // Only one market can be chosen, so its id is wrapped in a one-element list; for a
            // market with id 7 the criteria carry [7].
            if(filter.getStatus() != null) {
                criteria.setMarketIdList(Collections.singletonList(filter.getStatus().getParentId()));
            }
        }
        // Lists the fields each summary row needs: id, chemist id and name, order count and order
        // amount.
        criteria.setResponseFields("Id,Chemist(Id,Name),OrderCount,OrderAmount");
        Call<OrderSummaryByChemistResponse> call =client.create(OrderApi.class).listOrderSummaryByChemist(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<OrderSummaryByChemistResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if(listener != null) {
                    listener.onResult(new Result(new ErrorResult(), messageId));
                }
            }

            @Override
            public void onSuccess(Response<OrderSummaryByChemistResponse> response) {
                dismissProgress();
                OrderSummaryByChemistResponse res = response.body();
                handleResponse(res);
            }
        });
    }

    private void handleResponse(OrderSummaryByChemistResponse response) {
        try {
            checkResponse(response);
            OrderSummaryByChemistResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (data.getContent() == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // return the result to the caller
            if (listener != null) {
                // The whole data object is passed on, not only its content list, once the content
                // is known to be non-null.
                listener.onResult(new Result(data, messageId));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error,
                    ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), messageId));
            }
        }
    }
}
