/*
 * Loads pages of invoices for a chemist, filtered by an optional Plan whose fields are reused as
 * search slots. Callers set chemistId, filter and fullResponse first, because loadNextPage reads
 * them only when it builds the request, along with the inherited page and pageSize. The response
 * path rejects a missing data block or list, passes the page data to loadNextIfNotLast and then
 * delivers the invoice list. Any failure shows an error dialog and delivers an ErrorResult under
 * the same requestCode.
 */
package app.dms.task;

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

import app.api.InvoiceService;
import app.model2.Plan;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

public class InvoiceListTask extends BaseListPresenter {

    public static Integer requestCode = InvoiceListTask.class.getName().hashCode();
    private Long chemistId;
    private Plan filter;

    /**
     * Chooses the endpoint only: true calls getFullInvoiceList and false calls getInvoiceList.
     * Both replies are handled identically.
     */
    private boolean fullResponse;

    public InvoiceListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleListResponse(InvoiceListResponse data) {
        try {
            checkResponse(data);
            InvoiceListResponseData responseData = data.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<InvoiceListDto> details = responseData.getList();
            // A null list is rejected as "Details", distinct from a missing data block, which is
            // reported as "Data". An empty list passes through.
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Runs on every accepted page regardless of fullResponse, and before the listener
            // receives the list.
            loadNextIfNotLast(responseData);
            if (listener != null) {
                listener.onResult(new Result(details, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setFilter(Plan filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        InvoiceSearchCriteria searchCriteriaDTO = new InvoiceSearchCriteria();
        searchCriteriaDTO.setChemistId(chemistId);
        // Plan fields act as filter slots: the start and end dates give the range, the owner's
        // parentId gives the market, the name gives the status and the cost's parentId gives the
        // invoice type.
        Plan f = this.filter;
        if (f != null) {
            searchCriteriaDTO.setFromDate(DateUtils.formatDate(f.getStartDate()));
            searchCriteriaDTO.setToDate(DateUtils.formatDate(f.getEndDate()));
            if (f.getOwner() != null) {
                // Only one market id is sent, wrapped by Collections.singletonList as an immutable
                // one-element list.
                searchCriteriaDTO.setMarketFilters(
                        Collections.singletonList(f.getOwner().getParentId())
                );
            }
            // A null name or the literal "ALL" leaves statusFilter unset, so no status restriction
            // is sent. For example, a name of "X" sends statusFilter "X".
            if (f.getName() != null && !CollectionUtils.isEqual(f.getName(), "ALL")) {
                searchCriteriaDTO.setStatusFilter(f.getName());
            }
            if (f.getCost() != null) {
                searchCriteriaDTO.setInvoiceTypeId(f.getCost().getParentId());
            }
        }
        // Page number and size come from the inherited page and pageSize as they stand when this
        // method runs.
        searchCriteriaDTO.setPageNumber(page);
        searchCriteriaDTO.setRecordsPerPage(pageSize);
        InvoiceService service = apiClient.create(InvoiceService.class);
        Call<InvoiceListResponse> call;
        if (fullResponse) {
            call = service.getFullInvoiceList(searchCriteriaDTO);
        } else {
            call = service.getInvoiceList(searchCriteriaDTO);
        }
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<InvoiceListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<InvoiceListResponse> data) {
                dismissProgress();
                handleListResponse(data.body());
            }
        });
    }

    public void setFullResponse(boolean fullResponse) {
        this.fullResponse = fullResponse;
    }
}
