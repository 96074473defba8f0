/*
 * Submits a payment collected at delivery to the payments API and reports the new record's id to a
 * ResultListener. collectPayment ignores a null request. Otherwise it shows progress, tracks the
 * call and enqueues it. The callback dismisses progress and passes the body to handleResponse,
 * which requires data with an id. The listener then receives that id, or an ErrorResult on any
 * failure, tagged with requestCode.
 */
package payment;

import android.content.Context;

import app.api.DmsPaymentApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.dms.CollectPaymentDuringDeliveryRequestDto;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

/**
 * Async task to collect payment during delivery
 */
public class CollectPaymentDuringDeliveryTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = CollectPaymentDuringDeliveryTask.class.getName().hashCode();

    public CollectPaymentDuringDeliveryTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Checks run in order: checkResponse, then data present, then id present. The first to fail
     * throws into the catch, which shows the message and reports ErrorResult.
     */
    private void handleResponse(BaseMicroServiceAddResponse response) {
        try {
            // Payment endpoints use the main client and are checked with
            // the BaseMicroServiceResponse overload of checkResponse.
            checkResponse(response);

            BaseMicroServiceAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            if (id == null ) {
                throw new ValidationException(errorMessage, "Details");
            }

            // process result
            if (listener != null) {
                // The result value is the created id as a Long. For example, a reply whose data id
                // is 15 yields Result(15L, requestCode).
                listener.onResult(new Result(id, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * @param item object of CollectPaymentDuringDeliveryRequestDto
     */
    public void collectPayment(CollectPaymentDuringDeliveryRequestDto item) {
        // A null request returns at once. No progress is shown, no call is made and the listener
        // is never called.
        if (item == null) {
            return;
        }

        Retrofit client = ApiClientFactory.createMainApiClient(context);
        Call<BaseMicroServiceAddResponse> apiCall = client.create(DmsPaymentApi.class).collectPaymentDuringDelivery(item);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<BaseMicroServiceAddResponse>(context) {
            // A transport failure dismisses progress and reports ErrorResult without a dialog from
            // this class.
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseMicroServiceAddResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
