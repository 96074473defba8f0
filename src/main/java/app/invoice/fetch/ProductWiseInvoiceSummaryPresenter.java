/*
 * Fetches the product-wise invoice summary and reports its list of ProductWiseInvoiceSummaryDto to
 * the inherited listener, tagged with classTag. fetch shows progress, registers the call and
 * enqueues it. Each callback dismisses progress: a failed call yields an ErrorResult, and a
 * received body goes to handleResponse. If the body fails checkResponse or lacks data,
 * handleResponse shows an error dialog and reports an ErrorResult instead of the list.
 */
package app.invoice.fetch;

import android.content.Context;

import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.dto.microservice.ProductWiseInvoiceSummaryDto;
import com.dalveno.generic.response.ProductWiseInvoiceSummaryResponse;
import com.dalveno.generic.response.ProductWiseInvoiceSummaryResponseData;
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

public class ProductWiseInvoiceSummaryPresenter extends BaseListPresenter {

  /**
   * Class-name hash that marks Results from this presenter for a listener that serves several
   * presenters.
   */
  public static Integer classTag = ProductWiseInvoiceSummaryPresenter.class.getName().hashCode();

  public ProductWiseInvoiceSummaryPresenter(Context context, ResultListener resultListener) {
    super(context, resultListener);
  }

  public void fetch(InvoiceSummaryRequest requestBody) {
    SalesReportApi restService =
        ApiClientFactory.createMainApiClient(context).create(SalesReportApi.class);

    Call<ProductWiseInvoiceSummaryResponse> call =
        restService.fetchProductWiseSalesSummary(requestBody);
    showProgress();
    // The call is registered with the base class before it is enqueued.
    trackCall(call);
    call.enqueue(
        new ApiCallback<ProductWiseInvoiceSummaryResponse>(context) {
          @Override
          public void onError(Throwable t) {
            dismissProgress();
            if (listener != null) {
              // A transport failure sends only an ErrorResult; the error dialog appears only when
              // handling a received response fails.
              listener.onResult(new Result(new ErrorResult(), classTag));
            }
          }

          @Override
          public void onSuccess(Response<ProductWiseInvoiceSummaryResponse> response) {
            dismissProgress();
            ProductWiseInvoiceSummaryResponse body = response.body();
            handleResponse(body);
          }
        });
  }

  private void handleResponse(ProductWiseInvoiceSummaryResponse body) {
    try {
      checkResponse(body);
      ProductWiseInvoiceSummaryResponseData data = body.getData();
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      // The list reaches the listener unchecked, so it may be null or empty.
      List<ProductWiseInvoiceSummaryDto> list = data.getList();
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
