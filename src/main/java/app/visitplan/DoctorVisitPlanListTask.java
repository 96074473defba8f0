/*
 * Loads pages of doctor visit plans for one user, optionally narrowed to a doctor and to a month
 * or a single approved day. Callers configure the filters with the setters and then call
 * loadNextPage, which builds the search criteria, shows progress, tracks and enqueues the call.
 * handleResponse validates the body, calls loadNextIfNotLast so that more pages can follow, and
 * then reports either the page's plan list or the whole data object, depending on
 * returnFullResponse. Each page produces a separate listener call tagged with requestCode.
 */
package app.visitplan;

import android.content.Context;

import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DoctorVisitPlanListResponse;
import com.dalveno.generic.response.DoctorVisitPlanListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;
import app.util2.DateUtils;

import java.util.Calendar;
import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;
import app.util.UserPrefs;

import enums.ApprovalStatus;

import app.api.DoctorVisitPlanApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

public class DoctorVisitPlanListTask extends BaseListPresenter {
    /**
     * The class name hash lets a shared listener recognise results from this task.
     */
    public static Integer requestCode = DoctorVisitPlanListTask.class.getName().hashCode();

    private Long doctorId;
    private Calendar date;
    private Long userId;
    /**
     * Defaults to false, in which case the listener receives just the List of plans.
     */
    private boolean returnFullResponse;
    /**
     * Defaults to 0, so a date set without a filter type filters by month. Values other than 0, 1
     * and 2 add no date filter at all.
     */
    private int filterType;

    public DoctorVisitPlanListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setReturnFullResponse(boolean returnFullResponse) {
        this.returnFullResponse = returnFullResponse;
    }

    public void setFilterType(int filterType) {
        this.filterType = filterType;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(Boolean.TRUE);
        dto.setPageNumber(page);
        dto.setRecordsPerPage(pageSize);
        // If no userId was set, the request falls back to the user id stored in UserPrefs for this
        // context.
        dto.setUserId(userId == null ? UserPrefs.getUserId(context) : userId);
        dto.setDoctorId(doctorId);
        // When date is null, no month, year or date range is sent, whatever filterType holds.
        if (date != null) {
            // 0 and 1 filter by month, 2 by the single approved day
            if (filterType == 0 || filterType == 1) {
                // Calendar.MONTH counts from zero, so one is added: a date in March gives 2, which
                // is sent as month 3.
                dto.setMonth(date.get(Calendar.MONTH) + 1);
                dto.setYear(date.get(Calendar.YEAR));
            } else if (filterType == 2) {
                // From and to are the same formatted day, which limits the range to that one day,
                // and the approval filter keeps only approved plans.
                dto.setFromDate(DateUtils.format(date));
                dto.setToDate(DateUtils.format(date));
                dto.setApproveFilter(ApprovalStatus.APPROVED.getName());
            }
        }
        // Names the fields to ask for, with nested fields in parentheses, for example
        // Doctor(Id,Name,Code).
        dto.setResponseFields("Id,ScheduleDate,IsVisited,VisitId,Doctor(Id,Name,Code),DoctorDegreeList(Id,Degree(Id,Name)),VisitPlanBrandList(Id,Brand(Id,Name)),VisitPlanProductList(Id,Product(Id,Name,Code,Gift,Sample,PPM),Quantity),IsApproved");
        Call<DoctorVisitPlanListResponse> apiCall = apiClient.create(DoctorVisitPlanApi.class).list(dto);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DoctorVisitPlanListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<DoctorVisitPlanListResponse> response) {
                dismissProgress();
                DoctorVisitPlanListResponse body = response.body();
                handleResponse(body);
            }
        });
    }

    private void handleResponse(DoctorVisitPlanListResponse body) {
        try {
            checkResponse(body);
            DoctorVisitPlanListResponseData data = body.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<DoctorVisitPlanDTO> details = data.getContent();
            // A null content list is rejected, but an empty list passes through and is reported.
            if (details == null) throw new ValidationException(errorMessage, "Details");
            // This task calls loadNextIfNotLast without calling updatePaging first, so any paging
            // bookkeeping it relies on has to be done elsewhere.
            loadNextIfNotLast(data);
            // With returnFullResponse, the data object is passed on so the listener can see more
            // than the list; otherwise it gets only this page's plans.
            if (returnFullResponse) {
                if (listener != null) {
                    listener.onResult(new Result(data, requestCode));
                }
            } else {
                if (listener != null) {
                    listener.onResult(new Result(details, requestCode));
                }
            }
        } catch (Exception e) {
            // Any exception from validation or from loadNextIfNotLast leads to the error dialog
            // and an ErrorResult for this page.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }
}
