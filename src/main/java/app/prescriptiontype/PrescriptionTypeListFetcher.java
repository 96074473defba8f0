package app.prescriptiontype;

import android.content.Context;

import com.dalveno.generic.dto.PrescriptionTypeDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.PrescriptionTypeListResponse;
import com.dalveno.generic.response.PrescriptionTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.util.ApiClientFactory;

import app.api.PrescriptionTypeService;

import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network.ApiCallback;

/**
 * Loads the active prescription types and reports them to the listener, or reports an ErrorResult.
 */
public class PrescriptionTypeListFetcher extends BaseListPresenter {
    /**
     * Derived from the class name, so a listener shared by several fetchers can tell whose result
     * arrived.
     */
    public static Integer requestCode = PrescriptionTypeListFetcher.class.getName().hashCode();

    public PrescriptionTypeListFetcher(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onListResponse(PrescriptionTypeListResponse response) {
        // A null body, data or list lands in the catch. The user sees an error dialog and the
        // listener gets an ErrorResult.
        try {
            checkResponse(response);
            PrescriptionTypeListResponseData data = response.getData();
            if (data == null) throw new ValidationException(this.errorMessage, "Data");
            List<PrescriptionTypeDTO> content = data.getContent();
            // An empty list is passed on as a normal result; only a null one is rejected.
            if (content == null) throw new ValidationException(this.errorMessage, "List");
            if (this.listener != null) {
                this.listener.onResult(new Result(content, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(
                    this.context,
                    R.string.dialog_title_error,
                    ex.getMessage()
            );
            if (this.listener != null) {
                this.listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    /**
     * Requests the active prescription types
     */
    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(this.context);
        PrescriptionTypeService prescriptionTypeService = apiClient.create(PrescriptionTypeService.class);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // There are no date, doctor or market filters, so every call sends the same request.
        searchCriteria.setActive(true);
        // Only the id and the name of each type are requested.
        searchCriteria.setResponseFields("Id,Name");
        Call<PrescriptionTypeListResponse> call = prescriptionTypeService.list(searchCriteria);
        // Progress is shown before the call is queued. Both callbacks dismiss it before any result
        // reaches the listener.
        this.showProgress();
        this.trackCall(call);
        call.enqueue(new ApiCallback<PrescriptionTypeListResponse>(this.context) {
            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestCode));
                }
            }

            @Override
            public void onSuccess(Response<PrescriptionTypeListResponse> response) {
                dismissProgress();
                onListResponse(response.body());
            }
        });
    }
}
