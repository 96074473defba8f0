/*
 * Loads the active doctor service proposal types and delivers them to the result listener.
 * loadNextPage builds a search criteria with the active flag set, shows progress, registers the
 * call through trackCall and enqueues it. On a transport failure the listener gets an ErrorResult.
 * Otherwise onTypeListResponse checks the response, requires a data block and a list, and delivers
 * the list. Exceptions in that check are caught, shown in an error dialog and reported as an
 * ErrorResult, always under requestCode.
 */
package app.lorlato;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalTypeDto;
import com.dalveno.generic.response.DoctorServiceProposalTypeListResponse;
import com.dalveno.generic.response.DoctorServiceProposalTypeListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.List;

import app.util.ApiClientFactory;

import app.api.DoctorServiceProposalService;

import app.network.ApiCallback;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.network.BaseListPresenter;

import app.util2.DialogUtils;
import app.error.ValidationException;

public class DoctorServiceProposalTypeListPresenter extends BaseListPresenter {

    /**
     * Computed once from the class name's hash and shared by success and error results; listeners
     * tell them apart by payload type.
     */
    public static Integer requestCode = DoctorServiceProposalTypeListPresenter.class.getName().hashCode();

    public DoctorServiceProposalTypeListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClientForNaming(context, true);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // The criteria carry only the active flag; no page or offset is set.
        searchCriteria.setActive(Boolean.TRUE);
        Call<DoctorServiceProposalTypeListResponse> apiCall = apiClient.create(DoctorServiceProposalService.class)
                .getProposalTypeList(searchCriteria);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DoctorServiceProposalTypeListResponse>(context) {
            @Override
            public void onSuccess(Response<DoctorServiceProposalTypeListResponse> response) {
                // Dismissed before the body is handled, so the progress indicator closes even if
                // validation throws.
                dismissProgress();
                onTypeListResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        });
    }

    private void onTypeListResponse(DoctorServiceProposalTypeListResponse response) {
        try {
            checkResponse(response);
            // process data and return
            DoctorServiceProposalTypeListResponseData data = response.getData();
            // Throwing here routes a missing data block or list into the catch below, so the user
            // sees a dialog and the listener still gets a result.
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<DoctorServiceProposalTypeDto> types = data.getList();
            if (types == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // deliver list to listener
            if (listener != null)
                listener.onResult(new Result(types, requestCode));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // fire error callback
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

}
