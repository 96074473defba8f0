/*
 * Sends an approve or reject decision for one prescription and reports the decision back once the
 * server confirms it. approvePrescription remembers the flag, builds an ApproveDTO, shows
 * progress, tracks the call and enqueues it. onApproved checks the response's success flag and
 * echoes the remembered flag to the listener. Any failure yields an ErrorResult tagged with
 * requestCode.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.PrescriptionApi;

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

public class PrescriptionApprover extends BaseListPresenter {

    /**
     * Class-name hash identifying this approver's results to a shared listener.
     */
    public static Integer requestCode = PrescriptionApprover.class.getName().hashCode();

    /**
     * Holds the flag from the latest approvePrescription call. onApproved reads it when a response
     * arrives, so the listener receives the flag that was sent, not a value from the server.
     */
    private Boolean approved;

    public PrescriptionApprover(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A body whose success flag is false counts as a failure labeled "Details". Like a missing
     * body or data, it ends in an error dialog and an ErrorResult.
     */
    private void onApproved(BaseApproveResponse response) {
        try {
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (!data.getSuccess()) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(approved, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void approvePrescription(Long id, Boolean approved) {
        // Stored before the request starts so the success path can report it later.
        this.approved = approved;
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Build Approve DTO
        ApproveDTO dto = new ApproveDTO();
        // The same id and flag go into the request body that the server confirms.
        dto.setId(id);
        dto.setIsApproved(approved);
        // Approve Prescription
        Call<BaseApproveResponse> apiCall = apiClient.create(PrescriptionApi.class).approvePrescription(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<BaseApproveResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // A transport failure skips the success check and reports an ErrorResult
                        // directly.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseApproveResponse> response) {
                        dismissProgress();
                        onApproved(response.body());
                    }
                }
        );
    }
}
