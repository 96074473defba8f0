/*
 * Adds a payment through the add endpoint of DmsPaymentApi and reports the new record's id to the
 * listener. addPayment shows progress, tracks the call and enqueues it. Both callbacks dismiss
 * progress first; errors become an ErrorResult, and a response goes to onAddSuccess. That method
 * requires both the data and a non-null id before it delivers the id.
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
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

// this is async call
public class PaymentAddPresenter extends BaseListPresenter {
    /**
     * Result tag that separates this presenter's answers from those of other presenters sharing a
     * listener.
     */
    public static Integer requestId = PaymentAddPresenter.class.getName().hashCode();

    public PaymentAddPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void addPayment(PaymentDTO dto) {
        Context c = context;
        Retrofit client = ApiClientFactory.createPharmaApiClient(c);
        // The DTO is sent as it was given, with no checks in this class.
        Call<BaseAddResponse> call = client.create(DmsPaymentApi.class).add(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(c) {
            @Override
            public void onError(Throwable th) {
                dismissProgress();
                if (null != listener) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                // A null body ends in the catch block of onAddSuccess and is reported as an error.
                onAddSuccess(response.body());
            }
        });
    }

    private void onAddSuccess(BaseAddResponse response) {
        try {
            checkResponse(response); // Check exception
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            // A reply without an id counts as a failure even if the server call itself succeeded.
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(id, requestId));
            }
        } catch (Exception ex) {
            // Every failure here shows a dialog with the exception's message before the listener
            // gets an ErrorResult.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
