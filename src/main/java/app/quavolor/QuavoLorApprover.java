/*
 * Sends an approve or reject decision for one Rx survey and reports which decision was applied.
 * approveQuavoLor remembers the flag, wraps the id and flag in an ApproveDTO and enqueues
 * service.approve. On success, handleApproveResponse requires a data block with its success flag
 * set, then echoes the remembered flag to the listener. Every other outcome yields an ErrorResult
 * tagged with requestId.
 */
package app.quavolor;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.QuavoLorService;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

public class QuavoLorApprover extends BaseListPresenter {
    /**
     * Class-name hash that tags every Result from this presenter.
     */
    public static Integer requestId = QuavoLorApprover.class.getName().hashCode();
    /**
     * Set at the start of each approveQuavoLor call and read when its response arrives, so
     * overlapping calls report the flag of the latest call.
     */
    private Boolean approved;

    public QuavoLorApprover(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleApproveResponse(BaseApproveResponse response) {
        try {
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }

            // A response whose success flag is false counts as a failure: it is shown in the
            // dialog and reported as an ErrorResult.
            if (!data.getSuccess()) {
                throw new ValidationException(errorMessage, "Details");
            }

            if (listener != null) {
                // The Result carries the Boolean that was sent, for example false after a
                // rejection, rather than anything read from the response.
                listener.onResult(new Result(approved, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(
                    this.context,
                    R.string.dialog_title_error,
                    ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    /**
     * Unlike the other survey presenters there is no null check: the id and flag go into the DTO
     * as given.
     */
    public void approveQuavoLor(Long quavoLorId, Boolean approved) {
        this.approved = approved;
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        ApproveDTO approveDTO = new ApproveDTO();
        approveDTO.setId(quavoLorId);
        approveDTO.setIsApproved(approved);
        QuavoLorService service = client.create(QuavoLorService.class);
        Call<BaseApproveResponse> call = service.approve(approveDTO);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseApproveResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Transport errors dismiss progress and send an ErrorResult without a dialog.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> response) {
                dismissProgress();
                handleApproveResponse(response.body());
            }
        });
    }
}
