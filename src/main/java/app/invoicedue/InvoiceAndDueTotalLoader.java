/*
 * Fetches a single InvoiceAndDueTotal from the main API client for an optional Availability filter
 * and hands it to a ResultListener. It builds its criteria exactly as InvoiceAndDueListLoader
 * does, so both loaders send identical criteria for the same filter. The callback dismisses
 * progress and passes the body to handleResponse. handleResponse delivers the total or an
 * ErrorResult under requestCode.
 */
package app.invoicedue;

import android.content.Context;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserCriteria;
import com.dalveno.generic.dto.dms.InvoiceAndDueTotal;
import com.dalveno.generic.response.InvoiceAndDueReportTotalResponse;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.InvoiceAndDueReportService;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.model2.Availability;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class InvoiceAndDueTotalLoader extends BaseListPresenter {

  public static Integer requestCode = InvoiceAndDueTotalLoader.class.getName().hashCode();
  private Availability filter;

  public InvoiceAndDueTotalLoader(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * The payload is one object rather than a page, so only the data itself is null-checked. Any
   * exception, including one from a null body, ends in the catch block, which shows a dialog and
   * still reports an ErrorResult.
   */
  private void handleResponse(InvoiceAndDueReportTotalResponse response) {
    try {
      checkResponse(response);
      InvoiceAndDueTotal invoiceAndDueTotal = response.getData();
      if (invoiceAndDueTotal == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      if (listener != null) {
        listener.onResult(new Result(invoiceAndDueTotal, requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showError(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), requestCode));
      }
    }
  }

  /**
   * Read only when loadNextPage builds its criteria, so set it before loading.
   */
  public void setFilter(Availability filter) {
    this.filter = filter;
  }

  @Override
  public void loadNextPage() {
    Retrofit client = ApiClientFactory.createMainApiClient(context);
    InvoiceAndDueByUserCriteria criteria = new InvoiceAndDueByUserCriteria();
    // Dates are formatted by DateUtils.formatDate, blocked ids are sent as role ids and open ids
    // as market ids. A null filter leaves these criteria fields unset.
    if(filter != null){
      criteria.setFromDate(DateUtils.formatDate(filter.getStartDate()));
      criteria.setToDate(DateUtils.formatDate(filter.getEndDate()));
      criteria.setRoleIdList(filter.getBlockedIds());
      criteria.setMarketIdList(filter.getOpenIds());
    }

    Call<InvoiceAndDueReportTotalResponse> call =
        client.create(InvoiceAndDueReportService.class).getTotal(criteria);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<InvoiceAndDueReportTotalResponse>(context) {
          @Override
          public void onError(Throwable throwable) {
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), requestCode));
            }
          }

          @Override
          public void onSuccess(Response<InvoiceAndDueReportTotalResponse> response) {
            dismissProgress();
            handleResponse(response.body());
          }
        });
  }
}
