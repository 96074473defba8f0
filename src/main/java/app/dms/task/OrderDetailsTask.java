/*
 * Fetches one order's details by id and hands them to a ResultListener. load enqueues the call
 * through ApiCallback, with progress shown before the call and dismissed first in each callback.
 * handleDetailsResponse delivers data.getData(). If checkResponse throws, the data block is
 * missing or anything else fails, it instead shows an error dialog and delivers an ErrorResult.
 * All results are tagged with requestCode.
 */
package app.dms.task;

import android.content.Context;

import com.dalveno.generic.response.DmsOrderDetailsResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.api.OrderService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class OrderDetailsTask extends BaseListPresenter {

    public static Integer requestCode = OrderDetailsTask.class.getName().hashCode();

    public OrderDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleDetailsResponse(DmsOrderDetailsResponse data) {
        try {
            checkResponse(data);
            // A missing data block is raised as a validation error, so a null payload is not
            // delivered as a success.
            if (data.getData() == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (listener != null) {
                listener.onResult(new Result(data.getData(), requestCode));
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
        OrderService service = apiClient.create(OrderService.class);
        Call<DmsOrderDetailsResponse> call = service.getOrderDetails(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<DmsOrderDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<DmsOrderDetailsResponse> response) {
                dismissProgress();
                // body() can be null. handleDetailsResponse then fails inside its try and reports
                // an ErrorResult instead of letting the callback throw.
                handleDetailsResponse(response.body());
            }
        });
    }
}
