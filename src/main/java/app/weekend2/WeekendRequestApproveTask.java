package app.weekend2;

import android.content.Context;

import app.api.WeekendApi;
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

import ee.b_2;
import ee.t_2;
import ee.u_2;

import app.error.ValidationException;

import ListHelper.DialogUtils;

/**
 * Sends an approve or disapprove decision for one weekend request. On success the listener
 * receives the decision that was sent, not a value read from the response.
 */
public class WeekendRequestApproveTask extends BaseListPresenter {
    /**
     * Tags this task's results apart from those of other tasks sharing the listener.
     */
    public static Integer requestCode = WeekendRequestApproveTask.class.getName().hashCode();
    /**
     * Holds the decision from the latest approve call so the success result can echo it.
     */
    private Boolean approved;

    // region Constructor
    public WeekendRequestApproveTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onApproveResponse(BaseApproveResponse response) {
        try {
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // A false success flag counts as a failure, just like missing data: an error dialog,
            // then an ErrorResult.
            if (data.getSuccess()) {
                if (listener != null) {
                    listener.onResult(new Result(approved, requestCode));
                }
            } else {
                throw new ValidationException(errorMessage, "Details");
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void approve(Long id, Boolean approved) {
        // Stored before the request goes out so the value is in place when the response arrives.
        this.approved = approved;
        u_2 apiClient = ApiClientFactory.createPharmaApiClient(context);
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(id);
        dto.setIsApproved(approved);
        b_2<BaseApproveResponse> call =
                apiClient.b(WeekendApi.class).approveWeekendRequest(dto);
        showProgress();
        track(call);
        call.D(new ApiCallback<BaseApproveResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(t_2<BaseApproveResponse> response) {
                // Progress is dismissed before the response is checked, so an error dialog never
                // appears under a spinner.
                dismissProgress();
                onApproveResponse(response.a());
            }
        });
    }
    // endregion
}
