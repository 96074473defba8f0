/*
 * Pages through exam respondents on the pharma API, newest first, optionally limited by the dates
 * of a Trip filter. loadNextPage builds criteria from the inherited page and pageSize fields plus
 * the filter. It then shows progress, tracks the call and enqueues it. handleResponse checks the
 * body, calls loadNextIfNotLast and only then delivers the page's list, so the next request may
 * start before the listener sees this page. Any failure shows an error dialog and delivers an
 * ErrorResult.
 */
package app.exam;

import android.content.Context;

import app.api.ExamRespondentService;
import app.model2.Trip;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.response.ExamRespondentListResponse;
import com.dalveno.generic.response.ExamRespondentListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

public class ExamRespondentListTask extends BaseListPresenter {

    public ExamRespondentListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public static Integer requestCode = AddRespondentTask.class.getName().hashCode();

    /**
     * Optional date filter; when it is null, no date bounds are sent and the whole paged list is
     * requested.
     */
    private app.model2.Trip filter;


    /**
     * A null content list is reported with the label "Details"; an empty list counts as a valid
     * page.
     */
    private void handleResponse(ExamRespondentListResponse response) {
        try {
            checkResponse(response);
            ExamRespondentListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<SurveyRespondentDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Runs before the listener is notified, so paging continues even if the listener acts
            // on this page.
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

    /**
     * Takes effect on the next loadNextPage call, since the criteria are rebuilt from the filter
     * on every request.
     */
    public void setFilter(Trip filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO requestBody = new SearchCriteriaDTO();
        requestBody.setActive(true);
        requestBody.setPageNumber(page);
        requestBody.setRecordsPerPage(pageSize);
        if (filter != null) {
            // The trip's departure becomes the lower date bound and its arrival the upper bound,
            // each formatted by DateUtils.formatDate.
            requestBody.setFromDate(DateUtils.formatDate(filter.getDeparture()));
            requestBody.setToDate(DateUtils.formatDate(filter.getArrival()));
        }
        // Descending order, so later respondents come first across pages.
        requestBody.setSortOrder("desc");
        // Requests every field a respondent screen needs, including the nested question and answer
        // lists, scores and approval flags, in the same call as the list.
        requestBody.setResponseFields("Id,CreatedBy(Id,Name,Code),CreatedAt,Survey(Id,Name),Chemist(Id,Name),Site(Id,Name),Doctor(Id,Name),Employee(Id,Name),QuestionList(Id,QuestionType,Question,AnswerList(Id,Option(Id,Option),Selected,Answer,ImageOrFile,Caption)),AchievedScore,ExamScore,IsApproved,ApprovalList(Id),CanEdit,CanApprove");

        Call<ExamRespondentListResponse> call = client.create(ExamRespondentService.class).list(requestBody);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ExamRespondentListResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<ExamRespondentListResponse> rs) {
                dismissProgress();
                handleResponse(rs.body());
            }
        });
    }
}
