/*
 * Submits a doctor visit plan to the manage endpoint and reports whether the server accepted it.
 * submitVisitPlan builds the client, shows progress, tracks and enqueues the call. The callback
 * dismisses progress and either reports an ErrorResult or passes the body to handleResponse.
 * handleResponse requires data to be present and its success flag to be true. Any rejection shows
 * an error dialog and sends an ErrorResult to the listener.
 */
package app.visitplan;

import android.content.Context;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.BaseSuccessResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.util.ApiClientFactory;

import app.api.DoctorVisitPlanApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.error.ValidationException;

public class DoctorVisitPlanSaveTask extends BaseListPresenter {
    /**
     * The hash of the class name lets a listener shared with other tasks recognise this task's
     * results.
     */
    public static Integer requestCode = DoctorVisitPlanSaveTask.class.getName().hashCode();

    public DoctorVisitPlanSaveTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void submitVisitPlan(DoctorVisitPlanDTO dto) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // The whole DTO goes to the manage endpoint, and the response is expected to carry only a
        // success flag.
        Call<BaseSuccessResponse> apiCall = apiClient.create(DoctorVisitPlanApi.class).manage(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseSuccessResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseSuccessResponse> response) {
                dismissProgress();
                BaseSuccessResponse body = response.body();
                // A null body ends up in the catch of handleResponse, because either checkResponse
                // or the getData call throws.
                handleResponse(body);
            }
        });
    }

    private void handleResponse(BaseSuccessResponse body) {
        try {
            checkResponse(body);
            BaseSuccessResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            boolean isSuccess = data.getSuccess();
            // A false success flag is reported the same way as missing data, with the error dialog
            // and an ErrorResult rather than a false value.
            if (!isSuccess) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                // Because false has already thrown, the value reported here is always Boolean
                // true, so the listener only needs to tell an ErrorResult from a success.
                listener.onResult(new Result(isSuccess, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
