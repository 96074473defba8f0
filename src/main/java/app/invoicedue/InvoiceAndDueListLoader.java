/*
 * Fetches invoice and due rows by user from the main API client, narrowed by an optional
 * Availability filter, and hands the list to a ResultListener. setFilter only stores the filter,
 * and loadNextPage reads it when it builds the criteria, so the filter must be set before the
 * load. The callback dismisses progress and passes the body to handleResponse. handleResponse
 * delivers either the list or an ErrorResult, both tagged with requestCode.
 */
package app.invoicedue;

import android.content.Context;

import com.dalveno.generic.dto.dms.InvoiceAndDueByUserCriteria;
import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;
import com.dalveno.generic.response.InvoiceAndDueListByUserResponse;
import com.dalveno.generic.response.InvoiceAndDueListByUserResponseData;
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

import java.util.List;

public class InvoiceAndDueListLoader extends BaseListPresenter {

  /**
   * Hash of the fully qualified class name, so it is the same on every run and differs per loader
   * class name.
   */
  public static Integer requestCode = InvoiceAndDueListLoader.class.getName().hashCode();
  private Availability filter;

  public InvoiceAndDueListLoader(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Any exception from checkResponse, from the null checks, or from a null body reaching getData
   * lands in the catch block. That block shows an error dialog and still sends a Result to a
   * non-null listener.
   */
  private void handleResponse(InvoiceAndDueListByUserResponse response) {
    try {
      checkResponse(response);
      InvoiceAndDueListByUserResponseData data = response.getData();
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      List<InvoiceAndDueByUserDto> list = data.getContent();
      if (list == null) {
        throw new ValidationException(errorMessage, "Details");
      }
      if (listener != null) {
        listener.onResult(new Result(list, requestCode));
      }
    } catch (Exception e) {
      DialogUtils.showError(context, R.string.dialog_title_error, e.getMessage());
      if (listener != null) {
        listener.onResult(new Result(new ErrorResult(), requestCode));
      }
    }
  }

  public void setFilter(Availability filter) {
    this.filter = filter;
  }

  @Override
  public void loadNextPage() {
    Retrofit client = ApiClientFactory.createMainApiClient(context);
    InvoiceAndDueByUserCriteria criteria = new InvoiceAndDueByUserCriteria();
    // With no filter, the criteria go out with none of these fields set. Otherwise the start and
    // end dates become the from and to dates through DateUtils.formatDate. The blocked ids become
    // the role id list and the open ids the market id list.
    if(filter != null){
      criteria.setFromDate(DateUtils.formatDate(filter.getStartDate()));
      criteria.setToDate(DateUtils.formatDate(filter.getEndDate()));
      criteria.setRoleIdList(filter.getBlockedIds());
      criteria.setMarketIdList(filter.getOpenIds());
    }

    Call<InvoiceAndDueListByUserResponse> call =
        client.create(InvoiceAndDueReportService.class).listByUser(criteria);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<InvoiceAndDueListByUserResponse>(context) {
          @Override
          public void onError(Throwable throwable) {
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), requestCode));
            }
          }

          @Override
          public void onSuccess(Response<InvoiceAndDueListByUserResponse> response) {
            dismissProgress();
            handleResponse(response.body());
          }
        });
  }
}
