/*
 * Fetches the chemist-wise sales total and delivers a single TotalCountOfInvoiceSummaryDto, not a
 * list, to the inherited listener. fetch shows progress, registers the call and enqueues it. The
 * callback dismisses progress before either reporting an ErrorResult or passing the body to
 * handleResponse. handleResponse checks the body and requires its data object; any failure there
 * shows an error dialog and reports an ErrorResult. Results carry classTag.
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

public class TotalInvoiceSummaryPresenter extends BaseListPresenter {

  /**
   * Class-name hash that separates these results from TotalInvoiceSummaryPresenterAlt, which
   * returns the same response type from another endpoint.
   */
  public static Integer classTag = TotalInvoiceSummaryPresenter.class.getName().hashCode();

  public TotalInvoiceSummaryPresenter(Context context, ResultListener resultListener) {
    super(context, resultListener);
  }

  public void fetch(InvoiceSummaryRequest requestBody) {
    SalesReportApi restService =
        ApiClientFactory.createMainApiClient(context).create(SalesReportApi.class);

    // Calls the chemist-wise total endpoint; the Alt presenter calls the product-wise one.
    Call<TotalOfInvoiceSummaryResponse> call = restService.fetchChemistWiseSalesTotal(requestBody);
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
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      if (listener != null) {
        // The DTO itself is the payload rather than a list.
        listener.onResult(new Result(data, classTag));
      }
    } catch (Exception ex) {
      DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), classTag));
      }
    }
  }
}
