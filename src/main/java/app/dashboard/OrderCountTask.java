/*
 * Fetches order count and amount data from getOrderCountAndAmountOfSelf and reports it to a
 * ResultListener. loadNextPage shows progress, tracks the Retrofit call and enqueues it,
 * dismissing progress in both callbacks before anything is reported. processResponse checks the
 * body and its data and then delivers the MobileDashboardOrderCountAndAmountDTO from getOrder; a
 * network error, null body or null data results in an ErrorResult, each tagged with taskId.
 */
package app.dashboard;

import android.content.Context;

import com.dalveno.generic.dto.MobileDashboardOrderCountAndAmountDTO;
import com.dalveno.generic.response.MobileDashboardOrderCountAndAmountResponse;
import com.dalveno.generic.response.MobileDashboardOrderCountAndAmountResponseData;

import retrofit2.Call;
import retrofit2.Response;

import app.api.MobileDashboardService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class OrderCountTask extends BaseListPresenter {
    /**
     * The same value on every run, since String hashCode is fixed, so listeners can compare it
     * against this field to route results.
     */
    public static Integer taskId = OrderCountTask.class.getName().hashCode();

    public OrderCountTask(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    /**
     * Converts a response body into exactly one listener call; both validation failures throw and
     * are reported through the catch below.
     */
    private void processResponse(MobileDashboardOrderCountAndAmountResponse response) {
        try {
            checkResponse(response);
            if (response == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            MobileDashboardOrderCountAndAmountResponseData details = response.getData();
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // A null order DTO still counts as success and is passed on.
            MobileDashboardOrderCountAndAmountDTO dto = details.getOrder();
            if (listener != null) listener.onResult(new Result(dto, taskId));
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null) listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    @Override
    public void loadNextPage() {
        Context context = this.context;
        MobileDashboardService service = ApiClientFactory.createPharmaApiClient(context).create(MobileDashboardService.class);
        Call<MobileDashboardOrderCountAndAmountResponse> call = service.getOrderCountAndAmountOfSelf();
        // Show, track, enqueue: the call is tracked before it starts, and each callback closes the
        // progress shown here.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<MobileDashboardOrderCountAndAmountResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), taskId));
            }

            @Override
            public void onSuccess(Response<MobileDashboardOrderCountAndAmountResponse> response) {
                dismissProgress();
                processResponse(response.body());
            }
        });
    }
}
