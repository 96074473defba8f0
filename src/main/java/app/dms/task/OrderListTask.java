/*
 * Loads pages of orders for a chemist, filtered by an optional MarketData whose fields are reused
 * as search slots, and reports them to a ResultListener. chemistId, filter and fullResponse must
 * be set before loadNextPage, which reads them along with the inherited page and pageSize when it
 * builds the request. fullResponse changes what the listener receives and whether
 * loadNextIfNotLast runs, not which endpoint is called. Failures anywhere in handling show an
 * error dialog and deliver an ErrorResult under requestCode.
 */
package app.dms.task;

import android.content.Context;

import com.dalveno.generic.dto.dms.OrderListDto;
import com.dalveno.generic.dto.dms.OrderSearchCriteriaDTO;
import com.dalveno.generic.response.DmsOrderListResponse;
import com.dalveno.generic.response.DmsOrderListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.api.OrderService;
import app.model2.MarketData;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

public class OrderListTask extends BaseListPresenter {

    public static Integer requestCode = OrderListTask.class.getName().hashCode();
    private Long chemistId;
    private MarketData filter;

    /**
     * When true, the listener receives the whole DmsOrderListResponseData instead of the content
     * list, and loadNextIfNotLast is skipped.
     */
    private boolean fullResponse;

    public OrderListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleListResponse(DmsOrderListResponse data) {
        try {
            checkResponse(data);
            DmsOrderListResponseData responseData = data.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<OrderListDto> details = responseData.getContent();
            // Checked even in full mode, so a reply with data but no content list fails before
            // either delivery branch.
            if (details == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // Listeners must read the Result's value by this flag: full mode delivers the data
            // block, and otherwise only its content list is delivered.
            if (fullResponse) {
                if (listener != null) {
                    listener.onResult(new Result(responseData, requestCode));
                }
            } else {
                loadNextIfNotLast(responseData);
                if (listener != null) {
                    listener.onResult(new Result(details, requestCode));
                }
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

    public void setPageNumber(int nextPageNumberOffset) {

    }

    public void setFilter(MarketData filter) {
        this.filter = filter;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        OrderService service = apiClient.create(OrderService.class);
        OrderSearchCriteriaDTO searchCriteriaDTO = new OrderSearchCriteriaDTO();
        searchCriteriaDTO.setChemistId(chemistId);
        MarketData f = this.filter;
        if (f != null) {
            searchCriteriaDTO.setFromDate(DateUtils.formatDate(f.getFromDate()));
            searchCriteriaDTO.setToDate(DateUtils.formatDate(f.getToDate()));
            // status
            if (!CollectionUtils.isEqual(f.getStatus(), "ALL")) {
                searchCriteriaDTO.setStatusFilter(f.getStatus());
            }
            // approval
            if (!CollectionUtils.isEqual(f.getType(), "ALL")) {
                searchCriteriaDTO.setApproveFilter(f.getType());
            }
            // market
            if (f.getMarket() != null) {
                // Only the market's parentId is sent, wrapped as an immutable one-element list.
                searchCriteriaDTO.setMarketFilters(Collections.singletonList(f.getMarket().getParentId()));
            }
            // invoice type
            if (f.getCustomer() != null) {
                // The customer field carries the invoice type here, and its parentId becomes
                // invoiceTypeId.
                searchCriteriaDTO.setInvoiceTypeId(f.getCustomer().getParentId());
            }
        }
        // Page number and size are read from the inherited page and pageSize as they stand when
        // this method runs.
        searchCriteriaDTO.setPageNumber(page);
        searchCriteriaDTO.setRecordsPerPage(pageSize);
        // One endpoint serves both modes; fullResponse matters only when the reply is handled.
        Call<DmsOrderListResponse> call = service.getOrderList(searchCriteriaDTO);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<DmsOrderListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<DmsOrderListResponse> response) {
                dismissProgress();
                DmsOrderListResponse data = response.body();
                handleListResponse(data);
            }
        });
    }

    public void setFullResponse(boolean fullResponse) {
        this.fullResponse = fullResponse;
    }
}
