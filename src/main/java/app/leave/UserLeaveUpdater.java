/*
 * Sends an edited user leave to UserLeaveApi.editUserLeave and reports the outcome to a
 * ResultListener. updateUserLeave shows progress, registers the request with trackCall and sends
 * it; both callbacks dismiss progress before reporting. On success, handleUpdateResponse takes the
 * id from the response and delivers it tagged with classId. A missing data block or id, a failed
 * checkResponse and a transport error all reach the listener as an ErrorResult.
 */
package app.leave;

import android.content.Context;

import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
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

public class UserLeaveUpdater extends BaseListPresenter {

    /**
     * Success and error results share this tag; only the payload, a Long id or an ErrorResult,
     * tells them apart.
     */
    public static Integer classId = UserLeaveUpdater.class.getName().hashCode();

    public UserLeaveUpdater(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleUpdateResponse(BaseAddResponse response) {
        Result result;
        Long value = null;
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            value = data.getId();
            // An update that returns no id is treated as a failure, not as a success with a null
            // value.
            if (value == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                result = new Result(value, classId);
                listener.onResult(result);
            }
        } catch (Exception e) {
            // Only failures during handling show a dialog; onError reports to the listener without
            // one.
            String msg = e.getMessage();
            DialogUtils.showError(context, R.string.dialog_title_error, msg);
            if (listener != null) {
                result = new Result(new ErrorResult(), classId);
                listener.onResult(result);
            }
        }
    }

    public void updateUserLeave(UserLeaveDTO dto) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        final Context thisContext = this.context;

        UserLeaveDTO userLeaveDTO = dto;
        // A null argument does not stop the request: an empty UserLeaveDTO is sent in its place.
        if (userLeaveDTO == null) {
            userLeaveDTO = new UserLeaveDTO();
        }
        final Call<BaseAddResponse> call = apiClient.create(UserLeaveApi.class).editUserLeave(userLeaveDTO);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(thisContext) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), classId));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> r) {
                dismissProgress();
                handleUpdateResponse(r.body());
            }
        });
    }
}
