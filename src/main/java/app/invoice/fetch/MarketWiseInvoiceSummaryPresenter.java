/*
 * Fetches the market-wise invoice summary through SalesReportApi and delivers its list of
 * MarketWiseInvoiceSummaryDto to the inherited listener. fetch shows progress, registers the call
 * with trackCall and enqueues it. On completion the callback dismisses progress and either sends
 * an ErrorResult for a failed call or hands the body to handleResponse. handleResponse checks the
 * body, requires a data object and forwards its list, turning any failure into an error dialog
 * plus an ErrorResult. Every Result is tagged with classTag.
 */
package app.invoice.fetch;

import android.content.Context;

import com.dalveno.generic.dto.dms.MarketWiseInvoiceSummaryDto;
import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.response.MarketWiseInvoiceSummaryResponse;
import com.dalveno.generic.response.MarketWiseInvoiceSummaryResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.SalesReportApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util2.DialogUtils;

public class MarketWiseInvoiceSummaryPresenter extends BaseListPresenter {
    /**
     * Derived from the hash of the class name, so a listener shared by several presenters can tell
     * results from this one apart.
     */
    public static Integer classTag = MarketWiseInvoiceSummaryPresenter.class.getName().hashCode();

    public MarketWiseInvoiceSummaryPresenter(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    public void fetch(InvoiceSummaryRequest requestBody) {
        SalesReportApi restService = ApiClientFactory.createMainApiClient(context).create(SalesReportApi.class);

        Call<MarketWiseInvoiceSummaryResponse> call = restService.fetchMarketWiseSalesSummary(requestBody);
        showProgress();
        trackCall(call);
        call.enqueue(
                new ApiCallback<MarketWiseInvoiceSummaryResponse>(context) {
                    @Override
                    public void onError(Throwable t) {
                        // Progress is dismissed first in both callbacks, so the indicator closes
                        // on failure as well as on success.
                        dismissProgress();
                        if (listener != null) {
                            // Unlike the failure path in handleResponse, no dialog is shown here.
                            listener.onResult(new Result(new ErrorResult(), classTag));
                        }
                    }

                    @Override
                    public void onSuccess(Response<MarketWiseInvoiceSummaryResponse> response) {
                        dismissProgress();
                        MarketWiseInvoiceSummaryResponse body = response.body();
                        handleResponse(body);
                    }
                }
        );
    }

    private void handleResponse(MarketWiseInvoiceSummaryResponse body) {
        try {
            checkResponse(body);
            MarketWiseInvoiceSummaryResponseData data = body.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            // The list is passed on without a null or empty check, so the listener may receive
            // either.
            List<MarketWiseInvoiceSummaryDto> list = data.getList();
            if (listener != null) {
                listener.onResult(new Result(list, classTag));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), classTag));
            }
        }
    }
}
