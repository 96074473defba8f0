/*
 * Uploads a profile image for the user described by a UserDTO, records the returned image name in
 * the user preferences and reports it to a ResultListener. uploadProfileImage enqueues the call
 * with progress shown and the call passed to trackCall. The callback dismisses progress and gives
 * the body to handleResponse. handleResponse validates the body, stores the name and delivers it,
 * or sends an ErrorResult tagged with taskId on any failure.
 */
package app.user;

import android.content.Context;

import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.UserUploadProfileImageResponse;
import com.dalveno.generic.response.UserUploadProfileImageResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import retrofit2.Retrofit;
import retrofit2.Response;
import retrofit2.Call;

import app.util.UserPrefs;
import app.util.ApiClientFactory;

import app.api.UserService;

import app.error.ValidationException;

import app.util2.CollectionUtils;
import app.util2.DialogUtils;

public class ProfileImageUploadLoader extends BaseListPresenter {

    public static Integer taskId = ProfileImageUploadLoader.class.getName().hashCode();

    public ProfileImageUploadLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void uploadProfileImage(UserDTO data) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        final Call<UserUploadProfileImageResponse> apiCall =
                apiClient.create(UserService.class).uploadProfileImage(data);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<UserUploadProfileImageResponse>(context) {
                    @Override
                    public void onSuccess(Response<UserUploadProfileImageResponse> result) {
                        dismissProgress();
                        handleResponse(result.body());
                    }

                    @Override
                    public void onError(Throwable error) {
                        // On a transport error the preferences are left as they were, and the
                        // listener only gets an ErrorResult.
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), taskId));
                        }
                    }
                });
    }

    private void handleResponse(UserUploadProfileImageResponse response) {
        try {
            checkResponse(response);
            UserUploadProfileImageResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // The image name from the server is checked with CollectionUtils.isEmpty. An empty one
            // is rejected the same way as a missing data block.
            String fileName = data.getImage();
            if (CollectionUtils.isEmpty(fileName)) {
                throw new ValidationException(errorMessage, "Details");
            }
            // The name is stored before the listener runs, so a listener reading UserPrefs already
            // sees the new image. Nothing is stored when any check above fails.
            UserPrefs.setUserImageUrl(context, fileName);

            if (listener != null) {
                listener.onResult(new Result(fileName, taskId));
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
