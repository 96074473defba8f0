/*
 * Joins an exam on the exam API and passes the returned join data to a ResultListener. The caller
 * sets examId, then calls loadNextPage. That method builds a join request, sends it with the
 * stored access token, and shows progress until the callback runs. handleResponse checks that the
 * data and its content are present, then hands over the whole data object. On any failure it shows
 * a dialog and sends an ErrorResult tagged with requestCode.
 */
package app.exam;

import android.content.Context;

import app.api.ExamService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.examV2.JoinExamRequest;
import com.dalveno.generic.response.AnswerJoinResponse;
import com.dalveno.generic.response.AnswerJoinResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import app.error.ValidationException;

import app.util.ApiClientFactory;
import app.util.TokenPrefs;

public class AnswerJoinTask extends BaseListPresenter {

    public AnswerJoinTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public static Integer requestCode = AnswerJoinTask.class.getName().hashCode();

    /**
     * Public and also set through setExamId; it must be set before loadNextPage, because a null
     * value is copied into the request unchanged.
     */
    public Long examId;


    /**
     * Only content is checked for null, yet the whole data object is delivered, so the listener
     * receives the content together with the other fields of the response data.
     */
    private void handleResponse(AnswerJoinResponse response) {
        try {
            checkResponse(response);
            AnswerJoinResponseData data = response.getData();

            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (data.getContent() == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(data, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void setExamId(Long examId) {
        this.examId = examId;
    }

    @Override
    public void loadNextPage() {
        // Uses the exam API client, not the pharma one, and the join call takes the access token
        // from TokenPrefs as a separate argument.
        Retrofit client = ApiClientFactory.createExamApiClient(context);
        ExamService examService = client.create(ExamService.class);
        JoinExamRequest request = new JoinExamRequest();
        request.setExamId(examId);
        Call<AnswerJoinResponse> call = examService.join(TokenPrefs.getAccessToken(context), request);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<AnswerJoinResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<AnswerJoinResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }
}
