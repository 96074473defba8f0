/*
 * Loads active segments from the pharma API client, asking for Id, Name and the ForDoctor,
 * ForChemist and ForProduct flags, and sends the list to a ResultListener tagged with this class's
 * requestId. loadNextPage builds the criteria and enqueues the call. handleResponse validates the
 * body and unwraps data and content, showing an error dialog and reporting an ErrorResult on any
 * exception. Transport errors report an ErrorResult without that dialog.
 */
package app.segment;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SegmentDTO;
import com.dalveno.generic.response.SegmentListResponse;
import com.dalveno.generic.response.SegmentListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.SegmentApi;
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

public class SegmentListPresenter extends BaseListPresenter {
    /**
     * Hash of the class name that marks every Result from this presenter for listeners.
     */
    public static Integer requestId = SegmentListPresenter.class.getName().hashCode();

    public SegmentListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(SegmentListResponse response) {
        try {
            checkResponse(response);
            SegmentListResponseData data = response.getData();
            // Missing data or content becomes a ValidationException naming the part, for example
            // "Details" for a null list, and its message is shown in the dialog.
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<SegmentDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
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
        SegmentApi segmentApi = client.create(SegmentApi.class);
        // Only the active filter and the response-field list are set, so each call repeats the
        // same request with no paging state.
        SearchCriteriaDTO search = new SearchCriteriaDTO();
        search.setActive(true);
        search.setResponseFields("Id,Name,ForDoctor,ForChemist,ForProduct");
        Call<SegmentListResponse> call = segmentApi.getSegmentList(search);
        // Progress is shown before registering and enqueuing. Both callbacks dismiss it before
        // reporting.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SegmentListResponse>(context) {
            @Override
            public void onSuccess(Response<SegmentListResponse> apiResponse) {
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
