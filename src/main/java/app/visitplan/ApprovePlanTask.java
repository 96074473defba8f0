/*
 * Sends an approval request for a doctor visit plan and reports the caller's approve flag back
 * when the server confirms. approvePlan stores the flag, then shows progress, tracks and enqueues
 * the call. The callback dismisses progress and either reports an ErrorResult or passes the body
 * to handleResponse. handleResponse requires data to be present and its success flag to be true,
 * and reports the stored flag on success.
 */
package app.visitplan;

import android.content.Context;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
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

import app.api.DoctorVisitPlanApi;

import app.util2.DialogUtils;

import app.error.ValidationException;

public class ApprovePlanTask extends BaseListPresenter {
    public static Integer requestCode = ApprovePlanTask.class.getName().hashCode();

    /**
     * Holds the flag from the latest approvePlan call, and handleResponse reads it back when a
     * response arrives.
     */
    private Boolean approved;

    public ApprovePlanTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void approvePlan(ApprovePlanDTO dto, Boolean approved) {
        // The flag is stored before the request is sent, because the response does not carry it
        // and handleResponse needs it to build the Result.
        this.approved = approved;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Only the DTO goes to the server; the approved argument is never sent by this class, so
        // the DTO has to describe the decision itself.
        Call<BaseApproveResponse> apiCall = apiClient.create(DoctorVisitPlanApi.class).approve(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseApproveResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> response) {
                dismissProgress();
                BaseApproveResponse body = response.body();
                handleResponse(body);
            }
        });
    }

    private void handleResponse(BaseApproveResponse body) {
        try {
            checkResponse(body);
            BaseApproveResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            boolean isSuccess = data.getSuccess();
            // A response with success false is treated like a malformed one: the user sees the
            // error dialog and the listener gets an ErrorResult.
            if (!isSuccess) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                // The listener gets back the Boolean passed to approvePlan, for example false for
                // a rejection, which lets one listener handle approve and reject the same way.
                listener.onResult(new Result(approved, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
