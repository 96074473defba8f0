/*
 * Loads the details of one user leave by id from UserLeaveApi.fetchUserLeave and passes the
 * UserLeaveDTO to a ResultListener. fetchUserLeaveDetails shows progress, registers the request
 * with trackCall and sends it; each callback dismisses progress before doing anything else.
 * handleUserLeaveDetails unwraps the data block and then its user leave. A null at either level, a
 * failed checkResponse or an error callback sends an ErrorResult instead.
 */
package app.leave;

import android.content.Context;

import com.dalveno.generic.dto.UserLeaveDTO;
import com.dalveno.generic.response.UserLeaveDetailsResponse;
import com.dalveno.generic.response.UserLeaveDetailsResponseData;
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

public class UserLeaveDetailsLoader extends BaseListPresenter {

    /**
     * Tags both the detail result and any ErrorResult from this loader.
     */
    public static Integer classId = UserLeaveDetailsLoader.class.getName().hashCode();

    public UserLeaveDetailsLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleUserLeaveDetails(UserLeaveDetailsResponse response) {
        Result result;
        UserLeaveDTO dto = null;
        try {
            checkResponse(response);
            UserLeaveDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            dto = data.getUserLeave();
            // A response that has data but no user leave counts as a failure; it is shown in a
            // dialog before the ErrorResult is sent.
            if (dto == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                result = new Result(dto, classId);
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

    /**
     * userLeaveId is passed through unchecked, and the request is sent even when it is null.
     */
    public void fetchUserLeaveDetails(Long userLeaveId) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        final Context thisContext = this.context;

        final Call<UserLeaveDetailsResponse> call = apiClient.create(UserLeaveApi.class).fetchUserLeave(userLeaveId);

        showProgress();
        trackCall(call);
        // onError shows no dialog of its own; it only dismisses progress and sends the
        // ErrorResult.
        call.enqueue(new ApiCallback<UserLeaveDetailsResponse>(thisContext) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), classId));
                }
            }

            @Override
            public void onSuccess(Response<UserLeaveDetailsResponse> r) {
                dismissProgress();
                handleUserLeaveDetails(r.body());
            }
        });
    }
}
