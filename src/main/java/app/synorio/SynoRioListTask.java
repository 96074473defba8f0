/*
 * Loads SynoRio records page by page from the pharma API. Callers set the doctor id, filter and
 * view mode first, because loadNextPage() reads those fields when it builds the SearchCriteriaDTO
 * and then queues the call. onListResponse checks the reply, calls the base class's
 * loadNextIfNotLast and hands the page's list to the listener. A failure at any step reaches the
 * listener as an ErrorResult with the same requestCode.
 */
package app.synorio;

import android.content.Context;

import app.api.SynoRioApi;
import app.model2.FilterCriteria;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.generic.response.SynoRioListResponse;
import com.dalveno.generic.response.SynoRioListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

import app.util2.DateUtils;
import app.util2.DialogUtils;

/**
 * Pages through SynoRio records, scoped by view mode and narrowed by the filter. Each page's list
 * goes to the listener.
 */
public class SynoRioListTask extends BaseListPresenter {
    public static Integer requestCode = SynoRioListTask.class.getName().hashCode();
    /**
     * Null means no filter: status, date range and market are then left out of the search.
     */
    private FilterCriteria filter;
    /**
     * Zero until setViewMode is called, and zero falls in the user's-own-records branch of
     * loadNextPage.
     */
    private int viewMode;
    /**
     * Sent as it stands, including null when setDoctorId was never called.
     */
    private Long doctorId;

    // region Constructor
    public SynoRioListTask(Context context, ResultListener listener) {
        super(context, listener);
    }
    // endregion

    private void onListResponse(SynoRioListResponse response) {
        try {
            checkResponse(response);
            SynoRioListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // An empty list passes this check and is delivered; only a null list counts as an
            // error.
            List<SynoRioDTO> content = data.getContent();
            if (content == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Runs before the listener sees this page. If it throws, the catch sends an
            // ErrorResult instead, and this page's content is not delivered.
            loadNextIfNotLast(data);
            if (listener != null) {
                listener.onResult(new Result(content, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    // region Public methods
    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setFilter(FilterCriteria filter) {
        this.filter = filter;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(Boolean.TRUE);
        // page and pageSize come from the base class; this method only copies them into the
        // request.
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        searchCriteria.setDoctorId(doctorId);
        if (filter != null) {
            searchCriteria.setApproveFilter(filter.getStatusName());
            searchCriteria.setFromDate(DateUtils.formatDate(filter.getFromDate()));
            searchCriteria.setToDate(DateUtils.formatDate(filter.getToDate()));
            if (filter.getMarket() != null) {
                // The market filter sends a one-element list holding the market's parent id, not
                // the market's own id.
                searchCriteria.setMarketIdList(Collections.singletonList(filter.getMarket().getParentId()));
            }
        }
        // view modes 4 and 5 list subordinates' entries instead of the user's own
        if (viewMode == 4 || viewMode == 5) {
            searchCriteria.setSubOrdinatesOnly(Boolean.TRUE);
        } else {
            searchCriteria.setUserId(UserPrefs.getUserId(context));
        }
        // Descending order is always requested; no sort field is set here.
        searchCriteria.setSortOrder("desc");
        // Only these fields come back, so list items lack the rest of the record.
        // SynoRioDetailsTask loads the full record.
        searchCriteria.setResponseFields("Id,User(Id,Name,Code),CreatedAt,RxCount,IsApproved,ApprovalList(Id)");
        Call<SynoRioListResponse> call =
                apiClient.create(SynoRioApi.class).listSynoRio(searchCriteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SynoRioListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<SynoRioListResponse> response) {
                dismissProgress();
                onListResponse(response.body());
            }
        });
    }
    // endregion
}
