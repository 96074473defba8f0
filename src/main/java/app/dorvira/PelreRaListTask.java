/*
 * Loads claim lists page by page from PelreRaService.list, building the search criteria from the
 * current page, an optional Task2 filter and a list type. loadNextPage overrides the base paging
 * hook. handleResponse validates each page, passes its data to loadNextIfNotLast, then gives that
 * page's list to the listener. The list type sets the scope: own claims by default, subordinates'
 * claims for SUB_ORDINATE_LIST and NEW_APPROVAL. NEW_APPROVAL also limits the list to waiting
 * claims, and APPROVAL requests only ids. Call setFilter and setListType before loading, because
 * both are read while the criteria are built.
 */
package app.dorvira;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.PelreRaDTO;
import com.dalveno.generic.response.PelreRaListResponse;
import com.dalveno.generic.response.PelreRaListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.PelreRaService;
import app.util.ApiClientFactory;
import app.util.UserPrefs;
import enums.ApprovalStatus;
import app.error.ValidationException;
import app.model2.Task2;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class PelreRaListTask extends BaseListPresenter {

    public static Integer requestId = PelreRaListTask.class.getName().hashCode();

    /**
     * These values are compared with listType in loadNextPage. Any other value, including the
     * default 0, gets the own-list scope and the full response fields.
     */
    public static final int APPROVAL = 1;
    public static final int SUB_ORDINATE_LIST = 4;
    public static final int NEW_APPROVAL = 5;

    private Task2 filter;
    private int listType = 0;

    public PelreRaListTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(PelreRaListResponse pelreRaListResponse) {
        try {
            checkResponse(pelreRaListResponse);
            PelreRaListResponseData data = pelreRaListResponse.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");

            List<PelreRaDTO> pelreRaDTOList = data.getContent();
            if (pelreRaDTOList == null) throw new ValidationException(errorMessage, "List");

            // Base-class paging step on this page's data. It runs before the listener call, and a
            // failed check above skips both.
            loadNextIfNotLast(data);

            // Each page arrives as its own Result, so the listener sees pages one at a time, not a
            // merged list.
            if (listener != null) listener.onResult(new Result(pelreRaDTOList, requestId));
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    public void setFilter(Task2 filter) {
        this.filter = filter;
    }

    public void setListType(int listType) {
        this.listType = listType;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        PelreRaService pelreRaService = apiClient.create(PelreRaService.class);

        // create filter
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        searchCriteria.setActive(true);
        // page and pageSize come from the base class and choose which slice of the list the server
        // returns.
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);

        // prepare filter
        if (this.filter != null) {
            searchCriteria.setApproveFilter(filter.getLabel());
            // Both bounds come from the same due date, so the range covers that single day from
            // its start to its end.
            searchCriteria.setFromDate(DateUtils.formatDate(DateUtils.startOfDay(this.filter.getDueDate())));
            searchCriteria.setToDate(DateUtils.formatDate(DateUtils.endOfDay(this.filter.getDueDate())));

            if (this.filter.getContact() != null) {
                // Only one market id is sent: the contact's parent id.
                searchCriteria.setMarketIdList(Collections.singletonList(this.filter.getContact().getParentId()));
            }

            if (this.filter.getPriority() != null) {
                searchCriteria.setUserRoleId(this.filter.getPriority().getRowId());
            }
        }

        // only claims waiting for approval
        if (this.listType == NEW_APPROVAL) {
            // This runs after the filter block, so for NEW_APPROVAL it replaces any label the
            // filter set. For example, a filter label with listType 5 becomes the
            // waiting-for-approval name.
            searchCriteria.setApproveFilter(ApprovalStatus.WAITING_FOR_APPROVAL.getName());
        }

        // show own list or its sub-ordinate's list
        if (this.listType == SUB_ORDINATE_LIST || this.listType == NEW_APPROVAL) {
            // For these two types no user id is sent, and the subordinates flag sets the scope
            // instead. For example, listType 4 sends subOrdinatesOnly true, while listType 1 sends
            // the current user's id.
            searchCriteria.setSubOrdinatesOnly(true);
        } else {
            // own list
            searchCriteria.setUserId(UserPrefs.getUserId(context));
        }

        searchCriteria.setSortOrder("desc");

        // response fields
        String responseFields = this.listType == APPROVAL ? "Id" :
                "Id,User(Id,Name,Code),Market(Id,Name),TourType(Id,Name),ClaimDate,Ta,Da,Note," +
                        "IsApproved,ApprovalList(Id,ApprovedBy(Id,Name,Code,Designation),CreatedAt),CanApprove";

        // APPROVAL asks for ids only. Every other type gets the full field list with user, market,
        // tour type, amounts and approval history.
        searchCriteria.setResponseFields(responseFields);

        Call<PelreRaListResponse> apiCall = pelreRaService.list(searchCriteria);

        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<>(context) {

            @Override
            public void onSuccess(Response<PelreRaListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }

            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
            }
        });
    }

}
