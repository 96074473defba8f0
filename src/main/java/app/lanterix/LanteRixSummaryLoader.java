/*
 * Loads one user's monthly expense summary and passes it to a ResultListener; the summary holds
 * daily Ta, Da and mileage rows, monthly allowances and totals. setSummaryFilter supplies an
 * optional Meeting whose topic, date and organizer narrow the request, and it must be set before
 * fetchSummary to take effect. fetchSummary builds the criteria and enqueues the call.
 * handleSummaryResponse then checks the body and sends the summary DTO, or an ErrorResult, tagged
 * with requestId.
 */
package app.lanterix;

import android.content.Context;

import com.dalveno.generic.dto.MonthlyTaDaAndMileageSummaryDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.LanteRixSummaryResponse;
import com.dalveno.generic.response.LanteRixSummaryResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.Collections;

import app.model2.Meeting;

import app.util.UserPrefs;
import app.util.ApiClientFactory;

import app.api.LanteRixService;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ResultListener;
import app.network.Result;
import app.network.ErrorResult;

import app.error.ValidationException;

/**
 * Loads monthly summary of expense claim
 */
public class LanteRixSummaryLoader extends BaseListPresenter {

    public static Integer requestId = LanteRixSummaryLoader.class.getName().hashCode();
    /**
     * Null sends only the active flag, the user id and the field list.
     */
    private Meeting summaryFilter;

    public LanteRixSummaryLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleSummaryResponse(LanteRixSummaryResponse response) {
        try {
            super.checkResponse(response);
            LanteRixSummaryResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            MonthlyTaDaAndMileageSummaryDTO summary = data.getMonthlyTaDaAndMileageOfUser();
            // Data without a summary object fails like a missing data block, with the label
            // Details in the exception.
            if (summary == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // callback to caller
            if (listener != null) {
                listener.onResult(new Result(summary, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void fetchSummary(int month) {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // criteria
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setActive(true);
        if (summaryFilter != null) {
            criteria.setApproveFilter(summaryFilter.getTopic());
            if (summaryFilter.getDate() != null) {
                // Calendar.MONTH counts from 0, so adding 1 gives 1 to 12: a filter date in March
                // yields month 3 along with that date's year. With no date, neither is sent.
                criteria.setMonth(summaryFilter.getDate().get(Calendar.MONTH) + 1);
                criteria.setYear(summaryFilter.getDate().get(Calendar.YEAR));
            }
            if (summaryFilter.getOrganizer() != null) {
                // Only the organizer's parent id is sent, wrapped as a one-element market list.
                criteria.setMarketIdList(Collections.singletonList(summaryFilter.getOrganizer().getParentId()));
            }
        }
        // Unlike the list loader, there is no subordinate mode here: the request always names the
        // user id stored in UserPrefs.
        criteria.setUserId(UserPrefs.getUserId(context));
        criteria.setResponseFields("Id,DailyList(Id,Date,Ta,Da,MileageExpense)," +
                "MonthlyAllowanceList(Id,Name,Allowance)," +
                "TotalTa,TotalDa,TotalMileageExpense,TotalAmount");
        // request the monthly summary
        LanteRixService service = client.create(LanteRixService.class);
        Call<LanteRixSummaryResponse> call = service.getMonthlySummary(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<LanteRixSummaryResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A transport failure gives the listener an ErrorResult, and this class shows no
                // dialog for it.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<LanteRixSummaryResponse> result) {
                dismissProgress();
                LanteRixSummaryResponse content = result.body();
                handleSummaryResponse(content);
            }
        });
    }

    public void setSummaryFilter(Meeting summaryFilter) {
        this.summaryFilter = summaryFilter;
    }
}
