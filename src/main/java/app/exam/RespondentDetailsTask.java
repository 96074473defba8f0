/*
 * Loads one exam respondent by id from the pharma API and passes its SurveyRespondentDTO to a
 * ResultListener. loadRespondentDetails shows progress, tracks the call and enqueues it. The
 * callback dismisses progress, then reports an ErrorResult on a transport failure or hands the
 * body to handleResponse. handleResponse requires both data and the respondent, delivers the
 * respondent, and on any failure shows a dialog and delivers an ErrorResult tagged with
 * requestCode.
 */
package app.exam;

import android.content.Context;

import app.api.ExamRespondentService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.response.ExamRespondentDetailsResponse;
import com.dalveno.generic.response.ExamRespondentDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

public class RespondentDetailsTask extends BaseListPresenter {

    public RespondentDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Hash of this class's name, attached to both success and error results.
     */
    public static Integer requestCode = RespondentDetailsTask.class.getName().hashCode();

    public void loadRespondentDetails(Long surveyId) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // The id, named surveyId here, is passed to the respondent service's getById unchanged.
        Call<ExamRespondentDetailsResponse> call = client.create(ExamRespondentService.class).getById(surveyId);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ExamRespondentDetailsResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<ExamRespondentDetailsResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }

    /**
     * Unwraps the response down to the respondent. A null data object or a null respondent becomes
     * a ValidationException, and the listener then receives an ErrorResult rather than null.
     */
    private void handleResponse(ExamRespondentDetailsResponse response) {
        try {
            checkResponse(response);
            ExamRespondentDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            SurveyRespondentDTO details = data.getSurveyRespondent();
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(details, requestCode));
            }
        } catch (Exception e) {
            // Failures from checkResponse and from the null checks both reach this dialog,
            // followed by an ErrorResult.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
