/*
 * Loads the active daily sales targets, optionally for one month, and reports them to the listener
 * tagged with requestId. Any failure reaches the listener as an ErrorResult under the same tag.
 */
package category;

import android.content.Context;

import com.dalveno.generic.dto.DailySalesTargetDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DailySalesTargetListResponse;
import com.dalveno.generic.response.DailySalesTargetListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Calendar;
import java.util.List;

import app.api.DailySalesTargetService;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class CategorySalesTargetLoader extends BaseListPresenter {

    public static Integer requestId = CategorySalesTargetLoader.class.getName().hashCode();

    private Calendar selectedMonth;

    public CategorySalesTargetLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Read when loadNextPage builds the request; null sends no month or year filter.
     */
    public void setSelectedMonth(Calendar selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        if (selectedMonth != null) {
            // Calendar.MONTH is zero-based; the request takes 1 to 12.
            searchCriteriaDTO.setMonth(selectedMonth.get(Calendar.MONTH) + 1);
            searchCriteriaDTO.setYear(selectedMonth.get(Calendar.YEAR));
        }
        Call<DailySalesTargetListResponse> apiCall =
                apiClient.create(DailySalesTargetService.class).list(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DailySalesTargetListResponse>(context) {
            @Override
            public void onError(Throwable e) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<DailySalesTargetListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }

    private void handleResponse(DailySalesTargetListResponse response) {
        try {
            checkResponse(response);
            DailySalesTargetListResponseData responseData = response.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<DailySalesTargetDTO> content = responseData.getContent();
            if (content == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(content, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
