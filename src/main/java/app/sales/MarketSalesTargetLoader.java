/*
 * Loads market product sales targets for one selected month from the pharma API. It asks only for
 * ids, market, product, and the target and achieved amounts and quantities. loadNextPage queues
 * the call, success goes through handleResponse's checks, and the listener gets the content list
 * or an ErrorResult under requestId.
 */
package app.sales;

import android.content.Context;

import com.dalveno.generic.dto.MarketProductSalesTargetDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.MarketProductSalesTargetListResponse;
import com.dalveno.generic.response.MarketProductSalesTargetListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.MarketProductSalesTargetApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class MarketSalesTargetLoader extends BaseListPresenter {
    /**
     * Class-name hash shared by all instances, so listeners can tell these results apart from
     * other loaders' results.
     */
    public static Integer requestId = MarketSalesTargetLoader.class.getName().hashCode();

    /**
     * Read when loadNextPage builds the criteria, so set it first.
     */
    private Calendar selectedMonth;

    public MarketSalesTargetLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setSelectedMonth(Calendar selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        if(selectedMonth != null) {
            // Calendar.MONTH is zero-based, so one is added: a March date gives 2 + 1 = 3. Without
            // a selected month, neither month nor year is sent.
            searchCriteriaDTO.setMonth(selectedMonth.get(Calendar.MONTH) + 1);
            searchCriteriaDTO.setYear(selectedMonth.get(Calendar.YEAR));
        }
        // Limits the response to these fields, with market and product reduced to their id and
        // name.
        searchCriteriaDTO.setResponseFields("Id,Market(Id,Name),Product(Id,Name),TargetAmount,AchievedAmount,TargetQuantity,AchievedQuantity");
        MarketProductSalesTargetApi service = apiClient.create(MarketProductSalesTargetApi.class);
        Call<MarketProductSalesTargetListResponse> apiCall = service.listMarketProductSalesTargets(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<MarketProductSalesTargetListResponse>(context) {
            @Override
            public void onError(Throwable e) {
                // Call failures skip the error dialog and only report an ErrorResult.
                dismissProgress();
                if(listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<MarketProductSalesTargetListResponse> response) {
                dismissProgress();
                // A null body is also caught in handleResponse, ending in an ErrorResult.
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(MarketProductSalesTargetListResponse response) {

        try {
            checkResponse(response);
            // Get content
            MarketProductSalesTargetListResponseData responseData = response.getData();
            if(responseData == null){
                // Carries the inherited errorMessage plus a label naming the missing part.
                throw new ValidationException(errorMessage, "Data");
            }
            List<MarketProductSalesTargetDTO>  content = responseData.getContent();
            if(content == null){
                throw new ValidationException(errorMessage, "Details");
            }

            if(listener != null) {
                listener.onResult(new Result(content, requestId));
            }
        } catch (Exception e) {
            // Shows the error dialog, then reports an ErrorResult, so the listener gets one result
            // for each response.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if(listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
