/*
 * Loads market product sales targets for the current year and one selected quarter from the pharma
 * API. It hands the list, or an ErrorResult, to the listener tagged with requestId. loadNextPage
 * builds the criteria and queues the call, and on success handleResponse validates the body. Set
 * the quarter before calling loadNextPage, since the criteria are built at call time.
 */
package app.sales;

import android.content.Context;

import com.dalveno.generic.dto.MarketProductTargetInQuarterDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.MarketProductSalesTargetListOfQuarterResponse;
import com.dalveno.generic.response.MarketProductSalesTargetListOfQuarterResponseData;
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

import enums.Quarter;

public class MarketQuarterTargetLoader extends BaseListPresenter {
    /**
     * Hash of the class name, the same for every instance, so a listener that receives results
     * from several loaders can tell this one's apart.
     */
    public static Integer requestId = MarketQuarterTargetLoader.class.getName().hashCode();
    /**
     * Quarter value, resolved through Quarter.findByValue; null means no quarter.
     */
    private Integer selectedQuarter;

    public MarketQuarterTargetLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setSelectedQuarter(Integer selectedQuarter) {
        this.selectedQuarter = selectedQuarter;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        // The year always comes from the device's current date, whatever quarter is chosen.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int fromMonth = 0;
        int toMonth = 0;
        // A null field, or a value that findByValue does not resolve, leaves both months at 0.
        Quarter selectedQuarter = this.selectedQuarter != null ? Quarter.findByValue(this.selectedQuarter) : null;
        if(selectedQuarter != null){
            fromMonth = selectedQuarter.getMonth();
            // The range spans three months starting at the quarter's month; for example, a start
            // month of 4 gives 4 to 6.
            toMonth = fromMonth + 2;
        }
        searchCriteriaDTO.setFromMonth(fromMonth);
        searchCriteriaDTO.setToMonth(toMonth);
        searchCriteriaDTO.setYear(year);
        MarketProductSalesTargetApi service = apiClient.create(MarketProductSalesTargetApi.class);
        Call<MarketProductSalesTargetListOfQuarterResponse> apiCall = service.listMarketProductSalesTargetsOfQuarter(searchCriteriaDTO);
        // Progress shows before the call is queued, and both callbacks dismiss it.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<MarketProductSalesTargetListOfQuarterResponse>(context) {
            @Override
            public void onError(Throwable e) {
                // Failures of the call itself report an ErrorResult without the error dialog shown
                // for bad responses.
                dismissProgress();
                if(listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<MarketProductSalesTargetListOfQuarterResponse> response) {
                dismissProgress();
                // A null body also ends in handleResponse's catch block, so the listener still
                // gets an ErrorResult.
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(MarketProductSalesTargetListOfQuarterResponse response) {

        try {
            checkResponse(response);
            // Get content
            MarketProductSalesTargetListOfQuarterResponseData responseData = response.getData();
            if(responseData == null){
                // Missing data or content is raised as a ValidationException with the inherited
                // errorMessage and a label naming the missing part.
                throw new ValidationException(errorMessage, "Data");
            }
            List<MarketProductTargetInQuarterDTO>  content = responseData.getContent();
            if(content == null){
                throw new ValidationException(errorMessage, "Details");
            }

            if(listener != null) {
                listener.onResult(new Result(content, requestId));
            }
        } catch (Exception e) {
            // Each failure shows a dialog with the exception message and still reports an
            // ErrorResult, so the listener gets one result for each response.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if(listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
