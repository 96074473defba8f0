/*
 * Fetches the current user's profile from the pharma API, stores it in the user preferences and
 * passes it to a ResultListener. loadNextPage creates the call and enqueues it, with progress
 * shown and the call handed to trackCall. The callback dismisses progress and gives the body to
 * handleResponse, which validates it and delivers either the UserDTO or an ErrorResult tagged with
 * taskId.
 */
package app.user;

import android.content.Context;

import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.UserSelfResponse;
import com.dalveno.generic.response.UserSelfResponseData;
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

import app.util2.DialogUtils;

public class CurrentUserLoader extends BaseListPresenter {

    public static Integer taskId = CurrentUserLoader.class.getName().hashCode();

    public CurrentUserLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        final Call<UserSelfResponse> apiCall =
                apiClient.create(UserService.class).getCurrentUser();
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<UserSelfResponse>(context) {
                    @Override
                    public void onSuccess(Response<UserSelfResponse> result) {
                        // Progress is dismissed before handleResponse, so it is already gone when
                        // an error dialog or the listener runs.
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

    private void handleResponse(UserSelfResponse response) {
        try {
            checkResponse(response);
            UserSelfResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            UserDTO details = data.getUser();
            if (details == null) throw new ValidationException(errorMessage, "Details");
            // Preferences are written before the listener is called, so a listener that reads
            // UserPrefs sees the new details. If saving throws, the catch sends an ErrorResult
            // instead of the details.
            UserPrefs.saveUserPreferences(context, details);
            if (listener != null) {
                listener.onResult(new Result(details, taskId));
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
