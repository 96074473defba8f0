/*
 * Loads expense claims page by page and delivers each page to a ResultListener. An optional
 * Appointment filter and the user mode shape the criteria, so setFilter and setUserMode must be
 * called before loadNextPage. Each successful page not flagged last advances the inherited page
 * counter and requests the next one, so one call to loadNextPage walks the pages until the server
 * marks one as last. Each page arrives as its own Result carrying the response data, and a failure
 * arrives as an ErrorResult.
 */
package app.lanterix;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.LanteRixListResponse;
import com.dalveno.generic.response.LanteRixListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.util2.CollectionUtils;

import java.util.Collections;

import app.model2.Appointment;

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
 * Loads expense claim list
 */
public class LanteRixListLoader extends BaseListPresenter {

    public static Integer requestId = LanteRixListLoader.class.getName().hashCode();
    /**
     * Defaults to 0, which lists only the user's own claims.
     */
    private int userMode;
    /**
     * Null means no filter: no approval, date, market or role criteria are sent.
     */
    private Appointment filter;

    public LanteRixListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleListResponse(LanteRixListResponse response) {
        try {
            super.checkResponse(response);
            LanteRixListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // Both the list and its stat must be present; either being null fails the whole page.
            if (data.getContent() == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (data.getStat() == null) {
                throw new ValidationException(errorMessage, "Stat");
            }
            // continue with the next page depending on the last-page flag
            boolean isLast = CollectionUtils.isTrue(data.getLast());
            // The next request is enqueued before this page is passed on, but its answer only
            // comes back later through the callback, so the listener still gets the pages in
            // order. A failure on a later page stops the chain and sends an ErrorResult after the
            // earlier pages were already delivered.
            if (!isLast) {
                nextPage();
                loadNextPage();
            }
            // callback to caller
            if (listener != null) {
                listener.onResult(new Result(data, requestId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void setFilter(Appointment filter) {
        this.filter = filter;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        // criteria
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setActive(true);
        criteria.setPageNumber(page);
        criteria.setRecordsPerPage(pageSize);
        if (filter != null) {
            criteria.setApproveFilter(filter.getSubject());
            // The range covers the whole month of the filter date; a date in the middle of a month
            // yields that month's first day to its last.
            criteria.setFromDate(DateUtils.toApiDate(DateUtils.startOfMonth(filter.getDate())));
            criteria.setToDate(DateUtils.toApiDate(DateUtils.endOfMonth(filter.getDate())));
            if (filter.getClient() != null) {
                criteria.setMarketIdList(Collections.singletonList(filter.getClient().getParentId()));
            }
            if (filter.getFee() != null) {
                criteria.setUserRoleId(filter.getFee().getId());
            }
        }
        // modes 4 and 5 list the subordinates' claims, others the user's own
        if (userMode == 4 || userMode == 5) {
            criteria.setSubOrdinatesOnly(true);
        } else {
            criteria.setUserId(UserPrefs.getUserId(context));
        }
        criteria.setResponseFields("Id,ClaimDate,ExpenseType(Id,Name),User(Id,Name,Code),Expense,IsApproved,ApprovalList(Id)");
        // request expense claims
        LanteRixService service = client.create(LanteRixService.class);
        Call<LanteRixListResponse> call = service.list(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<LanteRixListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<LanteRixListResponse> result) {
                dismissProgress();
                LanteRixListResponse content = result.body();
                handleListResponse(content);
            }
        });
    }
}
