/*
 * Fetches the return balance of one chemist and hands its DTO to the listener. loadReturnBalance
 * stops early on a null id; otherwise it shows progress, tracks and enqueues the call. The
 * callback dismisses progress and either reports an ErrorResult or passes the body to
 * handleResponse. handleResponse unwraps data and then the DTO, and turns each missing level into
 * a ValidationException, so all bad responses share one error path. Each listener call carries
 * requestCode.
 */
package app.chemist3;

import android.content.Context;

import com.dalveno.generic.dto.ChemistReturnBalanceDTO;
import com.dalveno.generic.response.ChemistReturnBalanceBalanceResponseData;
import com.dalveno.generic.response.ChemistReturnBalanceResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.ApiClientFactory;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.api.ChemistApi;

import app.error.ValidationException;

import app.util2.DialogUtils;

public class ChemistReturnBalanceTask extends BaseListPresenter {
    /**
     * The class name hash is fixed for this class, so a listener can match a Result to this task.
     */
    public static Integer requestCode = ChemistReturnBalanceTask.class.getName().hashCode();

    public ChemistReturnBalanceTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void loadReturnBalance(Long customerId) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // The client is already built at this point, but a null customerId returns before any
        // request is made. No progress is shown and the listener is never called, so the caller
        // receives no result at all.
        if (customerId == null) return;
        Call<ChemistReturnBalanceResponse> apiCall = client.create(ChemistApi.class).getChemistReturnBalance(customerId);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<ChemistReturnBalanceResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<ChemistReturnBalanceResponse> response) {
                dismissProgress();
                ChemistReturnBalanceResponse body = response.body();
                // A null body ends in the catch of handleResponse, because either checkResponse or
                // the getData call throws.
                handleResponse(body);
            }
        });
    }

    private void handleResponse(ChemistReturnBalanceResponse body) {
        try {
            checkResponse(body);
            ChemistReturnBalanceBalanceResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            ChemistReturnBalanceDTO details = data.getDto();
            // Missing data and a missing DTO are both reported as ValidationException, with the
            // labels "Data" and "Details" telling them apart.
            if (details == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                // The listener receives the unwrapped ChemistReturnBalanceDTO rather than the
                // response data object.
                listener.onResult(new Result(details, requestCode));
            }
        } catch (Exception e) {
            // The dialog shows the exception message. It is followed by an ErrorResult, so the
            // caller is told about the failure as well as the user.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
