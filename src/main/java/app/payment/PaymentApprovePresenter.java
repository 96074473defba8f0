/*
 * Sends an approve or disapprove decision for one payment and, on success, reports the decision
 * back to the listener. approve stores the decision in a field, builds the request DTO, shows
 * progress, tracks the call and enqueues it. onApproveResponse requires the data and a true
 * success flag, then delivers the stored decision rather than anything from the reply. Errors and
 * failed checks show a dialog where validation fails and deliver an ErrorResult.
 */
package app.payment;

import android.content.Context;

import app.api.DmsPaymentApi;
import app.util2.DialogUtils;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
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

// this is async call
public class PaymentApprovePresenter extends BaseListPresenter {
    public static Integer requestId = PaymentApprovePresenter.class.getName().hashCode();

    /**
     * Holds the decision from the most recent approve call; the success Result reports this field,
     * so a later call changes what an earlier reply reports.
     */
    private Boolean approved;

    public PaymentApprovePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void approve(Long id, Boolean approve) {
        this.approved = approve;
        Context c = context;
        Retrofit client = ApiClientFactory.createPharmaApiClient(c);
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(id);
        // The same Boolean goes both to the server and into the field above.
        dto.setIsApproved(approve);
        Call<BaseApproveResponse> call = client.create(DmsPaymentApi.class).approve(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseApproveResponse>(c) {
            @Override
            public void onError(Throwable th) {
                dismissProgress();
                if (null != listener) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> response) {
                dismissProgress();
                // A null body ends in the catch block of onApproveResponse.
                onApproveResponse(response.body());
            }
        });
    }

    private void onApproveResponse(BaseApproveResponse response) {
        try {
            checkResponse(response); // Check exception
            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Boolean success = data.getSuccess();
            // A false flag fails here, and a null flag fails earlier when it is unboxed; the
            // resulting NullPointerException also lands in the catch block.
            if (!success) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                // The Result carries the requested decision, true for approve and false for
                // disapprove, not the server's success flag.
                listener.onResult(new Result(approved, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
