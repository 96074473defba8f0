/*
 * Pages through Rx surveys from the pharma API, optionally narrowed to one doctor and by a date,
 * market and approval filter. Callers set doctorId and searchFilter first. loadNextPage, an
 * override of the base presenter, then builds a SearchCriteriaDTO from the inherited page and
 * pageSize plus those fields and enqueues service.list. handleListResponse validates the response,
 * calls loadNextIfNotLast with the data and hands that page's list to the listener. Failures
 * become an ErrorResult tagged with requestId.
 */
package app.quavolor;

import android.content.Context;

import com.dalveno.generic.dto.QuavoLorDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.QuavoLorListResponse;
import com.dalveno.generic.response.QuavoLorListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.QuavoLorService;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.model2.DoctorType;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Collections;
import java.util.List;

public class QuavoLorListLoader extends BaseListPresenter {
    /**
     * Class-name hash tagging every page result and error from this loader.
     */
    public static Integer requestId = QuavoLorListLoader.class.getName().hashCode();
    /**
     * Read each time a page request is built, so it must be set before the page is loaded; null is
     * passed to the criteria as is.
     */
    private Long doctorId;
    /**
     * When this is null, the request carries only the active flag, paging values and doctor id.
     */
    private DoctorType searchFilter;

    public QuavoLorListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleListResponse(QuavoLorListResponse response) {
        try {
            checkResponse(response);
            QuavoLorListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }

            List<QuavoLorDTO> list = data.getList();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            // loadNextIfNotLast receives the data before the listener sees this page's list.
            this.loadNextIfNotLast(data);

            if (listener != null) {
                // Only the current page's list is delivered; an empty list still counts as
                // success, and only a null list fails.
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(
                    this.context,
                    R.string.dialog_title_error,
                    ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setSearchFilter(DoctorType searchFilter) {
        this.searchFilter = searchFilter;
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // Every request asks for active records only.
        searchCriteria.setActive(true);
        searchCriteria.setPageNumber(this.page);
        searchCriteria.setRecordsPerPage(this.pageSize);
        searchCriteria.setDoctorId(doctorId);
        // When a filter is present, both dates are always copied from it. The market is sent as a
        // one-element id list only when set, and approval values only when the collection is
        // non-empty.
        if (searchFilter != null) {
            searchCriteria.setFromDate(DateUtils.formatDate(searchFilter.getStartDate()));
            searchCriteria.setToDate(DateUtils.formatDate(searchFilter.getEndDate()));
            if (searchFilter.getMarket() != null) {
                searchCriteria.setMarketIdList(Collections.singletonList(searchFilter.getMarket().getParentId()));
            }
            if (CollectionUtils.isNotEmpty(searchFilter.getStatus())) {
                searchCriteria.setApproveFilter(searchFilter.getStatus());
            }
        }
        QuavoLorService service = client.create(QuavoLorService.class);
        Call<QuavoLorListResponse> call = service.list(searchCriteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<QuavoLorListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Network errors dismiss progress and send an ErrorResult without a dialog.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<QuavoLorListResponse> response) {
                dismissProgress();
                handleListResponse(response.body());
            }
        });
    }
}
