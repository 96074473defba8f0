/*
 * Pages through payments, filtered by chemist, an optional date range with an approval filter, and
 * either the current user or their subordinates, newest first. The setters store criteria that
 * loadNextPage reads when it builds each request, so they must be called before loading starts.
 * onListLoaded checks the data, content and stat, may start the next page, and then delivers the
 * whole data object to the listener. loadNextIfMore advances the base presenter's page and calls
 * loadNextPage again, so one load can deliver one Result for each page until the last.
 */
package app.payment;

import android.content.Context;

import app.api.DmsPaymentApi;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.model2.DateRangeFilter2;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.PaymentListResponse;
import com.dalveno.generic.response.PaymentListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

// this is async call
public class PaymentListPresenter extends BaseListPresenter {
    /**
     * Tags every Result from this presenter, including each page of a multi-page load.
     */
    public static Integer requestId = PaymentListPresenter.class.getName().hashCode();

    /**
     * May stay null, in which case a null chemist id goes into the criteria.
     */
    private Long chemistId;
    /**
     * When null, no approval, from-date or to-date criteria are sent.
     */
    private DateRangeFilter2 filter;
    /**
     * Defaults to 0, which falls into the own-payments branch below.
     */
    private int userType;

    public PaymentListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setFilter(DateRangeFilter2 filter) {
        this.filter = filter;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public void loadNextPage() {
        Context c = context;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(c);
        SearchCriteriaDTO criteriaDTO = new SearchCriteriaDTO();
        criteriaDTO.setActive(true);
        // page and pageSize come from the base presenter, and nextPage in loadNextIfMore advances
        // page before the following request.
        criteriaDTO.setPageNumber(page);
        criteriaDTO.setRecordsPerPage(pageSize);
        criteriaDTO.setChemistId(chemistId);
        if (filter != null) {
            // The filter supplies the approval query, and its two dates are formatted by DateUtils
            // before they are set.
            criteriaDTO.setApproveFilter(filter.getQuery());
            criteriaDTO.setFromDate(DateUtils.formatDate(filter.getFromDate()));
            criteriaDTO.setToDate(DateUtils.formatDate(filter.getToDate()));
        }
        // User types 4 and 5 list their subordinates' payments instead of their own
        if (userType != 4 && userType != 5) {
            // Any other user type, including the default 0, is limited to the payments of the user
            // id stored in UserPrefs.
            criteriaDTO.setUserId(UserPrefs.getUserId(c));
        } else {
            criteriaDTO.setSubOrdinatesOnly(true);
        }
        criteriaDTO.setSortOrder("desc");
        // Only these fields are requested, so code that reads the listed payments should rely on
        // nothing else being filled.
        criteriaDTO.setResponseFields("Id,Chemist(Id,Name),CreatedBy(Id,Name,Code)," +
                "User(Id,Name,Code),CollectionTime,Amount,IsApproved,ApprovalList(Id)");
        Call<PaymentListResponse> call = apiClient.create(DmsPaymentApi.class).search(criteriaDTO);
        // Progress is shown for each page's request and dismissed in both callbacks.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<PaymentListResponse>(c) {
            @Override
            public void onError(Throwable th) {
                dismissProgress();
                if (null != listener) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<PaymentListResponse> response) {
                dismissProgress();
                // A null body is caught inside onListLoaded and reported as an ErrorResult.
                onListLoaded(response.body());
            }
        });
    }

    private void onListLoaded(PaymentListResponse response) {
        try {
            checkResponse(response); // Check exception
            PaymentListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (data.getContent() == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // The stat part of the data is required along with the content; a reply that lacks it
            // is treated as a failure.
            if (data.getStat() == null) {
                throw new ValidationException(errorMessage, "Stat");
            }
            // The next page may be requested before this page reaches the listener, so its request
            // can already be running when this Result is handled.
            loadNextIfMore(data);
            if (listener != null) {
                // The whole data object is delivered, not only the list, so the listener gets the
                // content and the stat together.
                listener.onResult(new Result(data, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    /**
     * Keeps requesting pages through the callbacks until the response's last flag, as read by
     * CollectionUtils.isNotLastPage, says the last page has arrived.
     */
    private void loadNextIfMore(PaymentListResponseData data) {
        if (CollectionUtils.isNotLastPage(data.getLast())) {
            // The page must advance before loadNextPage runs, since that method reads page when it
            // builds the request.
            nextPage();
            loadNextPage();
        }
    }
}
