/*
 * Fetches the current user's tour plan list from the pharma API page by page and hands each page
 * to a ResultListener under this class's requestCode. Callers set date, periodType and showAll,
 * then call loadNextPage. That method builds a SearchCriteriaDTO from the base presenter's page
 * and pageSize plus a month or single-day filter, then enqueues the list call. handleResponse
 * validates each page and, while the server does not mark it last, advances the page. It requests
 * the next page before delivering the current one, so one load produces one listener result per
 * page.
 */
package app.pelvenex;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ZaltaRoListResponse;
import com.dalveno.generic.response.ZaltaRoListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ZaltaRoService;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Calendar;

public class ZaltaRoListTask extends BaseListPresenter {
    public static Integer requestCode = ZaltaRoListTask.class.getName().hashCode();

    private Long userId;
    private int periodType;
    private Calendar date;
    private boolean showAll;
    private int mode = 0;

    public ZaltaRoListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(ZaltaRoListResponse data) {
        try {
            checkResponse(data);
            ZaltaRoListResponseData responseData = data.getData();
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            Object details = responseData.getContent();
            if (details == null) throw new ValidationException(errorMessage, "Details");
            if (mode == 2) details = responseData;
            // Runs before the listener call, so the next page's request is already enqueued when
            // the current page is delivered; an exception here skips delivery and reports an
            // ErrorResult instead.
            loadNextPageIfNotLast(responseData);
            // With showAll the listener gets the whole response data, including its last-page
            // flag; otherwise it gets only the content object.
            if (showAll) {
                if (listener != null) listener.onResult(new Result(responseData, requestCode));
            } else {
                if (listener != null) listener.onResult(new Result(details, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    private void loadNextPageIfNotLast(ZaltaRoListResponseData responseData) {
        boolean isLastPage = CollectionUtils.isTrue(responseData.getLast());
        if (!isLastPage) {
            // The page is advanced first because loadNextPage reads page when it builds the
            // criteria.
            nextPage();
            loadNextPage();
        }
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    public void setPeriodType(int periodType) {
        this.periodType = periodType;
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setActive(true);
        // Paging comes from the base presenter's page and pageSize.
        criteria.setPageNumber(page);
        criteria.setRecordsPerPage(pageSize);

        Long userId = this.userId == null ? UserPrefs.getUserId(context) : this.userId;
        criteria.setUserId(userId);

        // With no date, or a periodType outside 0 to 4, no month, year or date range is put on the
        // criteria.
        if (date != null) {
            // 0, 1, 3: whole month; 2: single day; 4: no date range
            switch (periodType) {
                case 0:
                case 1:
                case 3:
                    // Calendar.MONTH counts from zero, so a date in March yields 2 and month 3 is
                    // sent.
                    criteria.setMonth(date.get(Calendar.MONTH) + 1);
                    criteria.setYear(date.get(Calendar.YEAR));
                    break;
                case 2:
                    criteria.setFromDate(DateUtils.format(date));
                    criteria.setToDate(DateUtils.format(date));
                    break;
                case 4:
                    criteria.setFromDate(null);
                    criteria.setToDate(null);
                    break;
            }
        }
        // Lists the response properties the server is asked to return; nested parentheses select
        // sub-fields of Market, TourType, Shift and SolteTor.
        String fields = "Id,TourDate,Market(Id,Name),TourType(Id,Name),Shift(Id,Name),SolteTor(Id,Purpose),Note,IsApproved";
        criteria.setResponseFields(fields);

        ZaltaRoService service = client.create(ZaltaRoService.class);
        Call<ZaltaRoListResponse> apiCall = service.list(criteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
                new ApiCallback<ZaltaRoListResponse>(context) {

                    @Override
                    public void onError(Throwable t) {
                        dismissProgress();
                        if (listener != null)
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                    }

                    @Override
                    public void onSuccess(Response<ZaltaRoListResponse> response) {
                        dismissProgress();
                        handleResponse(response.body());
                    }
                });
    }
}
