/*
 * Fetches one page of active doctors for a set of markets from the survey listing endpoint and
 * gives the page data, or an error result, to the listener under taskId. loadNextPage builds
 * search criteria from the inherited page and pageSize, the optional filter and the market ids,
 * then issues the call. On success the body goes to handleResponse, which validates it and calls
 * updatePaging before notifying. setMarketIds has to be called before loadNextPage for the market
 * restriction to be sent.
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

public class DoctorListByMarketTask extends BaseListPresenter {

    /**
     * Computed from the class name, so every instance shares one value and a listener shared by
     * several tasks can tell this task's results apart.
     */
    public static Integer taskId = DoctorListByMarketTask.class.getName().hashCode();
    private List<Long> marketIds;

    private Itinerary filter;

    public DoctorListByMarketTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Every failure lands in the catch: one thrown by checkResponse, or a missing data block or
     * content list. The catch shows an error dialog with the exception message and still reports
     * an ErrorResult, so the listener hears back either way.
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
            // Paging state moves forward only after both the data block and its content list are
            // known to be non-null.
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

    public void setMarketIds(List<Long> marketIds) {
        this.marketIds = marketIds;
    }


    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createMainApiClient(context);
        DoctorApi api = apiClient.create(DoctorApi.class);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        dto.setPageNumber(page);
        dto.setRecordsPerPage(pageSize);
        // The filter's name becomes the approve filter. If the filter has a contact, that
        // contact's id becomes a one-element market list.
        if (filter != null) {
            dto.setApproveFilter(filter.getName());
            if (filter.getContact() != null) {
                dto.setMarketIdList(Collections.singletonList(filter.getContact().getParentId()));
            }
        }
        // This runs after the filter block, so a non-empty marketIds replaces the filter's contact
        // id. For example, contact id 7 with marketIds [3, 4] sends [3, 4]. A null or empty list
        // leaves the filter's value in place.
        if (CollectionUtils.isNotEmpty(marketIds)) {
            dto.setMarketIdList(marketIds);
        }
        // Restricts the server reply to these fields, with nested lists written as
        // Name(Field,...).
        dto.setResponseFields("Id,Code,Name,Image,Remarks,Hobby,YearlyBusinessCapacity,AdditionalFields,DoctorSubSegmentList(Id,SubSegment(Id,Name,Segment(Id,Name))),DoctorDegreeList(Id,Degree(Id,Name)),DoctorDesignation(Id,Name),DoctorSpecialityList(Id,Speciality(Id,Name)),DoctorSubSpecialityList(Id,SubSpeciality(Id,Name)),DoctorMarketList(Id,Market(Id,Name,MarketLevel(Id,Name,Rank),ParentList(Id)),Category(Id,Name),TopDoctor,AveragePrescriptionCount),DoctorContactList(Id,ContactType(Id,Name),Contact),DoctorBrandList(Id,ProductBrand(Id,Name),Priority),ChamberList(Id,ChamberType(Id,Name),Name,Address,Phone,PracticeDayCount,Remarks,Latitude,Longitude,Image),DoctorInstituteList(Id,Institute(Id,Name)),IsApproved,CanEdit,CanApprove");
        Call<DoctorListResponse> apiCall = api.listForSurvey(dto);
        // Progress is shown before the call is tracked and is dismissed first in both callbacks,
        // before any result is reported.
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DoctorListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // This path shows no dialog of its own and reports a bare ErrorResult.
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
