/*
 * Submits an approve or disapprove decision for one user leave to UserLeaveApi and reports the
 * outcome to a ResultListener. approveUserLeave first stores the requested status in approved. It
 * then sends an ApproveDisapproveDTO with the id and status while progress is shown and the
 * request is tracked. When the server reports success, handleApproveResponse returns that stored
 * status as the result; any failure becomes an ErrorResult tagged with the same classId.
 */
package app.leave;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.UserLeaveApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class LeaveApprovalSubmitter extends BaseListPresenter {

    public static Integer classId = LeaveApprovalSubmitter.class.getName().hashCode();
    /**
     * Holds the status from the most recent approveUserLeave call and is read when its response
     * arrives. If a second call is made before the first one answers, it overwrites this value,
     * and both responses then report the later status.
     */
    private Boolean approved;

    public LeaveApprovalSubmitter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleApproveResponse(BaseApproveResponse response) {
        Result result;
        try {
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            boolean success = data.getSuccess();
            // A response whose success flag is false is raised as a ValidationException, so a
            // rejected decision never reaches the listener as approved or disapproved.
            if (!success) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                // Example: a successful approveUserLeave(12L, false) delivers Result(false,
                // classId), not any of the server's data.
                result = new Result(approved, classId);
                listener.onResult(result);
            }
        } catch (Exception e) {
            String msg = e.getMessage();
            DialogUtils.showError(context, R.string.dialog_title_error, msg);
            if (listener != null) {
                result = new Result(new ErrorResult(), classId);
                listener.onResult(result);
            }
        }
    }

    public void approveUserLeave(Long userLeaveId, Boolean approvalStatus) {
        this.approved = approvalStatus;

        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        final Context thisContext = this.context;

        ApproveDisapproveDTO approveDTO = new ApproveDisapproveDTO();
        approveDTO.setId(userLeaveId);
        approveDTO.setIsApproved(approvalStatus);

        final Call<BaseApproveResponse> call = apiClient.create(UserLeaveApi.class).approveUserLeave(approveDTO);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseApproveResponse>(thisContext) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), classId));
                }
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> r) {
                dismissProgress();
                handleApproveResponse(r.body());
            }
        });
    }
}
