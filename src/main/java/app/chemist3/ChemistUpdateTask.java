/*
 * Sends an edited chemist to the server and reports the id from the reply. updateChemist enqueues
 * the call with progress shown and the call tracked by the base presenter. handleUpdateResponse
 * checks the body, unwraps the data and the id, and reports the id. A failed check shows an error
 * dialog and sends an ErrorResult, as a transport error does; both are tagged with taskId.
 */
package app.chemist3;

import android.content.Context;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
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

public class ChemistUpdateTask extends BaseListPresenter {

    /**
     * Hash of the class name, tagging each Result from this task.
     */
    public static Integer taskId = ChemistUpdateTask.class.getName().hashCode();

    public ChemistUpdateTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * The reply has the same BaseAddResponse shape as for adding, so the reported value is the id
     * in its data. A null id counts as a failure.
     */
    private void handleUpdateResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            Long doctorId = data.getId();
            if (doctorId == null) throw new ValidationException(errorMessage, "Details");
            // return details
            if (listener != null) listener.onResult(new Result(doctorId, taskId));

        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // return empty details
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    public void updateChemist(ChemistDTO dto) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        // A null DTO returns before progress is shown, so no request is made and no Result is
        // sent.
        if (dto == null) return;
        Call<BaseAddResponse> call = apiClient.create(ChemistApi.class).updateChemist(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), taskId));
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> response) {
                dismissProgress();
                handleUpdateResponse(response.body());
            }
        });
    }
}
