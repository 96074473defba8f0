/*
 * Fetches one page of the current user's VeldeTro usage report, which gives per product the
 * amounts allocated, used and remaining, optionally for a single month and year. It passes the
 * whole response data to a ResultListener. loadNextPage combines page, pageSize, the stored user
 * id and the filter into search criteria and enqueues the call. The callback dismisses progress,
 * and handleResponse validates the reply before reporting it under requestId. Unlike the
 * allocation loader, it updates no paging state from the reply.
 */
package veldetro;

import android.content.Context;

import app.api.VeldeTroApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.VeldeTroUsageReportResponse;
import com.dalveno.generic.response.VeldeTroUsageReportResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.Calendar;

import app.error.ValidationException;

import app.model2.UsageFilter;

public class VeldeTroUsageReportLoader extends BaseListPresenter {
    public static Integer requestId = VeldeTroUsageReportLoader.class.getName().hashCode();

    /**
     * Optional, set through setFilter before loadNextPage; without it, or without its date, the
     * request carries no month or year.
     */
    private UsageFilter filter;

    private void handleResponse(VeldeTroUsageReportResponse body) {
        try {
            checkResponse(body);
            VeldeTroUsageReportResponseData data = body.getData();
            if(data == null) throw new ValidationException(errorMessage, "Data");
            // Only a null content is rejected; an empty report passes and is delivered.
            if(data.getContent() == null) throw new ValidationException(errorMessage, "Details");
            if(listener != null) {
                // The whole data object is passed on, not just its content list.
                listener.onResult(new Result(data, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
            if(listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public VeldeTroUsageReportLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setFilter(UsageFilter filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Build search criteria
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(Boolean.TRUE);
        // paging
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        // User
        Long userId = UserPrefs.getUserId(context);
        // The user id is read from stored preferences on every call, so it follows the user saved
        // at request time.
        searchCriteria.setUserId(userId);
        String responseFields = "Id,Product(Id,Name,Code,Sample,Gift,PPM),Allocated,Used,Remaining";
        searchCriteria.setResponseFields(responseFields);
        // year, month
        if (filter != null && filter.getDate() != null) {
            // Calendar.MONTH counts from zero, so a December date yields 11 and is sent as month
            // 12.
            searchCriteria.setMonth(filter.getDate().get(Calendar.MONTH) + 1);
            searchCriteria.setYear(filter.getDate().get(Calendar.YEAR));
        }
        VeldeTroApi veldeTroApi = apiClient.create(VeldeTroApi.class);
        final Call<VeldeTroUsageReportResponse> call = veldeTroApi.fetchVeldeTroUsageReport(searchCriteria);
        showProgress();
        trackCall(call);
        // Enqueue
        call.enqueue(new ApiCallback<VeldeTroUsageReportResponse>(context) {

            @Override
            public void onSuccess(Response<VeldeTroUsageReportResponse> body) {
                dismissProgress();
                handleResponse(body.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                // Transport failures bypass handleResponse, so the listener gets an ErrorResult
                // without an alert from this code.
                if(listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }
}
