/*
 * Loads mileage claim records page by page, with filters taken from a Draft and a role level that
 * both have to be set before loadNextPage runs, because it reads them when building each request.
 * The draft's title becomes the approval filter, its date gives both date bounds, and its author's
 * parent id gives the market filter. The role level decides whether the dates are widened to whole
 * days and whether the claims are the user's own or their subordinates'. Each page's list, or an
 * ErrorResult, is delivered to the listener under requestCode.
 */
package syveza;

import android.content.Context;

import app.api.SyveZaApi;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.model2.Draft;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.SyveZaDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SyveZaListResponse;
import com.dalveno.generic.response.SyveZaListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class SyveZaListLoader extends BaseListPresenter {
    public static Integer requestCode = SyveZaListLoader.class.getName().hashCode();
    /**
     * When this is null, no approval, date or market filter is sent at all.
     */
    private Draft filterCriteria;
    /**
     * This defaults to 0 until set, which takes the whole-day date span and the signed-in user's
     * own claims.
     */
    private int roleLevel;

    public SyveZaListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleListResponse(SyveZaListResponse response) {
        try {
            checkResponse(response);
            SyveZaListResponseData responseData = response.getData();
            if (responseData == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<SyveZaDTO> list = responseData.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            // The base class may queue the next page before this page's list reaches the listener.
            loadNextIfNotLast(responseData);
            if (listener != null) {
                listener.onResult(new Result(list, requestCode));
            }
        } catch (Exception ex) {
            // Validation or listener exceptions show a dialog, then report an ErrorResult.
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    public void setFilterCriteria(Draft filterCriteria) {
        this.filterCriteria = filterCriteria;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        dto.setPageNumber(page);
        dto.setRecordsPerPage(pageSize);
        if (filterCriteria != null) {
            dto.setApproveFilter(filterCriteria.getTitle());
            // Both bounds start from the draft's single date, so for role level 1 they format the
            // same value.
            Calendar fromDate = filterCriteria.getDate();
            Calendar toDate = filterCriteria.getDate();
            // role level 1 uses the dates as given; others span the whole day
            if (roleLevel != 1) {
                fromDate = DateUtils.startOfDay(fromDate);
                toDate = DateUtils.endOfDay(toDate);
            }
            dto.setFromDate(DateUtils.formatDate(fromDate));
            dto.setToDate(DateUtils.formatDate(toDate));
            if (filterCriteria.getAuthor() != null) {
                // The market filter is a single-element list holding the author's parent id, and
                // is sent only when an author is set.
                dto.setMarketIdList(Collections.singletonList(filterCriteria.getAuthor().getParentId()));
            }
        }
        // role levels 4 and 5 list their subordinates' claims instead of their own
        if (roleLevel == 4 || roleLevel == 5) {
            dto.setSubOrdinatesOnly(true);
        } else {
            // Every other level, including the default 0, is limited to the signed-in user's id
            // from UserPrefs.
            dto.setUserId(UserPrefs.getUserId(context));
        }
        // The nested field list asks the server to include user, market, transport and
        // approval-history details for each claim.
        dto.setResponseFields(
                "Id,User(Id,Name,Code),Market(Id,Name),ClaimDate,Mileage,Expense,MeterReading,MeterImage,Note,Transport(Id,Name),IsApproved,CanApprove,ApprovalList(Id,ApprovedBy(Id,Name,Code,Designation),CreatedAt)");
        final Call<SyveZaListResponse> call = apiClient.create(SyveZaApi.class).listMileageClaims(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SyveZaListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // A transport failure only dismisses progress and reports an ErrorResult.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<SyveZaListResponse> response) {
                dismissProgress();
                handleListResponse(response.body());
            }
        });
    }
}
