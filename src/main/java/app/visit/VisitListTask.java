/*
 * Loads pages of visits from the search endpoint, using filters set beforehand through the
 * setters, and reports each page to a ResultListener. loadNextPage copies the current fields, the
 * inherited page and pageSize, and the user ID from UserPrefs into a SearchCriteriaDTO. It then
 * passes the call to trackCall and enqueues it. onListResponse validates the reply, passes it to
 * updatePaging and reports either the raw list or, when grouped is set, a PagedList tagged with
 * the user type and filter. Failures show an error dialog and report an ErrorResult under
 * requestTag.
 */
package app.visit;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.VisitDTO;
import com.dalveno.generic.response.VisitListResponse;
import com.dalveno.generic.response.VisitListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.List;

import app.error.ValidationException;

import app.api.VisitApi;
import app.model2.Period;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import app.model.PagedList;

public class VisitListTask extends BaseListPresenter {
    public static Integer requestTag = VisitListTask.class.getName().hashCode();
    /**
     * Role code: 4 or 5 requests subordinates' visits, and any other value restricts the search to
     * the logged-in user. The value is also copied into PagedList as the role.
     */
    private int userType;
    /**
     * Selects which related entity must be present. The values 1, 2 and 3 each set one required
     * flag; any other value, including the default 0, sets none.
     */
    private int requiredFilter;
    private Long chemistId;
    private Long siteId;
    /**
     * Optional; when null, no approve filter or date range is sent.
     */
    private Period dateFilter;
    /**
     * When true, each page is wrapped in a PagedList instead of being reported as a bare list.
     */
    private boolean grouped;

    public VisitListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void onListResponse(VisitListResponse response) {
        try {
            checkResponse(response);
            VisitListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<VisitDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // updatePaging receives the data only after both null checks pass, and before the
            // listener is notified.
            updatePaging(data);
            if (this.listener != null) {
                // Both branches report the same list; grouping only adds the role and filter type.
                // For example, userType 4 and requiredFilter 2 yield a PagedList with role 4 and
                // type 2.
                if (grouped) {
                    PagedList pagedList = new PagedList();
                    pagedList.setRole(this.userType);
                    pagedList.setType(requiredFilter);
                    pagedList.setContent(list);
                    this.listener.onResult(new Result(pagedList, requestTag));
                } else {
                    this.listener.onResult(new Result(list, requestTag));
                }
            }
        } catch (Exception ex) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (this.listener != null) {
                this.listener.onResult(new Result(new ErrorResult(), requestTag));
            }
        }
    }

    /**
     * The setters only store values and do not start a load; they take effect on the next
     * loadNextPage call.
     */
    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    public void setDateFilter(Period dateFilter) {
        this.dateFilter = dateFilter;
    }

    public void setGrouped(boolean grouped) {
        this.grouped = grouped;
    }

    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setRequiredFilter(int requiredFilter) {
        this.requiredFilter = requiredFilter;
    }

    /** Loads the next page of the visit list. */
    @Override
    public void loadNextPage() {
        // The criteria are rebuilt on every call, so changing a filter between pages changes what
        // later pages match.
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO searchCriteriaDTO = new SearchCriteriaDTO();
        searchCriteriaDTO.setActive(true);
        searchCriteriaDTO.setPageNumber(page);
        searchCriteriaDTO.setRecordsPerPage(pageSize);
        searchCriteriaDTO.setChemistId(chemistId);
        searchCriteriaDTO.setSiteId(siteId);
        // For a period, its label is sent as the approve filter, and its start and end dates are
        // formatted by DateUtils for the range.
        if (this.dateFilter != null) {
            searchCriteriaDTO.setApproveFilter(this.dateFilter.getLabel());
            searchCriteriaDTO.setFromDate(DateUtils.formatDate(this.dateFilter.getStartDate()));
            searchCriteriaDTO.setToDate(DateUtils.formatDate(this.dateFilter.getEndDate()));
        }
        // types 4 and 5 list the subordinates' visits
        if (this.userType == 4 || this.userType == 5) {
            searchCriteriaDTO.setSubOrdinatesOnly(true);
        } else {
            // set its own visits only
            searchCriteriaDTO.setUserId(UserPrefs.getUserId(this.context));
        }
        // 1: chemist, 2: site, 3: doctor
        if (this.requiredFilter == 1) {
            // For example, userType 4 with requiredFilter 2 sends subordinates only, no user ID,
            // and siteRequired true.
            searchCriteriaDTO.setCustomerRequired(true);
        } else if (this.requiredFilter == 2) {
            searchCriteriaDTO.setSiteRequired(true);
        } else if (this.requiredFilter == 3) {
            searchCriteriaDTO.setDoctorRequired(true);
        }
        // The sort order is fixed here and has no setter.
        searchCriteriaDTO.setSortOrder("desc");
        // Lists the fields the server should return, with the fields of related entities in
        // parentheses after their names. The empty strings at both ends add nothing to the value.
        searchCriteriaDTO.setResponseFields(
            "" +
            "Id," +
            "VisitType(Id,Name)," +
            "Chemist(Id,Name)," +
            "Site(Id,Name)," +
            "User(Id,Name,Code)," +
            "CreatedAt," +
            "CheckInTime," +
            "CheckOutTime," +
            "Duration," +
            "CheckInLatitude," +
            "CheckInLongitude," +
            "CheckOutLatitude," +
            "CheckOutLongitude," +
            "Note," +
            "FieldList(Field(Id,Name,DataType),Value)," +
            "IsApproved,CanEdit,CanApprove," +
            "ApprovalList(Id,ApprovedBy(Id,Name,Code,Designation),CreatedAt)" +
            ""
        );
        VisitApi api = apiClient.create(VisitApi.class);
        Call<VisitListResponse> apiCall = api.search(searchCriteriaDTO);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(
            new ApiCallback<VisitListResponse>(context) {
                @Override
                public void onError(Throwable t) {
                    dismissProgress();
                    if (VisitListTask.this.listener != null) {
                        VisitListTask.this.listener.onResult(new Result(new ErrorResult(), requestTag));
                    }
                }

                @Override
                public void onSuccess(Response<VisitListResponse> response) {
                    // dismissProgress runs before onListResponse, so it also runs when that method
                    // goes on to show an error dialog.
                    dismissProgress();
                    onListResponse(response.body());
                }
            }
        );
    }
}
