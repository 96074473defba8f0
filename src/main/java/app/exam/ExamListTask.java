package app.exam;

import android.content.Context;

import app.api.ExamService;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.response.ExamListResponse;
import com.dalveno.generic.response.ExamListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

/**
 * Pages through today's active exams on the pharma API and delivers each page's list to a
 * ResultListener. loadNextPage builds criteria from the inherited page and pageSize fields, shows
 * progress, tracks the call and enqueues it. handleResponse validates the body and calls
 * loadNextIfNotLast before notifying the listener. The base class can therefore request the next
 * page before the current one is delivered, and the listener may get several results for one load.
 * Failures show a dialog and deliver an ErrorResult tagged with requestCode.
 */
public class ExamListTask extends BaseListPresenter {

    public ExamListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Hash of the class name. Every page and every error result carries it.
     */
    public static Integer requestCode = ExamListTask.class.getName().hashCode();


    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);

        SearchCriteriaDTO requestBody = new SearchCriteriaDTO();
        requestBody.setActive(true);
        // page and pageSize come from the base presenter and decide which slice the server
        // returns.
        requestBody.setPageNumber(page);
        requestBody.setRecordsPerPage(pageSize);
        // A single Calendar for now is used for both bounds, so the from and to exam dates are the
        // same current date.
        Calendar cal = Calendar.getInstance();
        requestBody.setExamFromDate(DateUtils.formatCalendar(cal));
        requestBody.setExamToDate(DateUtils.formatCalendar(cal));
        // Asks only for each exam's id and name, which is enough for a list.
        requestBody.setResponseFields("Id,Name");
        Call<ExamListResponse> call = client.create(ExamService.class).list(requestBody);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ExamListResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<ExamListResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }

    /**
     * An empty content list is delivered as a normal page; only null data or a null list is an
     * error.
     */
    private void handleResponse(ExamListResponse response) {
        try {
            checkResponse(response);
            ExamListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<SurveyDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // Called before the listener is notified, so any next-page request is already under
            // way when the listener receives this page.
            loadNextIfNotLast(data);
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
