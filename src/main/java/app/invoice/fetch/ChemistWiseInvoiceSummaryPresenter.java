/*
 * Requests the chemist-wise invoice summary for an InvoiceSummaryRequest and hands the resulting
 * list of ChemistWiseInvoiceSummaryDto to the listener held by BaseListPresenter. fetch builds the
 * SalesReportApi client, shows progress, registers the call and enqueues it. The callback
 * dismisses progress and then either reports an ErrorResult for a failed call or passes the body
 * to handleResponse, which validates it and delivers the list. Every Result carries classTag.
 */
package app.invoice.fetch;

import android.content.Context;

import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto;
import com.dalveno.generic.response.ChemistWiseInvoiceSummaryResponse;
import com.dalveno.generic.response.ChemistWiseInvoiceSummaryResponseData;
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

public class ChemistWiseInvoiceSummaryPresenter extends BaseListPresenter {

  /**
   * Hash of the fully qualified class name; it tags each Result so a listener shared by several
   * presenters can tell which presenter sent it.
   */
  public static Integer classTag = ChemistWiseInvoiceSummaryPresenter.class.getName().hashCode();

  public ChemistWiseInvoiceSummaryPresenter(Context context, ResultListener resultListener) {
    super(context, resultListener);
  }

  public void fetch(InvoiceSummaryRequest requestBody) {
    SalesReportApi restService =
        ApiClientFactory.createMainApiClient(context).create(SalesReportApi.class);

    Call<ChemistWiseInvoiceSummaryResponse> call =
        restService.fetchChemistWiseSalesSummary(requestBody);
    // Progress is shown before the call is queued, and each callback below dismisses it before
    // doing anything else.
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<ChemistWiseInvoiceSummaryResponse>(context) {
          @Override
          public void onError(Throwable t) {
            dismissProgress();
            if (listener != null) {
              // A failed call reports an ErrorResult without the dialog that handleResponse shows.
              listener.onResult(new Result(new ErrorResult(), classTag));
            }
          }

          @Override
          public void onSuccess(Response<ChemistWiseInvoiceSummaryResponse> response) {
            dismissProgress();
            ChemistWiseInvoiceSummaryResponse body = response.body();
            handleResponse(body);
          }
        });
  }

  private void handleResponse(ChemistWiseInvoiceSummaryResponse body) {
    try {
      checkResponse(body);
      ChemistWiseInvoiceSummaryResponseData data = body.getData();
      if (data == null) {
        // A body without data is reported the same way as one that fails checkResponse.
        throw new ValidationException(errorMessage, "Data");
      }
      List<ChemistWiseInvoiceSummaryDto> list = data.getList();
      if (listener != null) {
        listener.onResult(new Result(list, classTag));
      }
    } catch (Exception ex) {
      // The dialog shows the exception's message. Any exception inside the try ends here,
      // including one raised by reading a null body.
      DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), classTag));
      }
    }
  }
}
