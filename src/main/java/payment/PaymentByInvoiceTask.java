/*
 * Records a payment against an invoice through the payments API and reports the created id to a
 * ResultListener. payByInvoice chooses the endpoint from two feature permissions, and entry
 * payment wins over collect payment when both are enabled. It then shows progress, tracks the call
 * and enqueues it. The callback dismisses progress and passes the body to handleResponse, which
 * requires data with an id. When neither permission is enabled, or the request is null, nothing is
 * sent and the listener is not called.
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
import app.util.FeatureAccess;

import com.dalveno.generic.dto.dms.PaymentByInvoiceRequest;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

import enums.Permission;

/**
 * Async task to pay by invoice
 */
public class PaymentByInvoiceTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = PaymentByInvoiceTask.class.getName().hashCode();

    public PaymentByInvoiceTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Checks run in order: checkResponse, then data present, then id present. A failure at any
     * step shows an error dialog and reports ErrorResult.
     */
    private void handleResponse(BaseMicroServiceAddResponse response) {
        try {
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
                // The listener receives the created id. For example, data id 8 yields Result(8L,
                // requestCode).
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
     * @param item object of PaymentByInvoiceRequest
     */
    public void payByInvoice(PaymentByInvoiceRequest item) {
        // A null request returns before any permission check, progress or call.
        if (item == null) {
            return;
        }

        Retrofit client = ApiClientFactory.createMainApiClient(context);
        DmsPaymentApi api = client.create(DmsPaymentApi.class);
        // Both permissions are read on every call, so a change in access applies to the next
        // payment.
        boolean entryPayment = FeatureAccess.isEnabled(context, Permission.ENTRY_PAYMENT_FOR_INVOICE_DMS);
        boolean collectPayment = FeatureAccess.isEnabled(context, Permission.COLLECT_PAYMENT_FOR_INVOICE_DMS);
        Call<BaseMicroServiceAddResponse> apiCall = null;
        // Order matters here: with both permissions enabled, entryPaymentForInvoice is used and
        // collectPaymentForInvoice is not.
        if (entryPayment) {
            apiCall = api.entryPaymentForInvoice(item);
        } else if (collectPayment){
            apiCall = api.collectPaymentForInvoice(item);
        }
        // With neither permission enabled, apiCall stays null and the method returns. No progress
        // is shown and the listener gets no result.
        if (apiCall == null) {
            return;
        }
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
