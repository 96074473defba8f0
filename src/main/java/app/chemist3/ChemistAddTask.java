/*
 * Sends a new chemist to the server and reports the result to a ResultListener. addChemist builds
 * the Retrofit call, shows progress and registers the call with the base presenter before
 * enqueueing it. The callback dismisses progress, then either reports an ErrorResult or passes the
 * body to handleAddResponse, which checks the body and reports the created id. Every Result it
 * sends is tagged with taskId.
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

public class ChemistAddTask extends BaseListPresenter {

    /**
     * Hash of the class name, attached to every Result so that a listener shared by several tasks
     * can tell which one answered.
     */
    public static Integer taskId = ChemistAddTask.class.getName().hashCode();

    public ChemistAddTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * If the data or the id is missing, a ValidationException is thrown with the inherited
     * errorMessage. The catch shows an error dialog and still sends an ErrorResult, so the
     * listener is answered on failure too.
     */
    private void handleAddResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            Long id = data.getId();
            if (id == null) throw new ValidationException(errorMessage, "Details");
            // return details
            if (listener != null) listener.onResult(new Result(id, taskId));

        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // return empty details
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    public void addChemist(ChemistDTO dto) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        // A null DTO returns before progress is shown, so no call is made and no Result is sent.
        if (dto == null) return;
        Call<BaseAddResponse> call = apiClient.create(ChemistApi.class).addChemist(dto);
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
                handleAddResponse(response.body());
            }
        });
    }
}
