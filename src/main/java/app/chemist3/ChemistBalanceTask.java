/*
 * Fetches the balance details of one chemist by id and delivers them to a ResultListener.
 * fetchBalance enqueues the request with progress shown and the call tracked by the base
 * presenter. On success, handleBalanceResponse unwraps the reply and sends the details DTO. On any
 * failure, the listener gets an ErrorResult tagged with taskId.
 */
package app.chemist3;

import android.content.Context;

import com.dalveno.generic.dto.ChemistBalanceDetailsDto;
import com.dalveno.generic.response.ChemistBalanceResponse;
import com.dalveno.generic.response.ChemistBalanceResponseData;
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

public class ChemistBalanceTask extends BaseListPresenter {

    public static Integer taskId = ChemistBalanceTask.class.getName().hashCode();

    public ChemistBalanceTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Checks the response, then the data, then the details DTO. The first one missing throws,
     * which shows the error dialog and sends an ErrorResult, so the listener is answered whether
     * or not the details are present.
     */
    private void handleBalanceResponse(ChemistBalanceResponse response) {
        try {
            checkResponse(response);
            ChemistBalanceResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            ChemistBalanceDetailsDto details = data.getDto();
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

    public void fetchBalance(Long id) {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        // A null id returns before progress is shown, so no request is made and no Result is
        // delivered.
        if (id == null) return;
        Call<ChemistBalanceResponse> call = apiClient.create(ChemistApi.class).getChemistBalance(id);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ChemistBalanceResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), taskId));
            }

            @Override
            public void onSuccess(Response<ChemistBalanceResponse> response) {
                dismissProgress();
                handleBalanceResponse(response.body());
            }
        });
    }
}
