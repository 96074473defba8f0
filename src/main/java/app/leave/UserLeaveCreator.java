/*
 * Creates a new user leave through UserLeaveApi.addUserLeave and reports the new record's id to a
 * ResultListener. createUserLeave shows progress, registers the request with trackCall and sends
 * it; both callbacks dismiss progress first. handleCreateResponse accepts the response only when
 * checkResponse passes and the data block carries a non-null id, which it delivers as a Long
 * tagged with classId. Every other outcome, including a transport error, becomes an ErrorResult.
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

public class UserLeaveCreator extends BaseListPresenter {

    /**
     * The same value is used on both success and failure results from this creator.
     */
    public static Integer classId = UserLeaveCreator.class.getName().hashCode();

    public UserLeaveCreator(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleCreateResponse(BaseAddResponse response) {
        Result result;
        Long value = null;
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            value = data.getId();
            // A data block without an id is treated as a failed create instead of being passed on
            // as null.
            if (value == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                result = new Result(value, classId);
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

    public void createUserLeave(UserLeaveDTO dto) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        final Context thisContext = this.context;

        UserLeaveDTO userLeaveDTO = dto;
        // A null argument still sends a request, with an empty UserLeaveDTO as the body.
        if (userLeaveDTO == null) {
            userLeaveDTO = new UserLeaveDTO();
        }
        final Call<BaseAddResponse> call = apiClient.create(UserLeaveApi.class).addUserLeave(userLeaveDTO);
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
                handleCreateResponse(r.body());
            }
        });
    }
}
