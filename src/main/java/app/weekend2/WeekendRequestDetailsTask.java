/*
 * Loads one weekend request by id from the weekend API. fetchDetails() opens progress, registers
 * the call with trackCall and queues it. On success, onDetailsResponse unwraps the data envelope
 * and the WeekendRequestDTO inside it, and passes that DTO to the listener tagged with
 * requestCode. A transport error, a missing envelope or a missing request each reach the listener
 * as an ErrorResult.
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
import com.dalveno.generic.response.WeekendDetailsResponse;
import com.dalveno.generic.response.WeekendDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;

import app.error.ValidationException;

import app.util2.DialogUtils;

public class WeekendRequestDetailsTask extends BaseListPresenter {
    /**
     * Computed from the class name's hash, so it differs from the other task classes' codes unless
     * their names happen to hash alike; a shared listener routes results by it.
     */
    public static Integer requestCode = WeekendRequestDetailsTask.class.getName().hashCode();

    // region Constructor
    public WeekendRequestDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onDetailsResponse(WeekendDetailsResponse response) {
        // The "Data" and "Details" markers tell which layer of the reply was missing. Both go
        // through the same catch and end as an error dialog plus an ErrorResult.
        try {
            checkResponse(response);
            WeekendDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            WeekendRequestDTO weekendRequest = data.getWeekendRequest();
            if (weekendRequest == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(weekendRequest, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void fetchDetails(Long id) {
        Call<WeekendDetailsResponse> call =
                ApiClientFactory.createPharmaApiClient(context).create(WeekendApi.class).fetchWeekendRequest(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<WeekendDetailsResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<WeekendDetailsResponse> response) {
                dismissProgress();
                onDetailsResponse(response.body());
            }
        });
    }
    // endregion
}
