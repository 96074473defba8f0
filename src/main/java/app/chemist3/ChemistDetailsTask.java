/*
 * Loads the full record of one chemist by id and delivers the ChemistDTO to a ResultListener.
 * fetchDetails enqueues the request with progress shown and the call tracked. The success callback
 * passes the body to handleDetailsResponse, which checks it, unwraps the data and the chemist, and
 * reports the chemist. Transport errors and failed checks both produce an ErrorResult tagged with
 * taskId.
 */
package app.chemist3;

import android.content.Context;

import com.dalveno.generic.dto.ChemistDTO;
import com.dalveno.generic.response.ChemistDetailsResponse;
import com.dalveno.generic.response.ChemistDetailsResponseData;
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

public class ChemistDetailsTask extends BaseListPresenter {

    public static Integer taskId = ChemistDetailsTask.class.getName().hashCode();

    public ChemistDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A failure in checkResponse or in either null check lands in the catch. The catch shows the
     * exception's message in an error dialog and then reports an ErrorResult.
     */
    private void handleDetailsResponse(ChemistDetailsResponse response) {
        try {
            checkResponse(response);
            ChemistDetailsResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            ChemistDTO details = data.getChemist();
            if (details == null) throw new ValidationException(errorMessage, "Details");
            // return details
            if (listener != null) listener.onResult(new Result(details, taskId));

        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // return empty details
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), taskId));
        }
    }

    public void fetchDetails(Long id) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        // Returning on a null id means no progress is shown and the listener hears nothing.
        if (id == null) return;
        Call<ChemistDetailsResponse> call = apiClient.create(ChemistApi.class).getChemistDetails(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ChemistDetailsResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), taskId));
            }

            @Override
            public void onSuccess(Response<ChemistDetailsResponse> response) {
                dismissProgress();
                handleDetailsResponse(response.body());
            }
        });
    }
}
