/*
 * Fetches the answer paper for one exam result from the exam API and hands its ExamAnswerDto to
 * the listener. loadExamAnswer builds the request with the stored access token, shows progress,
 * registers the call and enqueues it. The callback dismisses progress and passes the body to
 * handleExamAnswerResponse, which reports either the answer or an ErrorResult. Every Result is
 * tagged with requestId.
 */
package app.examanswer;

import android.content.Context;

import com.dalveno.generic.dto.examV2.ExamAnswerDto;
import com.dalveno.generic.response.ExamResultMyAnswerPaperResponse;
import com.dalveno.generic.response.ExamResultMyAnswerPaperResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ExamResultService;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.TokenPrefs;
import app.util2.DialogUtils;

public class ExamAnswerLoader extends BaseListPresenter {

    /**
     * Hash of the fully qualified class name, attached to every Result so a listener shared by
     * several presenters can tell which request an answer belongs to.
     */
    public static Integer requestId = ExamAnswerLoader.class.getName().hashCode();

    public ExamAnswerLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleExamAnswerResponse(ExamResultMyAnswerPaperResponse response) {
        try {
            checkResponse(response);
            ExamResultMyAnswerPaperResponseData data = response.getData();
            // Unlike the survey presenters, a missing data block is not an error here: the
            // listener then receives a Result carrying null.
            ExamAnswerDto examAnswer = null;
            if (data != null) {
                examAnswer = data.getExamAnswer();
            }
            if (this.listener != null) {
                this.listener.onResult(new Result(examAnswer, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(this.context,
                    R.string.dialog_title_error,
                    ex.getMessage());
            if (this.listener != null) {
                this.listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void loadExamAnswer(Long examResultId) {
        // A null id makes no request, shows no progress and never notifies the listener.
        if (examResultId == null) {
            return;
        }
        Retrofit client = ApiClientFactory.createExamApiClient(context);
        ExamResultService service = client.create(ExamResultService.class);
        // The access token from TokenPrefs is passed explicitly as the first argument of the
        // request.
        String token = TokenPrefs.getAccessToken(context);
        Call<ExamResultMyAnswerPaperResponse> call = service.getMyAnswerPaper(token, examResultId);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ExamResultMyAnswerPaperResponse>(context) {
            @Override
            public void onSuccess(Response<ExamResultMyAnswerPaperResponse> response) {
                dismissProgress();
                handleExamAnswerResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                // Transport failures skip the error dialog and only send an ErrorResult; progress
                // is dismissed first on both paths.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }
        });
    }
}
