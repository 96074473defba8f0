/*
 * Loads one payment by id through DmsPaymentApi.getDetails and delivers the PaymentDTO to the
 * listener. loadDetails shows progress, tracks the call and enqueues it. Each callback dismisses
 * progress first, then either reports an ErrorResult or passes the body to onDetailsLoaded. That
 * method requires the data and the payment in it before it delivers the DTO. Any exception along
 * the way shows an error dialog and delivers an ErrorResult tagged with requestId.
 */
package app.payment;

import android.content.Context;

import app.api.DmsPaymentApi;
import app.util2.DialogUtils;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.PaymentDTO;
import com.dalveno.generic.response.PaymentDetailsResponse;
import com.dalveno.generic.response.PaymentDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

// this is async call
public class PaymentDetailsPresenter extends BaseListPresenter {
    /**
     * Tags this presenter's results for listeners that receive results from several presenters.
     */
    public static Integer requestId = PaymentDetailsPresenter.class.getName().hashCode();

    public PaymentDetailsPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void loadDetails(Long id) {
        Context c = context;
        Retrofit client = ApiClientFactory.createPharmaApiClient(c);
        // The id is passed on without a null check in this class.
        Call<PaymentDetailsResponse> call = client.create(DmsPaymentApi.class).getDetails(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<PaymentDetailsResponse>(c) {
            @Override
            public void onError(Throwable th) {
                dismissProgress();
                if (null != listener) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<PaymentDetailsResponse> response) {
                dismissProgress();
                // A null body is caught inside onDetailsLoaded and becomes an ErrorResult.
                onDetailsLoaded(response.body());
            }
        });
    }

    private void onDetailsLoaded(PaymentDetailsResponse response) {
        try {
            checkResponse(response); // Check exception
            PaymentDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            PaymentDTO dto = data.getPayment();
            // Data that arrives without a payment counts as a failure rather than an empty result.
            if (dto == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(dto, requestId));
            }
        } catch (Exception ex) {
            // Shows the failure message in a dialog before the listener receives an ErrorResult.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
