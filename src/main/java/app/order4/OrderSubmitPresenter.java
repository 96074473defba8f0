/*
 * Submits an order with the stored access token and reports the created order's id, a Long, to the
 * listener. Any failure produces an ErrorResult instead. submitOrder enqueues through ApiCallback.
 * On success, handleAddResponse requires a body, its data and a non-null id before reporting.
 */
package app.order4;

import android.content.Context;

import com.dalveno.generic.dto.dms.OrderRequest;
import com.dalveno.generic.response.BaseMicroServiceAddResponse;
import com.dalveno.generic.response.BaseMicroServiceAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.error.ValidationException;

import app.util2.DialogUtils;

import app.api.OrderApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.TokenPrefs;

public class OrderSubmitPresenter extends BaseListPresenter {

    /**
     * The hash of the class name is used as the Result type for every result from this presenter.
     */
    public static Integer requestType = OrderSubmitPresenter.class.getName().hashCode();

    public OrderSubmitPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleAddResponse(BaseMicroServiceAddResponse response) {
        try {
            checkResponse(response);
            BaseMicroServiceAddResponseData data = response.getData();
            if (data == null) {
                // The second argument names what was missing: Data here, and Details when the id
                // is absent.
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(id, requestType));
            }
        } catch (Exception e) {
            // Validation errors show a dialog here. Transport and HTTP errors were already shown
            // by ApiCallback, and both paths end with an ErrorResult.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestType));
            }
        }
    }

    public void submitOrder(OrderRequest orderRequest) {
        Retrofit mainApiClient = ApiClientFactory.createMainApiClient(context);
        // A null request returns before any progress dialog or request, so the listener gets no
        // result at all.
        if (orderRequest == null)
            return;
        OrderApi orderApi = mainApiClient.create(OrderApi.class);
        Call<BaseMicroServiceAddResponse> call = orderApi.createOrder(TokenPrefs.getAccessToken(context), orderRequest);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseMicroServiceAddResponse>(context) {
            @Override
            public void onError(Throwable error) {
                // The progress dialog is dismissed on both outcomes before the listener is told.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestType));
                }
            }

            @Override
            public void onSuccess(Response<BaseMicroServiceAddResponse> response) {
                dismissProgress();
                handleAddResponse(response.body());
            }
        });
    }
}
