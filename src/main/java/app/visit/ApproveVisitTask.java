/*
 * Sends an approve or disapprove decision for one visit and reports it to a ResultListener.
 * approveVisit records the requested decision and wraps the ID and flag in an
 * ApproveDisapproveDTO. It then shows progress, passes the call to trackCall and enqueues it. On a
 * response, onApproveResponse checks the envelope and the server's success flag, then reports the
 * recorded decision. Failures show an error dialog and report an ErrorResult tagged with
 * requestTag.
 */
package app.visit;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.error.ValidationException;

import app.util2.DialogUtils;

import app.api.VisitApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class ApproveVisitTask extends BaseListPresenter {
    public static Integer requestTag = ApproveVisitTask.class.getName().hashCode();
    /**
     * Holds the decision from the last approveVisit call. The listener receives this value rather
     * than anything from the response, which only says whether the request succeeded. A second
     * call made before the first response arrives overwrites it.
     */
    private Boolean isApproved;

    public ApproveVisitTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onApproveResponse(BaseApproveResponse response) {
        try {
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }

            // A false success flag is handled like a malformed response: it is thrown and ends in
            // the catch block below. For example, approving visit 7 with success false yields an
            // error dialog and an ErrorResult, not the value false.
            Boolean result = data.getSuccess();
            if (!result) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (this.listener != null) {
                this.listener.onResult(new Result(this.isApproved, requestTag));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (this.listener != null) {
                this.listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    public void approveVisit(Long visitId, Boolean isApproved) {
        this.isApproved = isApproved;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(visitId);
        dto.setIsApproved(isApproved);
        VisitApi api = apiClient.create(VisitApi.class);
        Call<BaseApproveResponse> apiCall = api.approve(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
            new ApiCallback<BaseApproveResponse>(context) {
                @Override
                public void onError(Throwable t) {
                    // Call-level errors skip the dialog in this class and go straight to the
                    // listener as an ErrorResult.
                    dismissProgress();
                    if (ApproveVisitTask.this.listener != null) {
                        ApproveVisitTask.this.listener.onResult(new Result(new ErrorResult(), requestTag));
                    }
                }

                @Override
                public void onSuccess(Response<BaseApproveResponse> response) {
                    dismissProgress();
                    onApproveResponse(response.body());
                }
            }
        );
    }
}
