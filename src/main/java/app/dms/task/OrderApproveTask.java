/*
 * Sends an approve or reject decision for one order and reports the outcome to a ResultListener.
 * approve builds an ApproveRequest with the id and the approval flag, shows progress and enqueues
 * the call with a plain Retrofit Callback. Retrofit calls onResponse for any HTTP reply, including
 * error statuses whose body is null, so those replies reach handleApproveResponse and fail there.
 * A reply whose success flag is false is also turned into an error dialog and an ErrorResult.
 */
package app.dms.task;

import android.content.Context;

import com.dalveno.generic.dto.dms.ApproveRequest;
import com.dalveno.generic.response.BaseMicroServiceApproveResponse;
import com.dalveno.generic.response.BaseMicroServiceApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.api.OrderApi;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class OrderApproveTask extends BaseListPresenter {

    public static Integer requestCode = OrderApproveTask.class.getName().hashCode();

    public OrderApproveTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleApproveResponse(BaseMicroServiceApproveResponse data) {
        try {
            checkResponse(data);
            BaseMicroServiceApproveResponseData responseData = data.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // Because a false success flag throws here, the Result delivered below always carries
            // Boolean true.
            if (!responseData.isSuccess()) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(responseData.isSuccess(), requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void approve(Long id, boolean approval) {
        // A null id returns before any request, progress or listener call, so the caller receives
        // no Result at all.
        if (id == null) {
            return;
        }
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        OrderApi api = apiClient.create(OrderApi.class);
        ApproveRequest searchCriteriaDTO = new ApproveRequest();
        // One endpoint takes both decisions; only this flag distinguishes them.
        searchCriteriaDTO.setApproved(approval);
        searchCriteriaDTO.setId(id);
        Call<BaseMicroServiceApproveResponse> call = api.approveDmsOrder(searchCriteriaDTO);

        showProgress();
        trackCall(call);
        call.enqueue(new Callback<BaseMicroServiceApproveResponse>() {
            @Override
            public void onFailure(Call<BaseMicroServiceApproveResponse> call, Throwable t) {
                // Transport failures get the same error dialog as bad responses before the
                // ErrorResult.
                dismissProgress();
                DialogUtils.showDialog(context, R.string.dialog_title_error, t.getMessage());
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onResponse(
                    Call<BaseMicroServiceApproveResponse> call,
                    Response<BaseMicroServiceApproveResponse> response
            ) {
                dismissProgress();
                // body() is null for non-2xx statuses. handleApproveResponse's catch then turns
                // the resulting failure into an error dialog and an ErrorResult.
                BaseMicroServiceApproveResponse data = response.body();
                handleApproveResponse(data);
            }
        });
    }
}
