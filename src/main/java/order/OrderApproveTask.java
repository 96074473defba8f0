/*
 * Sends an approve or disapprove decision for one order to the pharma API and reports it to a
 * ResultListener. approveOrder stores the decision in the approved field and builds an
 * ApproveDisapproveDTO from the id and flag. It then shows progress, tracks the call and enqueues
 * it. The callback dismisses progress and hands the body to handleResponse, which requires a
 * successful data object and then reports the stored decision. Any failure reports an ErrorResult
 * under the same requestCode.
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

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseApproveResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.error.ValidationException;

/**
 * Async task to approve or disapprove an order
 */
public class OrderApproveTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = OrderApproveTask.class.getName().hashCode();
    // approved
    private Boolean approved;


    public OrderApproveTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Validation runs in order: checkResponse, then data present, then the success flag. The first
     * failing step throws, and the catch shows its message in an error dialog before reporting
     * ErrorResult.
     */
    private void handleResponse(BaseApproveResponse response) {
        try {
            checkResponse(response);

            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // A false success flag is handled like missing data and lands in the catch below.
            if (!data.getSuccess()) {
                throw new ValidationException(errorMessage, "Details");
            }

            // process result
            if (listener != null) {
                // The result carries the decision itself rather than true. For example,
                // approveOrder(7L, false) that succeeds yields Result(false, requestCode).
                listener.onResult(new Result(approved, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * An order is approved or disapproved
     *
     * @param id       Id of the order
     * @param approved true / false
     */
    public void approveOrder(Long id, Boolean approved) {
        // The decision is kept in a field because handleResponse runs later, in the callback. A
        // second approveOrder call made before the first response arrives replaces it, and the
        // first response then reports the newer value.
        this.approved = approved;

        Retrofit client = ApiClientFactory.createPharmaApiClient(context);

        ApproveDisapproveDTO approveDisapprove = new ApproveDisapproveDTO();
        approveDisapprove.setId(id);
        approveDisapprove.setIsApproved(approved);

        Call<BaseApproveResponse> call = client.create(OrderApi.class).approveOrder(approveDisapprove);
        // show progress
        showProgress();
        // add call to required management
        trackCall(call);
        // execute call
        call.enqueue(new ApiCallback<BaseApproveResponse>(context) {
            // A transport failure only dismisses progress and reports ErrorResult; no dialog is
            // shown from this class on this path.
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
            public void onSuccess(Response<BaseApproveResponse> response) {
                // dismiss loading progress
                dismissProgress();
                // process response
                handleResponse(response.body());
            }
        });
    }
}
