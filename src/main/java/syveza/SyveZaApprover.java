/*
 * Sends an approve or disapprove decision for one record to the pharma API and reports the outcome
 * to the listener under this class's requestCode. approveClaim stores the decision in a field,
 * builds the request DTO and enqueues the call. The response handler reads that field when the
 * reply arrives, so the Result carries the value from the most recent approveClaim call. Failed
 * validation shows an error dialog; both it and transport errors deliver an ErrorResult.
 */
package syveza;

import android.content.Context;

import app.api.SyveZaApi;
import app.error.ValidationException;
import app.util2.DialogUtils;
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
import retrofit2.Response;
import retrofit2.Retrofit;

public class SyveZaApprover extends BaseListPresenter {
    public static Integer requestCode = SyveZaApprover.class.getName().hashCode();
    /**
     * The field is written by approveClaim and read later in the async response handler.
     */
    private Boolean approved;

    public SyveZaApprover(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleApproveResponse(BaseApproveResponse response) {
        try {
            checkResponse(response);
            BaseApproveResponseData responseData = response.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // A reply that does not report success is treated as a failure, just like missing
            // data.
            if (!responseData.getSuccess()) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                // The Result echoes the decision passed to approveClaim, not any value taken from
                // the response.
                listener.onResult(new Result(approved, requestCode));
            }
        } catch (Exception ex) {
            // Exceptions from the checks or from the listener end here and produce both a dialog
            // and an ErrorResult.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    public void approveClaim(Long syveZaId, Boolean approved) {
        this.approved = approved;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // The DTO carries only the record id and the decision flag.
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(syveZaId);
        dto.setIsApproved(approved);
        final Call<BaseApproveResponse> call = apiClient.create(SyveZaApi.class)
                .approveSyveZa(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseApproveResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A network failure reports an ErrorResult without a dialog from this code.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> response) {
                dismissProgress();
                handleApproveResponse(response.body());
            }
        });
    }
}
