/*
 * Loads one chemist's invoices page by page, narrowed by the invoice list filter, and reports each
 * page's list to the listener under requestCode. Each page asks for the next one while the
 * response is not the last, so the listener receives every page in turn.
 */
package invoicelist;

import android.content.Context;

import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListDto;
import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListRequest;
import com.dalveno.generic.response.AlphaInvoiceListResponse;
import com.dalveno.generic.response.AlphaInvoiceListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.List;

import app.api.AlphaInvoiceApi;
import app.error.ValidationException;
import app.invoice2.InvoiceFilterState;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;

public class InvoiceListPresenter extends BaseListPresenter {

    public static Integer requestCode = InvoiceListPresenter.class.getName().hashCode();

    private InvoiceFilterState filter;
    private Long chemistId;

    public InvoiceListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    public void setFilter(InvoiceFilterState filter) {
        this.filter = filter;
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    private void handleResponse(AlphaInvoiceListResponse response) {
        try {
            checkResponse(response);
            AlphaInvoiceListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<AlphaInvoiceListDto> list = data.getContent();
            if (list == null) throw new ValidationException(errorMessage, "Details");
            loadNextIfNotLast(data);
            if (listener != null) listener.onResult(new Result(list, requestCode));
        } catch (Exception e) {
            DialogUtils.showAlertDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        AlphaInvoiceListRequest request = new AlphaInvoiceListRequest();
        request.setChemistId(chemistId);
        // The filter's dates bound the invoice dates; its status (other than ALL), market and
        // invoice type are sent only when set.
        if (filter != null) {
            request.setFromDate(DateUtils.formatDate(filter.getStartDate()));
            request.setToDate(DateUtils.formatDate(filter.getEndDate()));
            if (filter.getStatusName() != null && !CollectionUtils.isEqual(filter.getStatusName(), "ALL")) {
                request.setStatusFilter(filter.getStatusName());
            }
            if (filter.getMarket() != null) {
                request.setMarketFilters(Collections.singletonList(filter.getMarket().getParentId()));
            }
            if (filter.getSelectedCategory() != null) {
                request.setInvoiceTypeId(filter.getSelectedCategory().getParentId());
            }
        }
        request.setPageNumber(page);
        request.setRecordsPerPage(pageSize);
        Call<AlphaInvoiceListResponse> call = client.create(AlphaInvoiceApi.class).listAlphaInvoices(request);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<AlphaInvoiceListResponse>(context) {
            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<AlphaInvoiceListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }
        });
    }
}
