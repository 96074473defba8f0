/*
 * Requests one page of invoices for a chemist, narrowed by an optional date, market and status
 * filter, and reports each page to a listener. Callers set the chemist id and filter, then call
 * loadNextPage, which builds the search criteria with the base class page number and size and
 * enqueues the call. handleResponse validates the body, calls loadNextIfNotLast and then delivers
 * the list; on failure it shows an error dialog and delivers an ErrorResult. Results carry taskId.
 */
package app.invoice3;

import android.content.Context;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.generic.dto.dms.InvoiceSearchCriteria;
import com.dalveno.generic.response.InvoiceListResponse;
import com.dalveno.generic.response.InvoiceListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

import app.api.InvoiceService;
import app.model2.Plan;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class InvoiceListTask extends BaseListPresenter {
    public static Integer taskId = InvoiceListTask.class.getName().hashCode();
    private Long chemistId;
    /**
     * Plan serves as the filter: start and end dates bound the range, the owner's parent id picks
     * the market, and the name is the status.
     */
    private Plan filter;

    public InvoiceListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(InvoiceListResponse response) {
        try {
            checkResponse(response);
            InvoiceListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<InvoiceListDto> list = data.getList();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Runs before the listener gets this page, and only once data and list have passed
            // their null checks.
            loadNextIfNotLast(data);
            if (listener != null) {
                listener.onResult(new Result(list, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), taskId));
            }
        }
    }

    /**
     * Setters affect only the next loadNextPage call; a null chemist id is sent as is.
     */
    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setFilter(Plan filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        InvoiceSearchCriteria criteria = new InvoiceSearchCriteria();
        criteria.setChemistId(chemistId);
        if (filter != null) {
            criteria.setFromDate(DateUtils.toServerDate(filter.getStartDate()));
            criteria.setToDate(DateUtils.toServerDate(filter.getEndDate()));
            if (filter.getOwner() != null) {
                // Only one market is sent, wrapped as a single-element list.
                criteria.setMarketFilters(Collections.singletonList(filter.getOwner().getParentId()));
            }
            // A name that isSameText matches to ALL adds no status filter, so both a null name and
            // ALL search every status; any other name is sent as the status.
            if (filter.getName() != null && !CollectionUtils.isSameText(filter.getName(), "ALL")) {
                criteria.setStatusFilter(filter.getName());
            }
        }
        criteria.setPageNumber(page);
        criteria.setRecordsPerPage(pageSize);
        InvoiceService service = client.create(InvoiceService.class);
        Call<InvoiceListResponse> call = service.getInvoiceList(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<InvoiceListResponse>(context) {
            @Override
            public void onSuccess(Response<InvoiceListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), taskId));
                }
            }
        });
    }
}
