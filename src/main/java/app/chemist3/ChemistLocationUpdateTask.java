/*
 * Sends a chemist location update and reports the id the server gives back. saveLocation builds an
 * API client, shows progress, registers the call with trackCall and enqueues it. The callback
 * dismisses progress first, then either reports an ErrorResult on failure or hands the body to
 * handleResponse. handleResponse turns any gap in the body into a ValidationException, so every
 * bad outcome ends in the same catch block. Every listener call is tagged with requestCode.
 */
package app.chemist3;

import android.content.Context;

import com.dalveno.generic.dto.ChemistLocationUpdateRequest;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.ApiClientFactory;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.api.ChemistApi;

import app.error.ValidationException;

import app.util2.DialogUtils;

public class ChemistLocationUpdateTask extends BaseListPresenter {
    /**
     * Taken from the hash of the class name, so it is fixed for this class and lets a listener
     * shared by several tasks tell which one produced a Result.
     */
    public static Integer requestCode = ChemistLocationUpdateTask.class.getName().hashCode();

    public ChemistLocationUpdateTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void saveLocation(ChemistLocationUpdateRequest request) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        Call<BaseAddResponse> apiCall = client.create(ChemistApi.class).updateChemistLocation(request);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable error) {
                // Progress is dismissed before the listener runs, so the indicator is already gone
                // when the caller reacts to the failure.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                // A null body still lands in the catch below: either checkResponse throws, or
                // body.getData() throws a NullPointerException, which is an Exception.
                BaseAddResponse body = response.body();
                handleResponse(body);
            }
        });
    }

    private void handleResponse(BaseAddResponse body) {
        try {
            checkResponse(body);
            BaseAddResponseData data = body.getData();
            // A missing data block or a missing id becomes a ValidationException, so it gets the
            // same dialog and ErrorResult as a response rejected by checkResponse.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            Long id = data.getId();
            if (id == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                // On success the listener gets only the Long id, not the response wrapper.
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception e) {
            // The error dialog appears only when a response arrived but failed validation; the
            // onError path above reports an ErrorResult without showing a dialog from this class.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
