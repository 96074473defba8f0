/*
 * Fetches the active tour purposes from the pharma API in a single request and reports them to a
 * ResultListener. loadNextPage builds the criteria, shows progress, registers the call and
 * attaches a callback. Both callback paths dismiss progress before anything else. A successful
 * reply goes through handleResponse, which checks the response, its data and its content list
 * before delivering the list. Every failure reaches the listener as an ErrorResult tagged with
 * this class's requestId.
 */
package soltetor;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SolteTorDTO;
import com.dalveno.generic.response.SolteTorListResponse;
import com.dalveno.generic.response.SolteTorListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.SolteTorService;

import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.network.Result;
import app.network.ApiCallback;
import app.network.ErrorResult;

/**
 * Loads tour purpose list
 */
public class SolteTorLoader extends BaseListPresenter {

    /**
     * Hash of the fully qualified class name, used to tag each Result from this loader.
     */
    public static Integer requestId = SolteTorLoader.class.getName().hashCode();

    public SolteTorLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        // Only active records, and only their Id and Purpose fields. No page number or size is
        // set, so the whole list comes back in one response.
        searchCriteriaDTO.setResponseFields("Id,Purpose");
        Call<SolteTorListResponse> apiCall =
                apiClient.create(SolteTorService.class).getList(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        ApiCallback<SolteTorListResponse> apiCallback = new ApiCallback<SolteTorListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                // A failed call only produces an ErrorResult; no dialog is shown on this path.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<SolteTorListResponse> response) {
                dismissProgress();
                SolteTorListResponse resp = response.body();
                handleResponse(resp);
            }
        };
        apiCall.enqueue(apiCallback);
    }

    private void handleResponse(SolteTorListResponse response) {
        try {
            // Any exception from checkResponse or the null checks below is caught, its message
            // shown in an error dialog, and an ErrorResult sent; a missing content list is
            // reported with the label "Details".
            checkResponse(response);
            SolteTorListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<SolteTorDTO> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }
}
