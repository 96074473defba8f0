/*
 * Requests a gross payment total for the criteria in the request dto from the remote API.
 * fetchTotal shows progress, tracks the call, and on completion dismisses progress and passes the
 * body to handleTotalResponse. That method checks the response and delivers the data object under
 * requestTag. Any failure along the way sends an ErrorResult, and a bad response also shows an
 * error dialog.
 */
package app.jalvoro;

import android.content.Context;

import app.api.ZenbeTecApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.zenbeTec.ZenbeTecTotalRequestDTO;
import com.dalveno.generic.response.ZenbeTecTotalResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter for fetching gross payment total
 */
public class JalvoRoTotalPresenter extends BaseListPresenter {

    /**
     * request tag
     */
    public static Integer requestTag = JalvoRoTotalPresenter.class.getName().hashCode();

    public JalvoRoTotalPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles response for gross payment total
     *
     * @param response response object
     */
    private void handleTotalResponse(ZenbeTecTotalResponse response) {
        // checkResponse and the null-data check throw into the same catch, so they share one
        // failure path.
        try {
            checkResponse(response);
            if (response.getData() == null) {
                throw new ValidationException(super.errorMessage, "Data");
            }
            if (listener != null) {
                // The data object is handed over whole. Reading the total out of it is left to the
                // listener.
                listener.onResult(new Result(response.getData(), requestTag));
            }
        } catch (Exception ex) {
            // The dialog is shown first, and the listener then gets an ErrorResult so that it
            // always receives exactly one result.
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    /**
     * Fetches total
     */
    public void fetchTotal(ZenbeTecTotalRequestDTO dto) {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        // The dto is forwarded unchecked, so a null dto reaches the API call as is.
        Call<ZenbeTecTotalResponse> call =
                client.create(ZenbeTecApi.class).getJalvoRoTotal(dto);
        super.showProgress();
        super.trackCall(call);
        call.enqueue(new ApiCallback<ZenbeTecTotalResponse>(context) {
            @Override
            public void onError(Throwable exception) {
                // Both callback branches dismiss progress before calling the listener.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestTag));
                }
            }

            @Override
            public void onSuccess(Response<ZenbeTecTotalResponse> response) {
                dismissProgress();
                handleTotalResponse(response.body());
            }
        });
    }
}
