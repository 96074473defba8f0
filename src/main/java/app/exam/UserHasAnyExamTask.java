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

import ee.b_2;
import ee.t_2;
import ee.u_2;

import app.util.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;

/**
 * Asks whether the user has any exam for the given tracking id.
 */
public class UserHasAnyExamTask extends BaseListPresenter {

    public UserHasAnyExamTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public static Integer requestCode = UserHasAnyExamTask.class.getName().hashCode();

    public void checkUserHasAnyExam(Long trackingId) {
        u_2 client = ApiClientFactory.createPharmaApiClient(context);
        ExamService examService = client.b(ExamService.class);
        // The tracking id is passed as given, null included.
        b_2<UserHasAnyExamResponse> call = examService.getUserHasAnyExam(trackingId);
        execute(call);
        showProgress();
        call.D(new ApiCallback<UserHasAnyExamResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(t_2<UserHasAnyExamResponse> rs) {
                dismissProgress();
                handleResponse(rs.a());
            }
        });
    }

    /**
     * Failures show a dialog with the exception message, then send an ErrorResult under this
     * task's request code.
     */
    private void handleResponse(UserHasAnyExamResponse response) {
        try {
            checkResponse(response);
            UserHasAnyExamResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // The flag is a Boolean and is not null-checked, so the listener may receive null as a
            // success result.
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
