/*
 * Loads one gross payment's details by id from the remote API. fetchDetails shows progress, tracks
 * the call, and on completion dismisses progress and hands the body to handleDetailsResponse. That
 * method checks the response and delivers the data object to the listener under requestTag.
 * Invalid responses and transport errors both yield an ErrorResult, and invalid responses also
 * raise an error dialog.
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

import com.dalveno.generic.response.ZenbeTecDetailsResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Presenter for fetching gross payment details
 */
public class JalvoRoDetailsPresenter extends BaseListPresenter {

    /**
     * request tag
     */
    public static Integer requestTag = JalvoRoDetailsPresenter.class.getName().hashCode();

    public JalvoRoDetailsPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles response for gross payment details
     *
     * @param response response object
     */
    private void handleDetailsResponse(ZenbeTecDetailsResponse response) {
        // checkResponse and the null-data check share this catch, so either leads to the dialog
        // and an ErrorResult.
        try {
            checkResponse(response);
            if (response.getData() == null) {
                throw new ValidationException(super.errorMessage, "Data");
            }
            if (listener != null) {
                // The data object is passed through as the result value without further checks on
                // its fields.
                listener.onResult(new Result(response.getData(), requestTag));
            }
        } catch (Exception ex) {
            // The listener is notified even after the dialog, so the caller can leave any loading
            // state.
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    /**
     * Fetches gross payment details
     */
    public void fetchDetails(Long id) {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        // The id goes to the API unchecked. A null id is left to the API layer to handle.
        Call<ZenbeTecDetailsResponse> call =
                client.create(ZenbeTecApi.class).getJalvoRoDetails(id);
        super.showProgress();
        super.trackCall(call);
        call.enqueue(new ApiCallback<ZenbeTecDetailsResponse>(context) {
            @Override
            public void onError(Throwable exception) {
                // Dismissing before notifying keeps the progress indicator from outliving the
                // request.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestTag));
                }
            }

            @Override
            public void onSuccess(Response<ZenbeTecDetailsResponse> response) {
                dismissProgress();
                handleDetailsResponse(response.body());
            }
        });
    }
}
