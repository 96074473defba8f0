/*
 * Sends an approve or disapprove decision for one attendance record and reports whether the server
 * accepted it. approveAttendance stores the flag, wraps the id and the flag in an
 * ApproveDisapproveDTO, shows progress, then tracks and enqueues the call. handleApproveResponse
 * checks the reply and hands the stored flag to the listener. Each outcome reaches the listener as
 * a Result tagged with requestCode.
 */
package attendance;

import android.content.Context;

import app.api.AttendanceApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

public class ApproveAttendance extends BaseListPresenter {

    //region VARIABLES/CONSTANTS

    public static Integer requestCode = ApproveAttendance.class.getName().hashCode();
    /**
     * Holds the flag from the latest approveAttendance call so the asynchronous handler can echo
     * it back. A second call made before the first reply arrives replaces it.
     */
    private Boolean approved;

    //endregion

    //region CONSTRUCTORS

    public ApproveAttendance(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    //endregion

    //region PUBLIC METHODS

    public void approveAttendance(Long id, Boolean approved) {
        this.approved = approved;
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(id);
        dto.setIsApproved(approved);
        Call<BaseApproveResponse> call = client.create(AttendanceApi.class).approveAttendance(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseApproveResponse>(context) {
            // Network failures report an ErrorResult without showing a dialog.
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> response) {
                dismissProgress();
                BaseApproveResponse approveResponse = response.body();
                handleApproveResponse(approveResponse);
            }
        });
    }

    //endregion

    //region PRIVATE METHODS

    private void handleApproveResponse(BaseApproveResponse response) {
        try {
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // A data block that reports no success counts as a failure under the "Details" label,
            // just as missing data counts as one under "Data".
            if (!data.getSuccess())
                throw new ValidationException(errorMessage, "Details");
            // The Result holds the flag that was requested rather than a value read from the
            // reply; for example, it is false after a disapproval.
            if (listener != null) listener.onResult(new Result(approved, requestCode));
        } catch (Exception ex) {
            // Reached by any exception in the try, including one from checkResponse. The dialog
            // shows the exception's message, and then the ErrorResult is sent.
            DialogUtils.showDialog(
                    context,
                    R.string.dialog_title_error,
                    ex.getMessage()
            );
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    //endregion

}
