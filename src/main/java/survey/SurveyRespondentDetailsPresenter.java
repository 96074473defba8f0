/*
 * Fetches the full record of one survey respondent by id and passes it to a result listener. load
 * shows progress, registers the call with the base presenter and enqueues it. The success callback
 * hands the body to handleResponse. handleResponse requires both the data wrapper and the
 * respondent inside it to be present. The listener receives either the respondent DTO or an
 * ErrorResult, tagged with this class's tag.
 */
package survey;

import android.content.Context;

import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.response.SurveyRespondentDetailsResponse;
import com.dalveno.generic.response.SurveyRespondentDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DialogUtils;

import app.api.SurveyRespondentApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import app.error.ValidationException;

public class SurveyRespondentDetailsPresenter extends BaseListPresenter {
    /**
     * Hash of the fully qualified class name, used to match results to this presenter.
     */
    public static Integer tag = SurveyRespondentDetailsPresenter.class.getName().hashCode();

    public SurveyRespondentDetailsPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /* ******************** */
    /* Utility methods */
    /* ******************** */
    private void handleResponse(SurveyRespondentDetailsResponse response) {
        // Checks run in order: response errors, then the data wrapper, then the respondent. The
        // first failure throws into the catch.
        try {
            // checks: response and errors
            checkResponse(response);
            // check: data
            SurveyRespondentDetailsResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // check: details
            SurveyRespondentDTO dto = data.getSurveyRespondent();
            // A reply with data but no respondent fails with the "Details" label rather than
            // passing a null to the listener.
            if (dto == null) throw new ValidationException(errorMessage, "Details");
            // notify result
            if (listener != null) listener.onResult(new Result<>(dto, tag));
        } catch (Exception e) {
            // The exception message appears in an error dialog, and the listener then receives an
            // ErrorResult.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result<>(new ErrorResult(), tag));
        }
    }

    /* ******************** */
    /* Web service methods */
    /* ******************** */
    public void load(Long id) {
        // client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // call
        Call<SurveyRespondentDetailsResponse> call = apiClient.create(SurveyRespondentApi.class).fetchDetails(id);
        // Progress is shown before the call and dismissed at the start of both callbacks.
        showProgress();
        trackCall(call);
        call.enqueue(
                new ApiCallback<SurveyRespondentDetailsResponse>(context) {
                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        // A failed call goes straight to an ErrorResult, without the dialog that
                        // handleResponse shows.
                        if (listener != null)
                            listener.onResult(new Result<>(new ErrorResult(), tag));
                    }

                    @Override
                    public void onSuccess(Response<SurveyRespondentDetailsResponse> response) {
                        dismissProgress();
                        // The success body is validated by handleResponse before anything reaches
                        // the listener.
                        handleResponse(response.body());
                    }
                });
    }

}
