/*
 * Loads a chemist's due information for gross payments from the remote API. fetchChemistDue shows
 * progress, tracks the call, and on completion dismisses progress and passes the body to
 * handleChemistDueResponse. That method checks the response and hands the data object unchanged to
 * the listener, tagged with requestTag. A failed check, missing data or a transport error always
 * produces an ErrorResult.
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

import com.dalveno.generic.response.ZenbeTecChemistDueResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter for fetching chemist due information of gross payments
 */
public class ChemistDuePresenter extends BaseListPresenter {

    /**
     * request tag
     */
    public static Integer requestTag = ChemistDuePresenter.class.getName().hashCode();

    public ChemistDuePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles response for chemist due information
     *
     * @param response response object
     */
    private void handleChemistDueResponse(ZenbeTecChemistDueResponse response) {
        // Everything thrown inside this try, from checkResponse or the null-data check, takes the
        // same error path.
        try {
            checkResponse(response);
            if (response.getData() == null) {
                throw new ValidationException(super.errorMessage, "Data");
            }
            if (listener != null) {
                // The whole data object is delivered. The listener must cast Result's value to the
                // due-response data type.
                listener.onResult(new Result(response.getData(), requestTag));
            }
        } catch (Exception ex) {
            // The error dialog shows the exception message and is followed by an ErrorResult, so
            // the listener hears back on every path.
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    /**
     * Fetches due information
     */
    public void fetchChemistDue(Long chemistId) {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        // chemistId is passed straight to the API with no null check.
        Call<ZenbeTecChemistDueResponse> call =
                client.create(ZenbeTecApi.class).getChemistDue(chemistId);
        super.showProgress();
        super.trackCall(call);
        call.enqueue(new ApiCallback<ZenbeTecChemistDueResponse>(context) {
            @Override
            public void onError(Throwable exception) {
                // A transport error sends only an ErrorResult, without the dialog used for bad
                // responses.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestTag));
                }
            }

            @Override
            public void onSuccess(Response<ZenbeTecChemistDueResponse> response) {
                dismissProgress();
                handleChemistDueResponse(response.body());
            }
        });
    }
}
