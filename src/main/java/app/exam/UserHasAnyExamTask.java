/*
 * Asks the pharma API whether the user has any exam for a tracking id and reports the answer to a
 * ResultListener. checkUserHasAnyExam tracks the call, shows progress and enqueues it. The
 * callback dismisses progress, then reports an ErrorResult on a transport failure or hands the
 * body to handleResponse. handleResponse requires data and delivers the flag, or shows a dialog
 * and delivers an ErrorResult.
 */
package app.exam;

import android.content.Context;

import app.api.ExamService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.response.UserHasAnyExamResponse;
import com.dalveno.generic.response.UserHasAnyExamResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

public class UserHasAnyExamTask extends BaseListPresenter {

    public UserHasAnyExamTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Deterministic hash of the class name, used to tag this task's results.
     */
    public static Integer requestCode = UserHasAnyExamTask.class.getName().hashCode();

    public void checkUserHasAnyExam(Long trackingId) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        ExamService examService = client.create(ExamService.class);
        // trackingId goes to the service unchanged, without a null check here.
        Call<UserHasAnyExamResponse> call = examService.getUserHasAnyExam(trackingId);
        trackCall(call);
        showProgress();
        call.enqueue(new ApiCallback<UserHasAnyExamResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<UserHasAnyExamResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }

    /**
     * Only the data object is null-checked. The flag is delivered as whatever isUserHasAnyExam
     * returns, so a listener must expect a Boolean result on success and an ErrorResult on
     * failure.
     */
    private void handleResponse(UserHasAnyExamResponse response) {
        try {
            checkResponse(response);
            UserHasAnyExamResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            Boolean userHasAnyExam = data.isUserHasAnyExam();
            if (listener != null) {
                listener.onResult(new Result(userHasAnyExam, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
