/*
 * Lists survey respondent records page by page for the current user or their subordinates,
 * optionally narrowed to one chemist, site, doctor or employee. Callers set the ids, filter, role,
 * entity and paging mode, then call loadNextPage. loadNextPage combines these with the base
 * presenter's page and pageSize into search criteria and enqueues the request. handleResponse
 * validates the reply and asks the base class for the next page if needed. It then delivers either
 * the bare list or a PagedList to the listener, with the result tagged by this class.
 */
package survey;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SurveyRespondentDTO;
import com.dalveno.generic.response.SurveyRespondentListResponse;
import com.dalveno.generic.response.SurveyRespondentListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.List;

import app.api.SurveyRespondentApi;
import app.model2.Trip;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import app.error.ValidationException;

import app.model.PagedList;

public class SurveyRespondentListPresenter extends BaseListPresenter {
    /**
     * Hash of the fully qualified class name, so a shared listener can tell these results apart.
     */
    public static Integer tag = SurveyRespondentListPresenter.class.getName().hashCode();

    /**
     * Trip fields are used as survey criteria. Destination becomes the approval filter, departure
     * and arrival become the date range, and the vehicle's id becomes the survey type.
     */
    private Trip filter;
    private Long chemistId;
    private Long siteId;
    private Long doctorId;
    private Long employeeId;
    /**
     * When true, results are wrapped in a PagedList; when false, the listener receives the plain
     * list.
     */
    private boolean paged;
    /**
     * Chooses which sub-entity the request asks the server to include. Values 1 to 4 each set one
     * flag; any other value, including the default 0, sets none. The value is also copied into
     * paged results.
     */
    private int requiredEntity;
    /**
     * Values 4 and 5 request subordinates' records; any other value limits results to the
     * signed-in user. The role is copied into paged results.
     */
    private int role;

    public SurveyRespondentListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /* ******************** */
    /* Utility methods */
    /* ******************** */
    private void handleResponse(SurveyRespondentListResponse response) {
        // Every failed check, and any exception from the paging step, lands in the catch and
        // becomes an ErrorResult.
        try {
            // checks: response and errors
            checkResponse(response);
            // check: data
            SurveyRespondentListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            // check: list
            List<SurveyRespondentDTO> list = data.getContent();
            // A missing content list fails with the "Details" label. After this, loadNextIfNotLast
            // runs before the listener check, so it runs even when no listener is set.
            if (list == null) throw new ValidationException(errorMessage, "Details");
            // load next if it is not last
            loadNextIfNotLast(data);
            // notify result
            if (listener != null) {
                // The PagedList carries the same role and requiredEntity used to build the
                // request, together with the page's records.
                if (paged) {
                    PagedList result = new PagedList();
                    result.setRole(role);
                    result.setType(requiredEntity);
                    result.setContent(list);
                    listener.onResult(new Result<>(result, tag));
                } else {
                    listener.onResult(new Result<>(list, tag));
                }
            }
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result<>(new ErrorResult(), tag));
        }
    }

    /* ******************** */
    /* Getters and Setters */
    /* ******************** */
    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public void setFilter(Trip filter) {
        this.filter = filter;
    }

    public void setPaged(boolean paged) {
        this.paged = paged;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public void setRequiredEntity(int requiredEntity) {
        this.requiredEntity = requiredEntity;
    }

    public void setRole(int role) {
        this.role = role;
    }

    /* ******************** */
    /* Web service methods */
    /* ******************** */
    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // dto
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        // common filter
        dto.setActive(true);
        // page and pageSize come from the base list presenter, which advances them between calls.
        dto.setPageNumber(page);
        dto.setRecordsPerPage(pageSize);
        // sub entity filter
        dto.setChemistId(chemistId);
        // Sub-entity ids are copied whether set or not, so any id never assigned goes out as null.
        dto.setSiteId(siteId);
        dto.setDoctorId(doctorId);
        dto.setEmployeeId(employeeId);
        // - filter criteria
        if (filter != null) {
            // Each Trip field maps to a survey criterion. A trip with no vehicle leaves the survey
            // type unset.
            dto.setApproveFilter(filter.getDestination());
            dto.setFromDate(DateUtils.formatDate(filter.getDeparture()));
            dto.setToDate(DateUtils.formatDate(filter.getArrival()));
            if (filter.getVehicle() != null) dto.setSurveyTypeId(filter.getVehicle().getId());
        }
        // - user id
        if (role == 4 || role == 5) {
            // For roles 4 and 5 no user id is sent. Every other role sends the id stored in
            // UserPrefs.
            dto.setSubOrdinatesOnly(true);
        } else {
            dto.setUserId(UserPrefs.getUserId(context));
        }
        // - required properties
        // - - sub entity
        if (requiredEntity == 1) {
            // customer
            dto.setCustomerRequired(true);
        } else if (requiredEntity == 2) {
            // site
            dto.setSiteRequired(true);
        } else if (requiredEntity == 3) {
            // doctor
            dto.setDoctorRequired(true);
        } else if (requiredEntity == 4) {
            // employee
            dto.setEmployeeRequired(true);
        }
        // - - sort order
        dto.setSortOrder("desc");
        // - required fields
        dto.setResponseFields("Id,CreatedBy(Id,Name,Code),CreatedAt,Survey(Id,Name),Chemist(Id,Name),Site(Id,Name),Doctor(Id,Name),Employee(Id,Name),QuestionList(Id,QuestionType,Question,AnswerList(Id,Option(Id,Option),Selected,Answer,ImageOrFile,Caption)),AchievedScore,IsApproved,ApprovalList(Id),CanEdit,CanApprove");
        // call
        Call<SurveyRespondentListResponse> call = apiClient.create(SurveyRespondentApi.class)
                .list(dto);
        // Progress is shown before the call starts and dismissed in each callback.
        showProgress();
        trackCall(call);
        call.enqueue(
                new ApiCallback<SurveyRespondentListResponse>(context) {
                    @Override
                    public void onError(Throwable error) {
                        dismissProgress();
                        // A failed call reports an ErrorResult directly, without the dialog that
                        // handleResponse shows.
                        if (listener != null) listener.onResult(new Result<>(new ErrorResult(), tag));
                    }

                    @Override
                    public void onSuccess(Response<SurveyRespondentListResponse> response) {
                        dismissProgress();
                        // The body is validated by handleResponse, which also decides whether
                        // another page is loaded.
                        handleResponse(response.body());
                    }
                });
    }
}
