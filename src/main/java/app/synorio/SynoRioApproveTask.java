/*
 * Sends an approve or disapprove decision for one SynoRio record to the pharma API and reports
 * back through the shared listener. approve() builds the request, shows progress and queues the
 * call. The callback closes progress and hands the body to onApproveResponse, which checks it and
 * delivers either the stored decision or an ErrorResult. Every result carries requestCode, so a
 * listener serving several tasks can tell this one's results apart.
 */
package app.synorio;

import android.content.Context;

import app.api.SynoRioApi;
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

import app.error.ValidationException;

import app.util2.DialogUtils;

/**
 * Sends an approve or disapprove decision for one SynoRio record. On success the listener receives
 * the decision that was sent, not a value read from the response.
 */
public class SynoRioApproveTask extends BaseListPresenter {
    /**
     * Derived from the class name's String.hashCode, which Java defines exactly, so the value is
     * the same on every run; listeners compare it to tell which task answered.
     */
    public static Integer requestCode = SynoRioApproveTask.class.getName().hashCode();
    /**
     * Set by approve() before the request goes out and read back when the response arrives. A
     * second approve() before the first answer lands overwrites it, so the earlier response then
     * reports the later decision.
     */
    private Boolean approved;

    // region Constructor
    public SynoRioApproveTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onApproveResponse(BaseApproveResponse response) {
        // Any exception in this block ends in the catch, which shows an error dialog and sends an
        // ErrorResult. That includes a throw from checkResponse, from either check, or from the
        // listener itself.
        try {
            checkResponse(response);
            BaseApproveResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (data.getSuccess()) {
                if (listener != null) {
                    listener.onResult(new Result(approved, requestCode));
                }
            } else {
                throw new ValidationException(errorMessage, "Details");
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void approve(Long id, Boolean approved) {
        this.approved = approved;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(id);
        dto.setIsApproved(approved);
        Call<BaseApproveResponse> call = apiClient.create(SynoRioApi.class).approveSynoRio(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseApproveResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseApproveResponse> response) {
                dismissProgress();
                onApproveResponse(response.body());
            }
        });
    }
    // endregion
}
