/*
 * Fetches one order by id from the pharma API and hands the resulting OrderDTO to a
 * ResultListener. fetchOrderDetails shows progress, tracks the call and enqueues it. The success
 * callback dismisses progress and passes the body to handleResponse, which requires both a data
 * object and its order before reporting. Any failure reaches the listener as an ErrorResult with
 * the same requestCode.
 */
package order;

import android.content.Context;

import app.api.OrderApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.response.OrderDetailsResponse;
import com.dalveno.generic.response.OrderDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

/**
 * Async task to fetch order details
 */
public class OrderDetailsTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = OrderDetailsTask.class.getName().hashCode();


    public OrderDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The listener receives the order object itself. A response with data but no order is rejected
     * the same way as one without data: an error dialog appears, then ErrorResult is reported.
     */
    private void handleResponse(OrderDetailsResponse response) {
        try {
            // check response
            checkResponse(response);

            OrderDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            OrderDTO order = data.getOrder();
            if (order == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            // process result
            if (listener != null) {
                listener.onResult(new Result(order, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * The id is not checked here and is passed as given to getOrderDetails.
     */
    public void fetchOrderDetails(Long id) {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);

        OrderApi api = apiClient.create(OrderApi.class);
        Call<OrderDetailsResponse> apiCall = api.getOrderDetails(id);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<OrderDetailsResponse>(context) {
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
            public void onSuccess(Response<OrderDetailsResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
