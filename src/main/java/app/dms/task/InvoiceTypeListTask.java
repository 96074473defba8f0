/*
 * Loads the list of active invoice types in a single request and reports it to a ResultListener.
 * loadNextPage always sends a request with active set to true and no paging fields, so repeated
 * calls repeat the same query. The response path rejects a missing data block and then forwards
 * the list as returned. Failures show an error dialog and deliver an ErrorResult tagged with
 * requestCode. Progress is shown before enqueueing and dismissed first in each callback.
 */
package app.dms.task;

import android.content.Context;

import com.dalveno.generic.dto.dms.InvoiceTypeListDto;
import com.dalveno.generic.dto.dms.InvoiceTypeListRequest;
import com.dalveno.generic.response.InvoiceTypeListResponse;
import com.dalveno.generic.response.InvoiceTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.api.InvoiceTypeApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import java.util.List;

import app.error.ValidationException;

/**
 * A task for loading a list of invoice types
 */
public class InvoiceTypeListTask extends BaseListPresenter {

    /**
     * Stable for this class name, which lets a shared listener tell this task's results from those
     * of the other tasks.
     */
    public static Integer requestCode = InvoiceTypeListTask.class.getName().hashCode();

    public InvoiceTypeListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleListResponse(InvoiceTypeListResponse data) {
        try {
            checkResponse(data);
            InvoiceTypeListResponseData responseData = data.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // loadNextIfNotLast is not called here, so the delivered list is the whole result of
            // this task and no follow-up request is made.
            List<InvoiceTypeListDto> details = responseData.getList();
            if (listener != null) {
                listener.onResult(new Result(details, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        InvoiceTypeApi service = apiClient.create(InvoiceTypeApi.class);
        InvoiceTypeListRequest invoiceTypeListRequest = new InvoiceTypeListRequest();
        // Only active types are asked for; the server's filtering decides what comes back.
        invoiceTypeListRequest.setActive(Boolean.TRUE);
        Call<InvoiceTypeListResponse> call = service.listInvoiceTypes(invoiceTypeListRequest);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<InvoiceTypeListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<InvoiceTypeListResponse> data) {
                dismissProgress();
                // body() can be null. The handler's catch then reports an ErrorResult instead of
                // letting the callback throw.
                handleListResponse(data.body());
            }
        });
    }
}
