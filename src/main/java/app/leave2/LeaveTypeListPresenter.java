/*
 * Loads all active leave types, asking only for Id and Name, from the pharma API client and passes
 * the list to a ResultListener tagged with this class's requestId. loadNextPage overrides the base
 * presenter's paging hook, but every call sends the same criteria. Responses pass through
 * checkResponse and null checks in handleResponse. Any exception there shows an error dialog
 * and reports an ErrorResult. A transport error only dismisses progress and reports an
 * ErrorResult.
 */
package app.leave2;

import android.content.Context;

import com.dalveno.generic.dto.LeaveTypeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.LeaveTypeListResponse;
import com.dalveno.generic.response.LeaveTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.LeaveTypeApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class LeaveTypeListPresenter extends BaseListPresenter {
    /**
     * Class-name hash used to tag every Result, so listeners can match results to this request.
     */
    public static Integer requestId = LeaveTypeListPresenter.class.getName().hashCode();

    public LeaveTypeListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(LeaveTypeListResponse response) {
        try {
            // A failed check throws into the catch below, the same path the missing-data checks
            // take.
            checkResponse(response);
            LeaveTypeListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<LeaveTypeDTO> list = data.getContent();
            if (list == null) {
                // A null content list is named "List" in the error, for example "Response
                // [<errorMessage>:List]: null".
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        LeaveTypeApi leaveTypeApi = client.create(LeaveTypeApi.class);
        // The criteria carry only an active filter and a response-field list. No page number is
        // set, so repeated calls fetch the same data.
        SearchCriteriaDTO search = new SearchCriteriaDTO();
        search.setActive(true);
        search.setResponseFields("Id,Name");
        Call<LeaveTypeListResponse> call = leaveTypeApi.getLeaveTypeList(search);
        // Progress appears before the call is registered and enqueued, and both callbacks dismiss
        // it first.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<LeaveTypeListResponse>(context) {
            @Override
            public void onSuccess(Response<LeaveTypeListResponse> apiResponse) {
                dismissProgress();
                handleResponse(apiResponse.body());
            }

            @Override
            public void onError(Throwable th) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }
        });
    }
}
