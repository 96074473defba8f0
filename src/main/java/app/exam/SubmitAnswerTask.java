/*
 * Submits exam answers to the exam API with the stored access token and reports the boolean the
 * server returns. submitAnswer shows progress, tracks the call and enqueues it. The callback
 * dismisses progress, then reports an ErrorResult on a transport failure or hands the body to
 * handleResponse. handleResponse requires non-null data and delivers its value flag as the result.
 * On any failure it shows a dialog and delivers an ErrorResult.
 */
package app.exam;

import android.content.Context;

import app.api.ExamService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.examV2.SubmitAnswerRequest;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseAddResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;
import app.util.TokenPrefs;

public class SubmitAnswerTask extends BaseListPresenter {

    public SubmitAnswerTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Deterministic hash of the class name; it tags the boolean result and any error result.
     */
    public static Integer requestCode = SubmitAnswerTask.class.getName().hashCode();

    /**
     * Only the data object is null-checked; the flag is a primitive boolean, so a success always
     * delivers true or false.
     */
    private void handleResponse(BaseAddResponse response) {
        try {
            checkResponse(response);
            BaseAddResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            boolean value = data.isValue();
            if (listener != null) {
                listener.onResult(new Result(value, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }


    public void submitAnswer(SubmitAnswerRequest requestBody) {
        // Uses the exam API client, not the pharma one, and passes the access token from
        // TokenPrefs next to the request body.
        Retrofit client = ApiClientFactory.createExamApiClient(context);
        ExamService examService = client.create(ExamService.class);
        Call<BaseAddResponse> call = examService.submitAnswer(TokenPrefs.getAccessToken(context), requestBody);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<BaseAddResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<BaseAddResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }
}
