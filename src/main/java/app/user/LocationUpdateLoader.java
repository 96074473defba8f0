/*
 * Posts a LocationDTO to the pharma API and reports whether the server accepted the update.
 * updateLocation builds the call from the caller's DTO, shows progress, hands the call to
 * trackCall and enqueues it. The callback dismisses progress and then runs handleResponse on the
 * body, or on a transport error sends an ErrorResult tagged with taskId.
 */
package app.user;

import android.content.Context;

import com.dalveno.generic.dto.LocationDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.BaseSuccessResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.Call;

import app.util.ApiClientFactory;

import app.api.UserService;

import app.error.ValidationException;

import app.util2.DialogUtils;

public class LocationUpdateLoader extends BaseListPresenter {

    /**
     * This is the hash of the fully qualified class name. Every Result from this loader carries
     * it, so a shared listener can tell it apart from other loaders' results.
     */
    public static Integer taskId = LocationUpdateLoader.class.getName().hashCode();

    public LocationUpdateLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void updateLocation(LocationDTO data) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        final Call<BaseSuccessResponse> apiCall =
                apiClient.create(UserService.class).updateLocation(data);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<BaseSuccessResponse>(context) {
                    @Override
                    public void onSuccess(Response<BaseSuccessResponse> result) {
                        dismissProgress();
                        handleResponse(result.body());
                    }

                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), taskId));
                        }
                    }
                });
    }

    private void handleResponse(BaseSuccessResponse response) {
        try {
            checkResponse(response);
            BaseSuccessResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            boolean success = data.getSuccess();
            // A false success flag ends the same way as a missing data block, with an error dialog
            // plus an ErrorResult. So the Result with a Boolean is sent only when the flag is
            // true.
            if (!success) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(success, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(
                    context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), taskId));
            }
        }
    }
}
