/*
 * Requests one page of the current user's active allocations in pending approval status from the
 * VeldeTro API, optionally limited to a month and year. It passes the whole response data to a
 * ResultListener. loadNextPage builds the criteria from page, pageSize, the stored user id and the
 * filter, then enqueues the call. handleResponse validates the reply, calls updatePaging with it
 * and reports it under requestId. setFilter has to run before loadNextPage for a month and year to
 * be sent.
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
import com.dalveno.generic.response.VeldeTroAllocationListResponse;
import com.dalveno.generic.response.VeldeTroAllocationListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.Calendar;

import app.error.ValidationException;

import enums.ApprovalStatus;

import app.model2.AllocationFilter;

public class VeldeTroAllocationLoader extends BaseListPresenter {
    public static Integer requestId = VeldeTroAllocationLoader.class.getName().hashCode();

    /**
     * Optional; when it or its calendar is null, no month or year is sent.
     */
    private AllocationFilter filter;

    private void handleResponse(VeldeTroAllocationListResponse body) {
        try {
            checkResponse(body);
            VeldeTroAllocationListResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // The content check runs before updatePaging, so a reply without a list never reaches
            // paging state.
            if (data.getContent() == null) throw new ValidationException(errorMessage, "List");
            updatePaging(data);
            if (listener != null) {
                // The listener gets the full data object rather than only its content list.
                listener.onResult(new Result(data, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showAlert(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public VeldeTroAllocationLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setFilter(AllocationFilter filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Build search criteria
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(Boolean.TRUE);
        // User
        Long userId = UserPrefs.getUserId(context);
        searchCriteria.setUserId(userId);
        // Only allocations in PENDING approval status are requested, sent as the status's name.
        searchCriteria.setApproveFilter(ApprovalStatus.PENDING.getName());
        //  paging
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        String responseFields = "Id,Product(Id,Name,Code,Sample,Gift,PPM),Quantity";
        searchCriteria.setResponseFields(responseFields);
        // year, month
        if (filter != null && filter.getCalendar() != null) {
            // Calendar.MONTH counts from zero while the request uses 1 to 12, so a March date
            // gives 2 and is sent as 3.
            searchCriteria.setMonth(filter.getCalendar().get(Calendar.MONTH) + 1);
            searchCriteria.setYear(filter.getCalendar().get(Calendar.YEAR));
        }
        VeldeTroApi VeldeTroApi = apiClient.create(VeldeTroApi.class);
        final Call<VeldeTroAllocationListResponse> call = VeldeTroApi.listVeldeTroAllocations(searchCriteria);
        showProgress();
        trackCall(call);
        // Enqueue
        call.enqueue(new ApiCallback<VeldeTroAllocationListResponse>(context) {

            @Override
            public void onSuccess(Response<VeldeTroAllocationListResponse> body) {
                dismissProgress();
                handleResponse(body.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                // Transport failures skip handleResponse, so updatePaging is not called and no
                // alert comes from this code; the listener only gets an ErrorResult.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }
}
