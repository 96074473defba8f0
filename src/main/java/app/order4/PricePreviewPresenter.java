/*
 * Asks the server to price an order preview using the stored access token. It passes the
 * PricePreviewDto, or an ErrorResult, to the listener. calculatePrice enqueues through
 * ApiCallback, and handlePriceResponse checks for a body and its data before reporting.
 */
package app.order4;

import android.content.Context;

import com.dalveno.generic.dto.dms.OrderPreviewRequest;
import com.dalveno.generic.dto.dms.PricePreviewDto;
import com.dalveno.generic.response.OrderCalculatePriceResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.api.OrderApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.TokenPrefs;

public class PricePreviewPresenter extends BaseListPresenter {

    /**
     * A tag derived from the class name's hash, set on each Result so the listener can route price
     * replies.
     */
    public static Integer requestType = PricePreviewPresenter.class.getName().hashCode();

    public PricePreviewPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handlePriceResponse(OrderCalculatePriceResponse response) {
        try {
            // A null body, as when a 2xx reply has no content, throws here and ends in the catch
            // below.
            checkResponse(response);
            PricePreviewDto data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (listener != null) {
                listener.onResult(new Result(data, requestType));
            }
        } catch (Exception e) {
            // The dialog shows the exception message, and then an ErrorResult is still delivered
            // so the listener always hears back.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestType));
            }
        }
    }

    public void calculatePrice(OrderPreviewRequest request) {
        // For a null request nothing is shown or sent, and the listener receives no callback.
        if (request == null) return;
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        OrderApi orderApi = apiClient.create(OrderApi.class);
        Call<OrderCalculatePriceResponse> call = orderApi.calculateOrderPrice(TokenPrefs.getAccessToken(context), request);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<OrderCalculatePriceResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestType));
                }
            }

            @Override
            public void onSuccess(Response<OrderCalculatePriceResponse> response) {
                dismissProgress();
                handlePriceResponse(response.body());
            }
        });
    }
}
