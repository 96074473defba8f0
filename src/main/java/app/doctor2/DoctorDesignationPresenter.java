/*
 * Fetches active doctor designations one page at a time, asking the server only for Id and Name,
 * and delivers each page's list to the listener. loadNextPage reads page and pageSize from the
 * base presenter, shows progress, tracks the call and enqueues it. Both callback paths dismiss
 * progress before doing anything else. onListLoaded checks that the data and its content exist,
 * updates paging from the response, and may start the next page before it notifies the listener.
 * Any failure shows an error dialog and delivers an ErrorResult tagged with requestId.
 */
package app.doctor2;

import android.content.Context;

import app.api.DoctorDesignationApi;
import app.util2.DialogUtils;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.DoctorDesignationDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DoctorDesignationListResponse;
import com.dalveno.generic.response.DoctorDesignationListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

// this is async call
public class DoctorDesignationPresenter extends BaseListPresenter {
    /**
     * Tags every Result from this presenter so a shared listener can tell it apart from other
     * presenters' results.
     */
    public static Integer requestId = DoctorDesignationPresenter.class.getName().hashCode();

    public DoctorDesignationPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    @Override
    public void loadNextPage() {
        Context c = context;
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(c);
        SearchCriteriaDTO criteriaDTO = new SearchCriteriaDTO();
        criteriaDTO.setActive(true);
        criteriaDTO.setPageNumber(page);
        criteriaDTO.setRecordsPerPage(pageSize);
        // Only Id and Name are requested, so code that consumes the list should not rely on other
        // DTO fields being filled.
        criteriaDTO.setResponseFields("Id,Name");
        Call<DoctorDesignationListResponse> call = apiClient.create(DoctorDesignationApi.class).search(criteriaDTO);
        // Progress is shown before the call is enqueued, and each of the two callbacks below
        // dismisses it, so it never stays on screen after a reply or error.
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<DoctorDesignationListResponse>(c) {
            @Override
            public void onError(Throwable th) {
                dismissProgress();
                if (null != listener) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<DoctorDesignationListResponse> response) {
                dismissProgress();
                // A null body ends in the catch block of onListLoaded and becomes an ErrorResult.
                onListLoaded(response.body());
            }
        });
    }

    private void onListLoaded(DoctorDesignationListResponse response) {
        try {
            checkResponse(response); // Check exception
            DoctorDesignationListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<DoctorDesignationDTO> list = data.getContent();
            // A missing content list is a failure, but an empty list passes and is delivered as a
            // normal result.
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // Paging is updated before the next request may start, so a follow-up loadNextPage
            // reads the new page state. The next page can already be in flight when the listener
            // receives this one.
            updatePaging(data);
            loadNextIfNotLast(data);
            if (listener != null) {
                listener.onResult(new Result(list, requestId));
            }
        } catch (Exception ex) {
            // Any exception in this block shows its message in a dialog and then reports an
            // ErrorResult.
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }
}
