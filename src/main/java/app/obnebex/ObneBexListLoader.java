/*
 * Fetches the active ObneBex records with one asynchronous call and delivers their list to a
 * ResultListener. loadNextPage prepares the criteria, starts progress, tracks the call and
 * enqueues it. A failed call reports an ErrorResult directly. A completed call passes its body to
 * onDoctorImageTypesLoaded, which checks it and reports either the item list or an ErrorResult,
 * always tagged with requestCode.
 */
package app.obnebex;

import android.content.Context;

import com.dalveno.generic.dto.ObneBexDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ObneBexListResponse;
import com.dalveno.generic.response.ObneBexListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ObneBexApi;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class ObneBexListLoader extends BaseListPresenter {

    /**
     * Derived from the class name's hash, so results from this loader can be told apart from those
     * of other loaders sharing a listener.
     */
    public static Integer requestCode = ObneBexListLoader.class.getName().hashCode();

    public ObneBexListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Validation runs in order: checkResponse, then data, then content. The first failure skips
     * the rest and goes to the catch, where the exception message is shown in a dialog before an
     * ErrorResult is sent.
     */
    private void onDoctorImageTypesLoaded(ObneBexListResponse response) {
        try {
            checkResponse(response);
            ObneBexListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<ObneBexDTO> items = data.getContent();
            if (items == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(items, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    @Override
    public void loadNextPage() {
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Prepare Search Criteria
        SearchCriteriaDTO search = new SearchCriteriaDTO();
        search.setActive(true);
        // Response Fields
        String responseFields = "Id,Name,Required";
        search.setResponseFields(responseFields);
        // Load Item Types
        Call<ObneBexListResponse> apiCall = apiClient
                .create(ObneBexApi.class)
                .getObneBexList(search);
        showProgress();
        // Registered with the base class before enqueueing, so the call is known to it from the
        // moment the request starts.
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<ObneBexListResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Progress is dismissed first, so the indicator is gone before the
                        // listener runs.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<ObneBexListResponse> response) {
                        dismissProgress();
                        onDoctorImageTypesLoaded(response.body());
                    }
                }
        );
    }
}
