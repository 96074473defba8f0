/*
 * Fetches the product-wise sales total and reports one TotalCountOfInvoiceSummaryDto to the
 * inherited listener. It shares its response type with TotalInvoiceSummaryPresenter but calls a
 * different endpoint. fetch shows progress, registers the call and enqueues it. Each callback
 * dismisses progress: a failed call yields an ErrorResult, and a received body goes to
 * handleResponse. There, a body that fails checkResponse or lacks data leads to an error dialog
 * and an ErrorResult; otherwise the DTO is delivered.
 */
package app.invoice.fetch;

import android.content.Context;

import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.dto.microservice.TotalCountOfInvoiceSummaryDto;
import com.dalveno.generic.response.TotalOfInvoiceSummaryResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.SalesReportApi;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util2.DialogUtils;

public class TotalInvoiceSummaryPresenterAlt extends BaseListPresenter {

  /**
   * A separate class-name hash, so a listener handling both total presenters can tell which total
   * arrived.
   */
  public static Integer classTag = TotalInvoiceSummaryPresenterAlt.class.getName().hashCode();

  public TotalInvoiceSummaryPresenterAlt(Context context, ResultListener resultListener) {
    super(context, resultListener);
  }

  public void fetch(InvoiceSummaryRequest requestBody) {
    SalesReportApi restService =
        ApiClientFactory.createMainApiClient(context).create(SalesReportApi.class);

    Call<TotalOfInvoiceSummaryResponse> call = restService.fetchProductWiseSalesTotal(requestBody);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<TotalOfInvoiceSummaryResponse>(context) {
          @Override
          public void onError(Throwable t) {
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), classTag));
            }
          }

          @Override
          public void onSuccess(Response<TotalOfInvoiceSummaryResponse> response) {
            dismissProgress();
            TotalOfInvoiceSummaryResponse body = response.body();
            handleResponse(body);
          }
        });
  }

  private void handleResponse(TotalOfInvoiceSummaryResponse body) {
    try {
      checkResponse(body);
      TotalCountOfInvoiceSummaryDto data = body.getData();
      // Missing data is treated like a failed checkResponse and reported through the catch.
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      if (listener != null) {
        listener.onResult(new Result(data, classTag));
      }
    } catch (Exception ex) {
      // onError above reports an ErrorResult without calling DialogUtils; only this path shows a
      // dialog.
      DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), classTag));
      }
    }
  }
}
