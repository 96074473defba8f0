/*
 * Sends an approve or reject decision for one record id to PelreRaService.approve and reports the
 * decision back. approve stores the flag, builds the DTO and enqueues the call through
 * ApiCallback. handleResponse checks the success flag in the reply; if it holds, the stored flag
 * is sent as the Result. Each failure path shown sends an ErrorResult, and a failed check also
 * shows a dialog.
 */
package app.dorvira;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.PelreRaService;
import app.util.ApiClientFactory;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PelreRaApprovalTask extends BaseListPresenter {

    public static Integer requestId = PelreRaApprovalTask.class.getName().hashCode();
    /**
     * Held until the reply arrives, so the Result reports the decision that was sent rather than a
     * value read back from the server.
     */
    private Boolean approved;

    public PelreRaApprovalTask(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    private void handleResponse(BaseApproveResponse responseData) {
        try {
            checkResponse(responseData);

            BaseApproveResponseData data = responseData.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");

            // A false flag throws into the catch. A null flag also ends in the catch, because the
            // negation unboxes it and throws.
            Boolean flag = data.getSuccess();
            if (!flag) throw new ValidationException(errorMessage, "Details");

            // On success the Result carries the Boolean decision, not the record id; for example,
            // approve(id, false) yields false.
            if (listener != null) listener.onResult(new Result(approved, requestId));
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    public void approve(Long id, Boolean approved) {
        this.approved = approved;

        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        PelreRaService pelreRaService = apiClient.create(PelreRaService.class);

        ApproveDisapproveDTO pelreRaApprovalDTO = new ApproveDisapproveDTO();
        pelreRaApprovalDTO.setId(id);
        pelreRaApprovalDTO.setIsApproved(approved);

        Call<BaseApproveResponse> apiCall = pelreRaService.approve(pelreRaApprovalDTO);

        showProgress();
        // The call is registered before it is enqueued, so it is tracked before either callback
        // can run.
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<>(context) {
            @Override
            public void onSuccess(Response<BaseApproveResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }

            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }
}
