/*
 * Creates a payment through the save endpoint of DmsPaymentApi and reports the created record's
 * id. createPayment shows progress, tracks the call and enqueues it. Each callback dismisses
 * progress; transport errors give an ErrorResult, and a response is validated by onCreateSuccess,
 * which needs both the data and a non-null id. It differs from PaymentAddPresenter only in the
 * endpoint it calls and its requestId.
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
public class PaymentCreatePresenter extends BaseListPresenter {
    /**
     * Tag for this presenter's results, distinct from PaymentAddPresenter's because it hashes a
     * different class name.
     */
    public static Integer requestId = PaymentCreatePresenter.class.getName().hashCode();

    public PaymentCreatePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void createPayment(PaymentDTO dto) {
        Context c = context;
        Retrofit client = ApiClientFactory.createPharmaApiClient(c);
        // Uses save rather than add; the DTO is passed on with no checks here.
        Call<BaseAddResponse> call = client.create(DmsPaymentApi.class).save(dto);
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
                // A null body is caught inside onCreateSuccess and reported as an error.
                onCreateSuccess(response.body());
            }
        });
    }

    private void onCreateSuccess(BaseAddResponse response) {
        try {
            checkResponse(response); // Check exception
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            // A missing id is treated as a failure even when the request itself succeeded.
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(id, requestId));
            }
        } catch (Exception ex) {
            // The dialog shows the exception's message, then the listener receives an ErrorResult.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
