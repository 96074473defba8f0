/*
 * Fetches the active chemist types from the pharma API and hands them to a ResultListener.
 * loadNextPage builds the search criteria, shows progress, passes the call to trackCall and
 * enqueues it. The callback dismisses progress and passes the body to handleResponse, which checks
 * it and delivers either the list or an ErrorResult. Every Result carries requestCode, so one
 * listener can tell this loader's replies from those of other loaders.
 */
package app.chemist;

import android.content.Context;

import com.dalveno.generic.dto.ChemistTypeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ChemistTypeListResponse;
import com.dalveno.generic.response.ChemistTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ChemistTypeApi;
import app.util2.DialogUtils;
import app.error.ValidationException;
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

public class ChemistTypeListLoader extends BaseListPresenter {

  /**
   * Derived from the fully qualified class name; String.hashCode is fixed by the language, so the
   * code is the same on every run.
   */
  public static Integer requestCode = ChemistTypeListLoader.class.getName().hashCode();

  public ChemistTypeListLoader(Context context, ResultListener listener) {
    super(context, listener);
  }

  /**
   * Any exception from checkResponse, from the two null checks, or from a null body reaching
   * getData lands in the catch block. That block shows an error dialog and still sends a Result,
   * so a non-null listener hears back on both paths.
   */
  private void handleResponse(ChemistTypeListResponse response) {
    try {
      checkResponse(response);
      ChemistTypeListResponseData data = response.getData();
      if (data == null) {
        throw new ValidationException(errorMessage, "Data");
      }
      List<ChemistTypeDTO> list = data.getContent();
      if (list == null) {
        throw new ValidationException(errorMessage, "List");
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

  @Override
  public void loadNextPage() {
    Retrofit client = ApiClientFactory.createPharmaApiClient(context);
    SearchCriteriaDTO criteriaDto = new SearchCriteriaDTO();
    criteriaDto.setActive(true);
    criteriaDto.setResponseFields("Id,Name");

    Call<ChemistTypeListResponse> call = client.create(ChemistTypeApi.class).listChemistTypes(criteriaDto);
    showProgress();
    trackCall(call);
    call.enqueue(
        new ApiCallback<ChemistTypeListResponse>(context) {
          @Override
          public void onError(Throwable throwable) {
            // A failed call sends only an ErrorResult; unlike the response path, no dialog is
            // shown here.
            dismissProgress();
            if (listener != null) {
              listener.onResult(new Result(new ErrorResult(), requestCode));
            }
          }

          @Override
          public void onSuccess(Response<ChemistTypeListResponse> response) {
            dismissProgress();
            handleResponse(response.body());
          }
        });
  }
}
