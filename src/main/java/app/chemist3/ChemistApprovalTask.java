/*
 * Sends an approve or disapprove decision for one record and reports it back. approveChemist
 * stores the decision, builds the DTO, gets the call from sendDecision and enqueues it with
 * progress shown. The callback hands the body to handleApprovalResponse. When the server confirms
 * success, that handler reports the stored decision; otherwise it shows an error dialog and
 * reports an ErrorResult. A subclass can send the request elsewhere by overriding sendDecision and
 * keep the rest of the flow.
 */
package app.chemist3;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.BaseSuccessResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ChemistApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.util2.DialogUtils;
import app.error.ValidationException;

public class ChemistApprovalTask extends BaseListPresenter {
    public static Integer taskId = ChemistApprovalTask.class.getName().hashCode();
    /**
     * Decision from the most recent approveChemist call. The success Result returns this value,
     * not anything read from the reply.
     */
    private Boolean approved;

    public ChemistApprovalTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleApprovalResponse(BaseSuccessResponse response) {
        try {
            checkResponse(response);
            BaseSuccessResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // getSuccess is unboxed here, so a null value raises a NullPointerException. The catch
            // below turns it into the dialog and an ErrorResult, the same as an explicit false.
            if (!data.getSuccess())
                throw new ValidationException(errorMessage, "Details");
            if (listener != null) listener.onResult(new Result(approved, taskId));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    /**
     * The call that carries the decision: chemist/approve here; DoctorApprovalRequest sends it to
     * doctor/approve.
     */
    protected Call<BaseSuccessResponse> sendDecision(ApproveDisapproveDTO dto) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        return apiClient.create(ChemistApi.class).approveChemist(dto);
    }

    public void approveChemist(Long id, Boolean approved) {
        // Stored before the request so that the asynchronous handler can echo it. A second call
        // made before the first reply arrives replaces it.
        this.approved = approved;
        ApproveDisapproveDTO dto = new ApproveDisapproveDTO();
        dto.setId(id);
        dto.setIsApproved(approved);
        Call<BaseSuccessResponse> call = sendDecision(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseSuccessResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), taskId));
            }

            @Override
            public void onSuccess(Response<BaseSuccessResponse> response) {
                dismissProgress();
                handleApprovalResponse(response.body());
            }
        });
    }
}
