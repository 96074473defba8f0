/*
 * Loads one page of active doctors from the general doctor list endpoint, optionally narrowed by
 * an Itinerary filter, and reports the page data or an error to the listener under taskId.
 * loadNextPage assembles search criteria from the inherited page and pageSize plus the filter,
 * issues the call with progress shown, and passes the body to handleResponse. handleResponse
 * checks the body, updates paging and notifies. The criteria are rebuilt on every page request, so
 * setFilter applies from the next loadNextPage.
 */
package app.doctor.task;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DoctorListResponse;
import com.dalveno.generic.response.DoctorListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.List;

import app.api.DoctorApi;
import app.error.ValidationException;
import app.model2.Itinerary;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.CollectionUtils;
import app.util2.DialogUtils;

public class DoctorListFetcher extends BaseListPresenter {

    /**
     * Computed from the class name and shared by all instances, so a listener can tell this task's
     * results from those of other tasks.
     */
    public static Integer taskId = DoctorListFetcher.class.getName().hashCode();
    private List<Long> marketIds;

    private Itinerary filter;

    public DoctorListFetcher(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Checks the response, then requires a data block and a content list. A failure at any step
     * shows an error dialog with the exception message and reports an ErrorResult instead of the
     * data.
     */
    private void handleResponse(DoctorListResponse response) {
        try {
            checkResponse(response);
            DoctorListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (data.getContent() == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // Paging advances only once the page is known to be usable.
            updatePaging(data);
            //callback
            if (listener != null) {
                listener.onResult(new Result<>(data, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result<>(new ErrorResult(), taskId));
            }
        }
    }

    /**
     * Stores the reference; it is read each time loadNextPage builds criteria.
     */
    public void setFilter(Itinerary filter) {
        this.filter = filter;
    }


    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        DoctorApi api = apiClient.create(DoctorApi.class);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        dto.setPageNumber(page);
        dto.setRecordsPerPage(pageSize);
        // The filter's name goes into the approve filter. A filter contact's id becomes a
        // one-element market list.
        if (filter != null) {
            dto.setApproveFilter(filter.getName());
            if (filter.getContact() != null) {
                dto.setMarketIdList(Collections.singletonList(filter.getContact().getParentId()));
            }
        }
        // Applied last, so a non-empty marketIds wins over the filter's contact id. For example,
        // contact 7 with marketIds [3, 4] sends [3, 4]. When the list is null or empty, the
        // filter's value stays.
        if (CollectionUtils.isNotEmpty(marketIds)) {
            dto.setMarketIdList(marketIds);
        }
        dto.setResponseFields("Id,Code,Name,Image,Remarks,Hobby,YearlyBusinessCapacity,AdditionalFields,DoctorSubSegmentList(Id,SubSegment(Id,Name,Segment(Id,Name))),DoctorDegreeList(Id,Degree(Id,Name)),DoctorDesignation(Id,Name),DoctorSpecialityList(Id,Speciality(Id,Name)),DoctorSubSpecialityList(Id,SubSpeciality(Id,Name)),DoctorMarketList(Id,Market(Id,Name,MarketLevel(Id,Name,Rank),ParentList(Id)),Category(Id,Name),TopDoctor,AveragePrescriptionCount),DoctorContactList(Id,ContactType(Id,Name),Contact),DoctorBrandList(Id,ProductBrand(Id,Name),Priority),ChamberList(Id,ChamberType(Id,Name),Name,Address,Phone,PracticeDayCount,Remarks,Latitude,Longitude,Image),DoctorInstituteList(Id,Institute(Id,Name)),IsApproved,CanEdit,CanApprove");
        Call<DoctorListResponse> apiCall = api.list(dto);
        // Progress is shown before the call and dismissed at the start of both callbacks.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DoctorListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Failure here gives the listener an ErrorResult with no message and no dialog
                // from this class.
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result<>(new ErrorResult(), taskId));
                }
            }

            @Override
            public void onSuccess(Response<DoctorListResponse> response) {
                dismissProgress();
                DoctorListResponse doctorResponse = response.body();
                handleResponse(doctorResponse);
            }
        });
    }
}
