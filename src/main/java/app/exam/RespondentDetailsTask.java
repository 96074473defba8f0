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

import ee.b_2;
import ee.t_2;
import ee.u_2;

import app.util.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

/**
 * Loads one exam respondent by id and reports the SurveyRespondentDTO.
 */
public class RespondentDetailsTask extends BaseListPresenter {

    public RespondentDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public static Integer requestCode = RespondentDetailsTask.class.getName().hashCode();

    /**
     * The id goes straight to getById with no null check here.
     */
    public void loadRespondentDetails(Long surveyId) {
        u_2 client = ApiClientFactory.createPharmaApiClient(context);
        b_2<ExamRespondentDetailsResponse> call = client.b(ExamRespondentService.class).getById(surveyId);
        showProgress();
        execute(call);
        call.D(new ApiCallback<ExamRespondentDetailsResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                // Progress is closed first, so the indicator never stays up after a failed call.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(t_2<ExamRespondentDetailsResponse> rs) {
                dismissProgress();
                handleResponse(rs.a());
            }
        });
    }

    private void handleResponse(ExamRespondentDetailsResponse response) {
        try {
            checkResponse(response);
            ExamRespondentDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            SurveyRespondentDTO details = data.getSurveyRespondent();
            // A response without a respondent is an error even when the data block is present.
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(details, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
