/*
 * Fetches today's order count and amount for one of two kinds, chosen by load's type argument. It
 * reports the DTO, or an ErrorResult, to the listener tagged with requestType. load picks the
 * endpoint and enqueues through ApiCallback. On success, handleCountAmountResponse validates the
 * body and stamps the DTO with the stored countType.
 */
package app.order4;

import android.content.Context;

import com.dalveno.generic.dto.dms.DmsOrderCountAndAmountDTO;
import com.dalveno.generic.dto.dms.DmsOrderCountAndAmountRequest;
import com.dalveno.generic.response.DmsOrderCountAndAmountResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Calendar;

import app.error.ValidationException;

import app.api.OrderService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class OrderCountAmountPresenter extends BaseListPresenter {

    /**
     * The class name's hash serves as a fixed tag so listeners can tell this presenter's results
     * apart.
     */
    public static Integer requestType = OrderCountAmountPresenter.class.getName().hashCode();

    /**
     * Kept from load until the reply arrives, then copied into the DTO so the listener knows which
     * count it received.
     */
    private int countType;

    public OrderCountAmountPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleCountAmountResponse(DmsOrderCountAndAmountResponse response) {
        try {
            checkResponse(response);
            DmsOrderCountAndAmountDTO data = response.getData();
            if (data == null) {
                // errorMessage, the request path from trackCall, is passed along with the name of
                // the missing field.
                throw new ValidationException(errorMessage, "Data");
            }
            data.setType(countType);
            if (listener != null) {
                listener.onResult(new Result(data, requestType));
            }
        } catch (Exception e) {
            // Any failure, including a null body caught by checkResponse, shows a dialog and still
            // reports an ErrorResult, so the listener always hears back.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestType));
            }
        }
    }

    public void load(int type) {
        this.countType = type;
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);

        DmsOrderCountAndAmountRequest request = new DmsOrderCountAndAmountRequest();
        request.setDate(DateUtils.formatDate(Calendar.getInstance()));

        OrderService orderService = apiClient.create(OrderService.class);
        Call<DmsOrderCountAndAmountResponse> call = null;
        // Only 0 and 1 map to endpoints. Any other type leaves call null, so trackCall records the
        // generic error string and nothing is enqueued.
        if (type == 0)
            call = orderService.getCountAndAmountTypeZero(DateUtils.formatDate(Calendar.getInstance()));
        else if (type == 1)
            call = orderService.getCountAndAmountTypeOne(DateUtils.formatDate(Calendar.getInstance()));
        showProgress();
        trackCall(call);
        if (call != null) {
            call.enqueue(new ApiCallback<DmsOrderCountAndAmountResponse>(context) {
                @Override
                public void onError(Throwable error) {
                    dismissProgress();
                    if (listener != null) {
                        listener.onResult(new Result(new ErrorResult(), requestType));
                    }
                }

                @Override
                public void onSuccess(Response<DmsOrderCountAndAmountResponse> response) {
                    dismissProgress();
                    handleCountAmountResponse(response.body());
                }
            });
        }
    }
}
