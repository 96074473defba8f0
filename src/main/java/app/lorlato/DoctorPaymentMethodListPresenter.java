/*
 * Loads the list of active payment methods from the pharma API and hands it to the result
 * listener. loadNextPage builds a search criteria with only the active flag set, shows progress,
 * registers the call with trackCall and enqueues it. The asynchronous callback either reports a
 * transport error or passes the body to onPaymentMethodsResponse, which validates it and delivers
 * the list. Every outcome reaches the listener tagged with requestCode, so success and failure
 * differ only by payload: a List or an ErrorResult.
 */
package app.lorlato;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.lorlaTo.DoctorPaymentMethodDto;
import com.dalveno.generic.response.DoctorPaymentMethodListResponse;
import com.dalveno.generic.response.DoctorPaymentMethodListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

import app.util.ApiClientFactory;

import app.api.PaymentMethodService;

import app.network.ApiCallback;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network.BaseListPresenter;

import app.util2.DialogUtils;
import app.error.ValidationException;

public class DoctorPaymentMethodListPresenter extends BaseListPresenter {

    /**
     * Derived from the class name's hash, so this presenter's results can be told apart from those
     * of other presenters sharing one listener.
     */
    public static Integer requestCode = DoctorPaymentMethodListPresenter.class.getName().hashCode();

    public DoctorPaymentMethodListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClientForNaming(context, true);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // No page or offset is set; the criteria carry only the active flag.
        searchCriteria.setActive(Boolean.TRUE);
        Call<DoctorPaymentMethodListResponse> apiCall = apiClient.create(PaymentMethodService.class)
                .getPaymentMethodList(searchCriteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DoctorPaymentMethodListResponse>(context) {
            @Override
            public void onSuccess(Response<DoctorPaymentMethodListResponse> response) {
                // Progress is closed before the body is checked, so it is dismissed even when
                // validation then fails.
                dismissProgress();
                onPaymentMethodsResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        });
    }

    /**
     * A missing data block or list becomes a ValidationException, so it takes the same path as a
     * failed checkResponse: an error dialog, then an ErrorResult.
     */
    private void onPaymentMethodsResponse(DoctorPaymentMethodListResponse response) {
        try {
            checkResponse(response);
            // process data and return
            DoctorPaymentMethodListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<DoctorPaymentMethodDto> methods = data.getList();
            if (methods == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // deliver list to listener
            if (listener != null)
                listener.onResult(new Result(methods, requestCode));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // fire error callback
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

}
