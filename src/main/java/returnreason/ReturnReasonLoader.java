/*
 * Loads the active return reasons and delivers the list to a ResultListener. loadNextPage
 * overrides the base paging hook but sends a request with only the active flag set, passing no
 * page or pageSize. The response is then validated and paging is updated from its data. Either the
 * list or an ErrorResult is sent, tagged with requestTag.
 */
package returnreason;

import android.content.Context;

import com.dalveno.generic.dto.dms.ReturnReasonListDto;
import com.dalveno.generic.dto.dms.ReturnReasonListRequestDto;
import com.dalveno.generic.response.ReturnReasonListResponse;
import com.dalveno.generic.response.ReturnReasonListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.ReturnReasonService;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

public class ReturnReasonLoader extends BaseListPresenter {

    /**
     * Constant for the class and attached to both list deliveries and ErrorResult deliveries.
     */
    public static Integer requestTag = ReturnReasonLoader.class.getName().hashCode();

    public ReturnReasonLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onReturnReasonsResponse(ReturnReasonListResponse response) {
        try {
            checkResponse(response);
            ReturnReasonListResponseData responseData = response.getData();
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            List<ReturnReasonListDto> returnReasonList = responseData.getList();
            // Only a null list is an error; an empty list passes validation and is delivered as it
            // is.
            if (returnReasonList == null) throw new ValidationException(errorMessage, "Details");
            updatePaging(responseData);
            if (listener != null) {
                listener.onResult(new Result(returnReasonList, requestTag));
            }
        } catch (Exception ex) {
            // Catches anything thrown above, including an exception from the listener's own
            // onResult. It shows a dialog with the exception message and then sends an
            // ErrorResult, so a failing listener can be called twice for one response.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestTag));
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        ReturnReasonListRequestDto requestDto = new ReturnReasonListRequestDto();
        requestDto.setActive(true);
        ReturnReasonService service = apiClient.create(ReturnReasonService.class);
        Call<ReturnReasonListResponse> call = service.list(requestDto);
        // Progress is shown before the request starts and is dismissed first in both callbacks, so
        // it closes whether or not the response turns out usable.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<ReturnReasonListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestTag));
            }

            @Override
            public void onSuccess(Response<ReturnReasonListResponse> response) {
                dismissProgress();
                ReturnReasonListResponse responseBody = response.body();
                onReturnReasonsResponse(responseBody);
            }
        });
    }
}
