/*
 * Sends a new order to the pharma API through OrderApi.addOrder and reports the outcome to a
 * ResultListener. createOrder builds the call, shows progress, registers the call with trackCall
 * and enqueues it. The callback dismisses progress and passes the body to handleResponse, which
 * checks it. Every outcome reaches the listener tagged with requestCode: true on success, or an
 * ErrorResult on any failure.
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
import com.dalveno.generic.response.OrderAddResponse;
import com.dalveno.generic.response.OrderAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

/**
 * Async task to add order item
 */
public class OrderAddTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = OrderAddTask.class.getName().hashCode();


    public OrderAddTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Success needs a data object with either an id or an id list, and one of them is enough. For
     * example, a null id with an id list present still yields Result(true). Any failed check, or
     * an exception thrown by checkResponse, ends in the catch below.
     */
    private void handleResponse(OrderAddResponse response) {
        try {
            checkResponse(response);

            OrderAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if ((data.getId() == null) && (data.getIdList() == null)) {
                throw new ValidationException(errorMessage, "Details");
            }

            // process result
            if (listener != null) {
                listener.onResult(new Result(true, requestCode));
            }
        } catch (Exception e) {
            // The dialog shows the exception's message, so a validation failure displays
            // errorMessage before the listener receives ErrorResult.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void createOrder(OrderDTO order) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);

        // A null order is replaced by an empty OrderDTO, so a request is still sent rather than
        // the method failing here.
        if (order == null) {
            order = new OrderDTO();
        }
        Call<OrderAddResponse> call = client.create(OrderApi.class).addOrder(order);
        // show progress
        showProgress();
        // add call to required management
        trackCall(call);
        // execute call
        call.enqueue(new ApiCallback<OrderAddResponse>(context) {
            // A transport failure only dismisses progress and reports ErrorResult; this class
            // shows no dialog on this path, unlike handleResponse.
            @Override
            public void onError(Throwable t) {
                // dismiss loading progress
                dismissProgress();
                // process result
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<OrderAddResponse> response) {
                // dismiss loading progress
                dismissProgress();
                // process response
                handleResponse(response.body());
            }
        });
    }
}
