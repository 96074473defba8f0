/*
 * Creates a weekend request on the weekend API. submit() queues the add call with progress shown.
 * onAddResponse then requires a data envelope with a non-null id in it, and passes that id to the
 * listener tagged with requestCode. Any failure, in transport or in the reply, reaches the
 * listener as an ErrorResult.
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

public class WeekendRequestSubmitTask extends BaseListPresenter {
    public static Integer requestCode = WeekendRequestSubmitTask.class.getName().hashCode();

    // region Constructor
    public WeekendRequestSubmitTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onAddResponse(BaseAddResponse response) {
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
                // The id is read from the reply, so the caller receives the id the server returns
                // rather than any id it set on the DTO.
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void submit(WeekendRequestDTO weekendRequest) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // A null argument is swapped for an empty WeekendRequestDTO, so a request body is still
        // sent and the server decides whether it is acceptable.
        if (weekendRequest == null) {
            weekendRequest = new WeekendRequestDTO();
        }
        Call<BaseAddResponse> call =
                apiClient.create(WeekendApi.class).addWeekendRequest(weekendRequest);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            // The transport-error path reports an ErrorResult without a dialog of its own, while a
            // bad reply goes through the catch in onAddResponse, which shows one.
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
                onAddResponse(response.body());
            }
        });
    }
    // endregion
}
