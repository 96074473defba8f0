/*
 * Fetches one invoice by id and hands it to a ResultListener. load builds the service from the
 * main API client, shows progress, registers the call through trackCall and enqueues it, and both
 * callbacks dismiss progress first. A successful reply goes through handleDetailsResponse. That
 * method delivers the invoice, or on any validation or runtime failure it shows an error dialog
 * and delivers an ErrorResult. Every Result carries requestCode, so a listener shared by several
 * tasks can tell which one reported.
 */
package app.dms.task;

import android.content.Context;

import com.dalveno.generic.response.InvoiceDetailsResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.api.InvoiceService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class InvoiceDetailsTask extends BaseListPresenter {
    /**
     * Derived from the fully qualified class name, and String.hashCode is fixed for a given
     * string, so the code is stable across runs.
     */
    public static Integer requestCode = InvoiceDetailsTask.class.getName().hashCode();

    public InvoiceDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleDetailsResponse(InvoiceDetailsResponse data) {
        try {
            checkResponse(data);
            // A response with no invoice is raised as a validation error, so a null payload is not
            // delivered as a success.
            if (data.getInvoice() == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (listener != null) {
                listener.onResult(new Result(data.getInvoice(), requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void load(Long id) {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        InvoiceService service = apiClient.create(InvoiceService.class);
        Call<InvoiceDetailsResponse> call = service.getInvoiceDetails(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<InvoiceDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<InvoiceDetailsResponse> data) {
                dismissProgress();
                // body() can be null. The handler's catch then turns the failure into an error
                // dialog and an ErrorResult.
                InvoiceDetailsResponse response = data.body();
                handleDetailsResponse(response);
            }
        });
    }
}
