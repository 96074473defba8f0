/*
 * Fetches the details of one payment from the payments API on the main client. fetchDetails skips
 * a null id. Otherwise it shows progress, tracks the call and enqueues it. The callback dismisses
 * progress and passes the body to handleResponse, which forwards the data object to the listener.
 * A missing data object or a failed check yields an error dialog and an ErrorResult.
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

import com.dalveno.generic.response.DmsPaymentDetailsResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

/**
 * Async task to fetch payment details
 */
public class DmsPaymentDetailsTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = DmsPaymentDetailsTask.class.getName().hashCode();

    public DmsPaymentDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(DmsPaymentDetailsResponse response) {
        try {
            // Checked with checkResponse to match the main client used below.
            checkResponse(response);

            // Only the presence of data is checked here; its contents are passed on without
            // further validation.
            if (response.getData() == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // process result
            if (listener != null) {
                // The listener receives the response's data object as it is, not an extracted
                // field.
                listener.onResult(new Result(response.getData(), requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * @param id Id of the payment
     */
    public void fetchDetails(Long id) {
        // A null id returns without showing progress or calling the listener, so the caller
        // receives no result at all.
        if (id == null) {
            return;
        }

        Retrofit client = ApiClientFactory.createMainApiClient(context);
        Call<DmsPaymentDetailsResponse> apiCall = client.create(DmsPaymentApi.class).getPaymentDetails(id);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DmsPaymentDetailsResponse>(context) {
            // A transport failure dismisses progress and reports ErrorResult; no dialog is shown
            // on this path.
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<DmsPaymentDetailsResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
