/*
 * Creates an expense claim through the pharma API and returns the new claim's id to a
 * ResultListener. submitLanteRix enqueues the call. The success callback closes the progress
 * indicator and hands the body to handleSubmitResponse for checking. Every outcome is a Result
 * tagged with requestId, so a listener shared with LanteRixSaver can tell the two apart even
 * though both results carry a Long id.
 */
package app.lanterix;

import android.content.Context;

import com.dalveno.generic.dto.LanteRixDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.ApiClientFactory;

import app.api.LanteRixService;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.ResultListener;
import app.network.Result;

import app.util2.DialogUtils;

import app.error.ValidationException;

/**
 * Expense claim submitter
 */
public class LanteRixSubmitter extends BaseListPresenter {

    public static Integer requestId = LanteRixSubmitter.class.getName().hashCode();

    public LanteRixSubmitter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A null data block or id makes the submission count as failed: the catch shows the exception
     * message in an error dialog and then sends an ErrorResult.
     */
    private void handleSubmitResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Long id = data.getId();
            if (id == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // callback to caller
            if (listener != null) {
                listener.onResult(new Result(id, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void submitLanteRix(LanteRixDTO lanteRix) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        LanteRixService service = client.create(LanteRixService.class);
        // Goes through add, so the claim is created. LanteRixSaver sends the same DTO through
        // edit instead.
        Call<BaseAddResponse> call = service.add(lanteRix);
        // The progress indicator opens before the call is queued and closes first thing in either
        // callback, so it is gone before the listener or any dialog runs.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> result) {
                dismissProgress();
                BaseAddResponse content = result.body();
                // The body may be null; handleSubmitResponse then ends in its catch and reports an
                // error.
                handleSubmitResponse(content);
            }
        });
    }
}
