/*
 * Fetches the active payment methods from the pharma web service in one request and reports them
 * to a ResultListener tagged with TAG. loadNextPage builds the search criteria, registers the call
 * with the inherited presenter and enqueues it. The callback hides the progress indicator and
 * passes the body to handlePaymentMethods, which validates it. Each outcome, success or failure,
 * ends in one Result to a non-null listener.
 */
package payment2;

import android.content.Context;

import app.api.PaymentMethodApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.PaymentMethodDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.PaymentMethodListResponse;
import com.dalveno.generic.response.PaymentMethodListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import java.util.List;

/**
 * Loads payment methods
 */
public class PaymentMethodLoader extends BaseListPresenter {

    /**
     * Derived from the class name's hash, so the value is stable across runs and lets a listener
     * shared by several loaders tell which loader sent a Result.
     */
    public static Integer TAG = PaymentMethodLoader.class.getName().hashCode();

    public PaymentMethodLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles list of payment methods
     */
    private void handlePaymentMethods(PaymentMethodListResponse response) {
        // Failures below are caught, including a null data block or content list: the user sees
        // the exception message in an error dialog, and the listener still receives an
        // ErrorResult.
        try {
            checkResponse(response);
            PaymentMethodListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<PaymentMethodDTO> dataList = data.getContent();
            if (dataList == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) {
                listener.onResult(new Result(dataList, TAG));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), TAG));
            }
        }
    }

    /**
     * Loads active payment methods
     */
    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        // Only these three fields are requested, and no page number or size is set, so this loader
        // issues a single unpaged request.
        dto.setResponseFields("Id,Name,BankAccountRequired");
        Call<PaymentMethodListResponse> call = client.create(PaymentMethodApi.class).list(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<PaymentMethodListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                // Progress is dismissed first in both callbacks, before any result is reported.
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), TAG));
            }

            @Override
            public void onSuccess(Response<PaymentMethodListResponse> response) {
                dismissProgress();
                handlePaymentMethods(response.body());
            }
        });
    }
}
