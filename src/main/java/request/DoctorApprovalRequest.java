/*
 * Sends an approve or reject decision for one doctor to doctor/approve. Everything but the call
 * is ChemistApprovalTask's: the decision sent, or an error result, reaches the listener under
 * taskId.
 */
package request;

import android.content.Context;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.response.BaseSuccessResponse;

import retrofit2.Call;

import app.api.DoctorApi;
import app.chemist3.ChemistApprovalTask;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class DoctorApprovalRequest extends ChemistApprovalTask {

    public DoctorApprovalRequest(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    protected Call<BaseSuccessResponse> sendDecision(ApproveDisapproveDTO dto) {
        return ApiClientFactory.createMainApiClient(context).create(DoctorApi.class).approve(dto);
    }

    public void send(Long doctorId, Boolean status) {
        approveChemist(doctorId, status);
    }
}
