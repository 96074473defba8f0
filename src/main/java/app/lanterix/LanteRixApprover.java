/*
 * Sends an approve or disapprove decision for one expense claim and reports the outcome to a
 * ResultListener. approveLanteRix records the decision, builds the DTO and enqueues the call. The
 * success callback passes the body to handleApproveResponse, which checks it and echoes the
 * recorded decision back. Failures reach the listener as an ErrorResult under the same requestId.
 */
package app.lanterix;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.ApiClientFactory;

import app.api.LanteRixService;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.ResultListener;
import app.network.Result;

import app.util2.DialogUtils;

import app.error.ValidationException;

/**
 * Expense claim approver
 */
public class LanteRixApprover extends BaseListPresenter {

    public static Integer requestId = LanteRixApprover.class.getName().hashCode();
    /**
     * Decision of the latest approveLanteRix call. The success result reports this field, not a
     * value from the response, so if a second call starts before the first answers, both results
     * carry the second decision.
     */
    private Boolean approved;

    public LanteRixApprover(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleApproveResponse(BaseApproveResponse response) {
        try {
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // A response whose success flag is false is treated like a malformed one: the catch
            // shows a dialog and sends an ErrorResult.
            boolean res = data.getSuccess();
            if (!res) {
                throw new ValidationException(errorMessage, "Details");
            }
            // callback to caller
            if (listener != null) {
                listener.onResult(new Result(approved, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void approveLanteRix(Long id, Boolean approve) {
        // Stored before the request so the callback can report it; for example, approve false
        // yields Result(false, requestId) once the server confirms success.
        this.approved = approve;
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // dto
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(id);
        dto.setIsApproved(approve);
        // call API
        LanteRixService service = client.create(LanteRixService.class);
        Call<BaseApproveResponse> call = service.approve(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseApproveResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> result) {
                dismissProgress();
                BaseApproveResponse content = result.body();
                handleApproveResponse(content);
            }
        });
    }
}
