/*
 * Requests an order summary grouped by chemist from the main API and reports it to a
 * ResultListener. fetchOrderSummary builds the call, shows progress, registers the call with
 * trackCall and enqueues it. The callback dismisses progress and then either hands the body to
 * handleSummaryResponse or reports an ErrorResult. Every outcome reaches the listener as a Result
 * carrying this class's tag, so the listener tells success from failure by the payload: the
 * summary list or an ErrorResult.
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

public class ChemistOrderSummaryRequest  extends BaseListPresenter {

    /**
     * Derived from the hash of the class name, so each presenter class has its own tag that
     * listeners can match incoming results against.
     */
    public static Integer tag = ChemistOrderSummaryRequest.class.getName().hashCode();

    public ChemistOrderSummaryRequest(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A null request returns at once, with no progress shown and no callback to the listener.
     */
    public void fetchOrderSummary(OrderSummaryRequestDto data) {
        // checking requirements
        if(data == null) return;
        // creating api client
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        // creating api
        OrderApi api = apiClient.create(OrderApi.class);
        // creating api call
        Call<DmsOrderSummaryResponse> call = api.getDmsOrderSummaryByChemist(data);
        // enabling progress dialog
        showProgress();
        // executing api call
        trackCall(call);
        call.enqueue(new ApiCallback<DmsOrderSummaryResponse>(context) {
            // A failed call only hides progress and reports an ErrorResult. Unlike the failure
            // path in handleSummaryResponse, no alert dialog is shown here.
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
        // Any exception in this block, including one caused by a null body or missing data,
        // becomes an error dialog showing the exception message plus an ErrorResult sent to the
        // listener.
        try {
            // general check
            checkResponse(response);
            // extracting data from response
            DmsOrderSummaryResponseData data = response.getData();
            // An empty data object is treated as a failure, so the listener never receives a null
            // list from this path.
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
