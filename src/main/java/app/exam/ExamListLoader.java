/*
 * Fetches one page of the exams listed for the stored access token, either upcoming or not, and
 * hands the parsed page to a ResultListener. loadExams records the upcoming flag and builds the
 * request from the inherited page and pageSize state. It shows progress and registers an
 * ApiCallback. On success, onExamListResponse validates the body, advances paging, and wraps the
 * data with the upcoming flag and the server timestamp.
 */
package app.exam;

import android.content.Context;

import com.dalveno.generic.response.MyExamListResponse;
import com.dalveno.generic.response.MyExamListResponseData;
import com.dalveno.generic.response.customResponse.MyExamListCustomResponse;

import app.api.ExamService;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.TokenPrefs;

import retrofit2.Call;
import retrofit2.Response;

public class ExamListLoader extends BaseListPresenter {

    /**
     * Tags every Result this loader delivers, success or error, so a listener shared by several
     * loaders can tell them apart; derived from the class name, it is the same for every instance.
     */
    public static Integer requestTag = ExamListLoader.class.getName().hashCode();
    /**
     * Written by loadExams and set again from each call's own flag when its response arrives, so
     * every result reports the flag it was requested with.
     */
    private boolean upcoming;

    public ExamListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onExamListResponse(MyExamListResponse response) {
        try {
            checkResponse(response);
            MyExamListResponseData responseData = response.getData();
            // Missing data or content aborts before updatePaging, so paging state moves only on a
            // usable page; the exception is caught below, printed, and the listener then
            // receives an error result for this response.
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            if (responseData.getContent() == null) throw new ValidationException(errorMessage, "List");
            updatePaging(responseData);
            if (listener != null) {
                MyExamListCustomResponse customResponse = new MyExamListCustomResponse();
                customResponse.setResponseData(responseData);
                customResponse.setUpcoming(upcoming);
                customResponse.setServerTimeStamp(response.getTimestamp());
                listener.onResult(new Result(customResponse, requestTag));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestTag));
        }
    }

    public void loadExams(boolean upcoming) {
        this.upcoming = upcoming;
        Call<MyExamListResponse> call = ApiClientFactory.createExamApiClient(context)
                .create(ExamService.class).listMyExams(TokenPrefs.getAccessToken(context), this.page, this.pageSize, upcoming);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<MyExamListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestTag));
            }

            @Override
            public void onSuccess(Response<MyExamListResponse> response) {
                dismissProgress();
                MyExamListResponse responseBody = response.body();
                ExamListLoader.this.upcoming = upcoming;
                onExamListResponse(responseBody);
            }
        });
    }
}
