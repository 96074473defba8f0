/*
 * Requests an order summary grouped by product from the main API and reports it to a
 * ResultListener. fetchOrderSummary shows progress, registers the call with trackCall and enqueues
 * it. The callback hides progress and passes the body to handleSummaryResponse, or sends an
 * ErrorResult when the call itself fails. The listener gets either the summary list or an
 * ErrorResult, always under this class's own tag.
 */
package app.ordersummary2;

import android.content.Context;

import com.dalveno.generic.dto.dms.OrderSummaryRequestDto;
import com.dalveno.generic.response.DmsOrderSummaryResponse;
import com.dalveno.generic.response.DmsOrderSummaryResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.OrderApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class ProductOrderSummaryRequest  extends BaseListPresenter {

    /**
     * The hash of the class name keeps this tag distinct from the chemist summary request, even
     * though both deliver the same response type.
     */
    public static Integer tag = ProductOrderSummaryRequest.class.getName().hashCode();

    public ProductOrderSummaryRequest(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Without request data nothing happens: no progress, no call and no listener callback.
     */
    public void fetchOrderSummary(OrderSummaryRequestDto data) {
        // checking requirements
        if(data == null) return;
        // creating api client
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        // creating api
        OrderApi api = apiClient.create(OrderApi.class);
        // creating api call
        Call<DmsOrderSummaryResponse> call = api.getDmsOrderSummaryByProduct(data);
        // enabling progress dialog
        showProgress();
        // executing api call
        trackCall(call);
        call.enqueue(new ApiCallback<DmsOrderSummaryResponse>(context) {
            // Network-level failure: progress is dismissed and the listener gets an ErrorResult,
            // with no dialog shown.
            @Override
            public void onError(Throwable cause) {
                // hiding progress dialog
                dismissProgress();
                // calling listener
                if(listener != null) listener.onResult(new Result(new ErrorResult(), tag));
            }

            @Override
            public void onSuccess(Response<DmsOrderSummaryResponse> result) {
                // hiding progress dialog
                dismissProgress();
                // handling response
                handleSummaryResponse(result.body());
            }
        });
    }

    private void handleSummaryResponse(DmsOrderSummaryResponse response) {
        // Validation failures and any runtime error while unwrapping the body end here as one
        // path: an alert with the exception message, then an ErrorResult to the listener.
        try {
            // general check
            checkResponse(response);
            // extracting data from response
            DmsOrderSummaryResponseData data = response.getData();
            // Missing data is rejected explicitly, so a successful Result always carries whatever
            // getList returned.
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // calling listener
            if (listener != null)
                listener.onResult(new Result(data.getList(), tag));
        } catch (Exception ex) {
            // showing details
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            // calling listener
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), tag));
        }
    }
}
