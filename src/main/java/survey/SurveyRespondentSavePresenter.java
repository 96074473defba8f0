/*
 * Saves changes to an existing survey respondent through the edit endpoint and reports the id
 * returned. save substitutes an empty DTO for null, shows progress, registers and enqueues the
 * call. handleResponse requires a data wrapper holding a non-null id. The listener receives that
 * id or an ErrorResult, tagged with this class's tag.
 */
package survey;

import android.content.Context;

import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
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

public class SurveyRespondentSavePresenter extends BaseListPresenter {

    /**
     * Hash of the fully qualified class name, so shared listeners can recognise save results.
     */
    public static Integer tag = SurveyRespondentSavePresenter.class.getName().hashCode();

    public SurveyRespondentSavePresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /* ******************** */
    /* Utility methods */
    /* ******************** */
    private void handleResponse(BaseAddResponse response) {
        // Checks run in order: response errors, then the data wrapper, then the id. The first
        // failure throws into the catch.
        try {
            // checks: response and errors
            checkResponse(response);
            // check: data
            BaseAddResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // check: details
            Long id = data.getId();
            // A reply without an id fails with the "Details" label, so the listener never receives
            // a null id as success.
            if (id == null) throw new ValidationException(errorMessage, "Details");
            // notify result
            if (listener != null) listener.onResult(new Result<>(id, tag));
        } catch (Exception e) {
            // The exception message appears in a dialog before the ErrorResult is delivered.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result<>(new ErrorResult(), tag));
        }
    }

    /* ******************** */
    /* Web service methods */
    /* ******************** */
    public void save(SurveyRespondentDTO dto) {
        // A null dto is replaced by a new empty DTO, so the edit request is still sent and the
        // listener still gets an answer.
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // surveyRespondentDTO
        SurveyRespondentDTO surveyRespondentDTO = dto != null ? dto : new SurveyRespondentDTO();
        // call
        Call<BaseAddResponse> call = apiClient.create(SurveyRespondentApi.class).edit(surveyRespondentDTO);
        // Progress is shown before enqueueing and dismissed in each callback.
        showProgress();
        trackCall(call);
        call.enqueue(
                new ApiCallback<BaseAddResponse>(context) {
                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        if (listener != null) {
                            // A failed call reports an ErrorResult without going through
                            // handleResponse.
                            listener.onResult(new Result<>(new ErrorResult(), tag));
                        }
                    }

                    @Override
                    public void onSuccess(Response<BaseAddResponse> response) {
                        dismissProgress();
                        // The body goes to handleResponse, which returns the id or an ErrorResult.
                        handleResponse(response.body());
                    }
                });

    }
}
