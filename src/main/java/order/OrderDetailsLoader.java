/*
 * Requests an order preview from the pharma API and hands the resulting OrderDTO to the listener,
 * tagged with messageId. fetchDetails builds the call, shows progress, registers the call with
 * trackCall and enqueues it. The callback dismisses progress on both paths and passes successful
 * bodies to handleResponse. handleResponse checks the response, reads the data and then the order,
 * and on any failure shows an error dialog and reports an ErrorResult, so each completed call
 * yields one Result when a listener is set.
 */
package order;

import android.content.Context;

import app.api.OrderApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.OrderDTO;
import com.dalveno.generic.response.OrderDetailsResponse;
import com.dalveno.generic.response.OrderDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

public class OrderDetailsLoader extends BaseListPresenter {

    /**
     * Tag put on every Result from this class, taken from the class name's hash so that a listener
     * shared by several loaders can tell which one answered.
     */
    public static Integer messageId = OrderDetailsLoader.class.getName().hashCode();

    public OrderDetailsLoader(Context a_context, ResultListener a_listener) {
        super(a_context, a_listener);
    }

    public void fetchDetails(OrderDTO order) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // A null order is replaced by an empty OrderDTO so that previewOrder still receives a
        // request body.
        OrderDTO request = (order == null)?new OrderDTO():order;
        Call<OrderDetailsResponse> call =
                client.create(OrderApi.class).previewOrder(request);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<OrderDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if(listener != null) {
                    listener.onResult(new Result(new ErrorResult(), messageId));
                }
            }

            @Override
            public void onSuccess(Response<OrderDetailsResponse> response) {
                dismissProgress();
                OrderDetailsResponse res = response.body();
                handleResponse(res);
            }
        });
    }

    private void handleResponse(OrderDetailsResponse response) {
        try {
            // If the body is null, either checkResponse or the getData call throws, and the catch
            // below turns that into an error dialog plus an ErrorResult.
            checkResponse(response);
            OrderDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            OrderDTO value = data.getOrder();
            if (value == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // return the result to the caller
            if (listener != null) {
                listener.onResult(new Result(value, messageId));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error,
                    ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), messageId));
            }
        }
    }
}
