/*
 * Calls the user service's checkSuccess endpoint and reports to a ResultListener whether the
 * server answered with its success flag set. loadNextPage takes no input: it shows progress, hands
 * the call to trackCall and enqueues it. The callback dismisses progress before running
 * handleResponse, which delivers true or an ErrorResult tagged with taskId.
 */
package app.user;

import android.content.Context;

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

public class SimpleSuccessLoader extends BaseListPresenter {

    public static Integer taskId = SimpleSuccessLoader.class.getName().hashCode();

    public SimpleSuccessLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        final Call<BaseSuccessResponse> apiCall =
                apiClient.create(UserService.class).checkSuccess();
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<BaseSuccessResponse>(context) {
                    @Override
                    public void onSuccess(Response<BaseSuccessResponse> result) {
                        // handleResponse runs after dismissProgress, so the progress indicator is
                        // already closed when the error dialog or the listener runs.
                        dismissProgress();
                        handleResponse(result.body());
                    }

                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        // A transport failure gives only an ErrorResult; this method shows no
                        // dialog.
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
            // A missing data block and a false flag both throw. The catch turns either into an
            // error dialog plus an ErrorResult, so a Boolean Result only ever carries true.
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
