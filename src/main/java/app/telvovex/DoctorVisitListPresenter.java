/*
 * Loads pages of doctor visits for a ResultListener, narrowing the search by doctor id, an
 * optional Session filter and a user scope. The setters must be called before loadNextPage, which
 * reads them into a fresh SearchCriteriaDTO for every page along with the base class's page and
 * pageSize. Each response is validated in handleResponse, which may trigger loading the following
 * page before delivering the current one. Errors surface as a dialog plus an ErrorResult tagged
 * with requestId.
 */
package app.telvovex;

import android.content.Context;

import app.api.DoctorVisitApi;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.error.ValidationException;
import app.model2.Session;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util.UserPrefs;

import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DoctorVisitListResponse;
import com.dalveno.generic.response.DoctorVisitListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Collections;
import java.util.List;

public class DoctorVisitListPresenter extends BaseListPresenter {
    /**
     * Lets a listener distinguish this presenter's page results from other presenters' results.
     */
    public static Integer requestId = DoctorVisitListPresenter.class.getName().hashCode();
    /**
     * Sent as-is, so null leaves the doctor restriction up to the server.
     */
    private Long doctorId;
    /**
     * Optional. When null, no approval, date, market, role or accompany criteria are sent.
     */
    private Session filter;
    /**
     * Defaults to 0, which falls into the branch that restricts the list to the signed-in user.
     */
    private int userScope = 0;

    /**
     * Doctor Visit List Presenter
     *
     * @param context  context
     * @param listener result listener
     */
    public DoctorVisitListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * handles list response
     *
     * @param response list response
     */
    private void handleResponse(DoctorVisitListResponse response) {
        try {
            // Any failure from here to the listener call is turned into a dialog and an
            // ErrorResult.
            checkResponse(response);
            DoctorVisitListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<DoctorVisitDTO> list = data.getContent();
            // A null content list is a failure. An empty list passes and is delivered as-is.
            if (list == null) throw new ValidationException(errorMessage, "List");
            // This runs before the listener sees the current page, so the paging decision is made
            // from the same response data.
            loadNextIfNotLast(data);
            // The listener receives the raw List of DoctorVisitDTO for this page only.
            if (listener != null) listener.onResult(new Result(list, requestId));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestId));
        }
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setFilter(Session filter) {
        this.filter = filter;
    }

    public void setUserScope(int userScope) {
        this.userScope = userScope;
    }

    /**
     * loads a page of doctor visits from server
     */
    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createMainApiClient(context);
        SearchCriteriaDTO searchCriteria = new SearchCriteriaDTO();
        // Only active visits are requested, and the page number and size come from the base
        // class's paging state.
        searchCriteria.setActive(true);
        searchCriteria.setPageNumber(page);
        searchCriteria.setRecordsPerPage(pageSize);
        searchCriteria.setDoctorId(doctorId);
        if (filter != null) {
            // Each Session part is read only when present. The host's parent id becomes a
            // one-element market id list, the price's id becomes the user role id, and the
            // region's value becomes the accompany flag.
            searchCriteria.setApproveFilter(filter.getTitle());
            searchCriteria.setFromDate(DateUtils.formatDate(filter.getEndTime()));
            searchCriteria.setToDate(DateUtils.formatDate(filter.getStartTime()));
            if (filter.getHost() != null)
                searchCriteria.setMarketIdList(Collections.singletonList(filter.getHost().getParentId()));
            if (filter.getPrice() != null)
                searchCriteria.setUserRoleId(filter.getPrice().getId());
            if (filter.getRegion() != null)
                searchCriteria.setWithAccompany(filter.getRegion().getValue());
        }
        // The scope is traced as follows: 4 or 5 sets subordinates-only, and 1 clears both the
        // user id and the subordinates flag. Any other value, such as the default 0 or 2, sends
        // the current user's id from UserPrefs.
        int scope = userScope;
        // scopes 4 and 5 list subordinates only, scope 1 lists all users
        if ((scope == 4) || (scope == 5)) {
            searchCriteria.setSubOrdinatesOnly(true);
        } else if (scope != 1) {
            searchCriteria.setUserId(UserPrefs.getUserId(context));
        } else {
            searchCriteria.setUserId(null);
            searchCriteria.setSubOrdinatesOnly(null);
        }
        // Newest visits come first.
        searchCriteria.setSortOrder("desc");
        // Asks the server only for these fields and nested fields. A new field on DoctorVisitDTO
        // stays empty until it is added here.
        searchCriteria.setResponseFields("Id,Doctor(Id,Name,DoctorBrandList(Id,ProductBrand(Id,Name))),Institute(Id,Name),User(Id,Name,Code,UserType,UserRole(Id,MarketLevel(Id,Rank))),VisitedAt,ScheduledOn,Shift(Id,Name),Market(Id,Name),Chamber(Id,Name),IsApproved,Remarks,AccompanyWithList(Id,User(Id,Name)),DetailList(Id,PromotionType,Brand(Id,Name),Product(Id,Name),Quantity,GalraTo(Id,Name)),PromisedBrandList(Id,Brand(Id,Name))");
        Call<DoctorVisitListResponse> listCall =
                client.create(DoctorVisitApi.class).list(searchCriteria);
        // Progress is shown before enqueueing and dismissed first in each callback.
        showProgress();
        trackCall(listCall);
        listCall.enqueue(new ApiCallback<DoctorVisitListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestId));
            }

            @Override
            public void onSuccess(Response<DoctorVisitListResponse> response) {
                dismissProgress();
                // handleResponse also covers a null body, through its catch.
                handleResponse(response.body());
            }
        });
    }

}
