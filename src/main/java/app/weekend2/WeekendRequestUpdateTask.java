/*
 * Sends an edited weekend request to the weekend API's update call. update() queues it with
 * progress shown. onUpdateResponse checks the reply exactly as an add reply: it needs a data
 * envelope and a non-null id, which it then passes to the listener tagged with requestCode. Any
 * failure ends as an ErrorResult.
 */
package app.weekend2;

import android.content.Context;

import app.api.WeekendApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.error.ValidationException;

import app.util2.DialogUtils;

public class WeekendRequestUpdateTask extends BaseListPresenter {
    /**
     * Hashed from this class's own name, so it differs from WeekendRequestSubmitTask's code and
     * lets one listener tell an update result from a submit result.
     */
    public static Integer requestCode = WeekendRequestUpdateTask.class.getName().hashCode();

    // region Constructor
    public WeekendRequestUpdateTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onUpdateResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception e) {
            // Shown for any exception in the handler, including one the listener throws while
            // receiving the id.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void update(WeekendRequestDTO weekendRequest) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // A null argument becomes an empty WeekendRequestDTO, so the update call always carries a
        // body.
        if (weekendRequest == null) {
            weekendRequest = new WeekendRequestDTO();
        }
        Call<BaseAddResponse> call =
                apiClient.create(WeekendApi.class).updateWeekendRequest(weekendRequest);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                onUpdateResponse(response.body());
            }
        });
    }
    // endregion
}
