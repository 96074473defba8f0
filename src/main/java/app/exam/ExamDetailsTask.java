package app.exam;

import android.content.Context;

import app.api.ExamService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.response.ExamDetailsResponse;
import com.dalveno.generic.response.ExamDetailsResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

/**
 * Fetches one exam by id from the pharma API and hands its SurveyDTO to a ResultListener.
 * loadExamDetails creates the call, tracks it, shows progress and enqueues it. The callback
 * dismisses progress, then reports an ErrorResult on a transport failure or passes the body to
 * handleResponse. handleResponse requires both data and exam details. On success it delivers the
 * details; on failure it shows a dialog and delivers an ErrorResult tagged with requestCode.
 */
public class ExamDetailsTask extends BaseListPresenter {

    public ExamDetailsTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Deterministic hash of the class name; it tells this task's results apart from those of other
     * tasks that share the listener.
     */
    public static Integer requestCode = ExamDetailsTask.class.getName().hashCode();

    public void loadExamDetails(Long examId) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        ExamService examService = client.create(ExamService.class);
        // examId goes straight to getById, with no null check here.
        Call<ExamDetailsResponse> call = examService.getById(examId);
        trackCall(call);
        showProgress();
        call.enqueue(new ApiCallback<ExamDetailsResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<ExamDetailsResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }

    /**
     * The result is the SurveyDTO itself, not the wrapper. A null data object or null details
     * becomes a ValidationException labelled "Data" or "Details".
     */
    private void handleResponse(ExamDetailsResponse response) {
        try {
            checkResponse(response);

            ExamDetailsResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            SurveyDTO details = data.getExamDetails();
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(details, requestCode));
            }
        } catch (Exception e) {
            // The same dialog-then-ErrorResult path handles failures from checkResponse and from
            // the null checks above.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
