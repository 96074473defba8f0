/*
 * Loads one page of order totals grouped by product and hands the response data to the listener
 * under messageId. The request can be narrowed by approval state, date range, market and chemist.
 * setFilter must be called before loadNextPage for its values to reach the request, because the
 * criteria are rebuilt from the stored filter on every call. The callback dismisses progress on
 * both paths, and handleResponse validates the body and forwards the data. Any failure shows an
 * error dialog and sends an ErrorResult with the same messageId.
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
import com.dalveno.generic.response.OrderSummaryByProductResponse;
import com.dalveno.generic.response.OrderSummaryByProductResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import java.util.Collections;

public class OrderProductSummaryLoader extends BaseListPresenter {

    public static Integer messageId = OrderProductSummaryLoader.class.getName().hashCode();

    private SearchFilter2 filter;

    public OrderProductSummaryLoader(Context a_context, ResultListener a_listener) {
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
        // page and pageSize come from BaseListPresenter, so the page requested depends on its
        // state at call time.
        criteria.setRecordsPerPage(pageSize);
        if(filter != null) {
            criteria.setApproveFilter(filter.getQuery());
            // Both dates are sent as text produced by DateUtils.formatDate.
            criteria.setFromDate(DateUtils.formatDate(filter.getFromDate()));
            criteria.setToDate(DateUtils.formatDate(filter.getToDate()));
            if(filter.getStatus() != null) {
                criteria.setMarketIdList(Collections.singletonList(filter.getStatus().getParentId()));
            }
            // The market and chemist filters are checked independently, so when both are set they
            // are sent together in one request.
            if(filter.getMarket() != null) {
                criteria.setChemistId(filter.getMarket().getId());
            }
        }
        // Asks for product id and name with order quantity and amount, instead of the chemist
        // fields used by the chemist summary.
        criteria.setResponseFields("Id,Product(Id,Name),OrderQuantity,OrderAmount");
        Call<OrderSummaryByProductResponse> call =client.create(OrderApi.class).listOrderSummaryByProduct(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<OrderSummaryByProductResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if(listener != null) {
                    listener.onResult(new Result(new ErrorResult(), messageId));
                }
            }

            @Override
            public void onSuccess(Response<OrderSummaryByProductResponse> response) {
                dismissProgress();
                OrderSummaryByProductResponse res = response.body();
                handleResponse(res);
            }
        });
    }

    private void handleResponse(OrderSummaryByProductResponse response) {
        try {
            // A null body either fails checkResponse or throws on getData, and both cases land in
            // the catch.
            checkResponse(response);
            OrderSummaryByProductResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (data.getContent() == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // return the result to the caller
            if (listener != null) {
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
