/*
 * Loads payments one page at a time from the payments API on the main client. setChemistId and
 * setPaymentFilter store criteria. loadNextPage combines them with the inherited page and pageSize
 * into a PaymentListCriteriaDto and enqueues the call, with progress shown and the call tracked.
 * handleResponse checks the reply, calls updatePaging and then passes the payment list to the
 * listener. Any failure reaches the listener as ErrorResult with requestCode.
 */
package payment;

import android.content.Context;

import app.api.DmsPaymentApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.model2.SearchFilter;

import com.dalveno.generic.dto.dms.PaymentDto;
import com.dalveno.generic.dto.dms.PaymentListCriteriaDto;
import com.dalveno.generic.response.DmsPaymentListResponse;
import com.dalveno.generic.response.DmsPaymentListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

import app.constants.OrderFilterType;

/**
 * Asynctask to fetch payments
 */
public class DmsPaymentListTask extends BaseListPresenter {
    // request code
    public static Integer requestCode = DmsPaymentListTask.class.getName().hashCode();
    // chemist id
    private Long chemistId;
    /**
     * Optional filter. Its fields are reused here: contact for the market, keyword for the
     * approval filter and city for the payment kind.
     */
    private SearchFilter paymentFilter;

    public DmsPaymentListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * A null list is rejected after data is found. An empty list passes, updates paging and
     * reaches the listener as an empty result.
     */
    private void handleResponse(DmsPaymentListResponse response) {
        try {
            checkResponse(response);

            DmsPaymentListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<PaymentDto> list = data.getList();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            // update paging
            updatePaging(data);

            // process result
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * Sets chemist id
     *
     * @param chemistId Id of Chemist
     */
    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setPaymentFilter(SearchFilter paymentFilter) {
        this.paymentFilter = paymentFilter;
    }

    /**
     * Unlike the order list, this request sends no active flag, sort order, user id or field
     * selection; only the criteria set below are sent.
     */
    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createMainApiClient(context);

        PaymentListCriteriaDto searchCriteria = new PaymentListCriteriaDto();
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        searchCriteria.setChemistId(chemistId);
        // With no filter, the request carries only page, page size and chemist id.
        if (paymentFilter != null) {
            searchCriteria.setFromDate(DateUtils.formatDate(paymentFilter.getFromDate()));
            searchCriteria.setToDate(DateUtils.formatDate(paymentFilter.getToDate()));
            if(null != paymentFilter.getContact()){
                // Only the contact's parent id is sent, as a single-element market id list.
                searchCriteria.setMarketIdList(Collections.singletonList(paymentFilter.getContact().getParentId()));
            }
            if(null != paymentFilter.getKeyword()){
                // The keyword is sent only when non-null. An empty string is still sent.
                searchCriteria.setApprovalFilter(paymentFilter.getKeyword());
            }
            if(null != paymentFilter.getCity()){
                // The city value selects the return-adjustment flag by matching an OrderFilterType
                // name. A RETURN_ADJUSTMENT match sets the flag to true and a REGULAR_PAYMENT
                // match sets it to false.
                boolean isReturn = CollectionUtils.isEqual(paymentFilter.getCity(), OrderFilterType.RETURN_ADJUSTMENT.getName());
                if(isReturn){
                    searchCriteria.setReturnAdjustment(true);
                } else if(CollectionUtils.isEqual(paymentFilter.getCity(), OrderFilterType.REGULAR_PAYMENT.getName())){
                    searchCriteria.setReturnAdjustment(false);
                }
            }
        }

        DmsPaymentApi api = client.create(DmsPaymentApi.class);
        Call<DmsPaymentListResponse> apiCall = api.listPayments(searchCriteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DmsPaymentListResponse>(context) {
            // A transport failure dismisses progress and reports ErrorResult, and paging stays
            // unchanged.
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<DmsPaymentListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
