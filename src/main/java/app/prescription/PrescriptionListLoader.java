/*
 * Loads one page of prescriptions for the list screen and hands the response data to a
 * ResultListener. Callers configure doctorId, a ReportFilter and a user mode through setters, and
 * loadNextPage reads all three when it builds the criteria. The criteria carry paging, dates, ids,
 * a user scope chosen by the mode, a fixed descending sort and a long nested field list. The
 * callback dismisses progress and either reports an ErrorResult or validates the body in
 * onPrescriptionsLoaded.
 */
package app.prescription;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.PrescriptionListResponse;
import com.dalveno.generic.response.PrescriptionListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.PrescriptionApi;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import app.error.ValidationException;

import app.model2.ReportFilter;

import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;

import app.util.ApiClientFactory;
import app.util.UserPrefs;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import java.util.Collections;

public class PrescriptionListLoader extends BaseListPresenter {

    /**
     * Class-name hash that tags every Result from this loader.
     */
    public static Integer requestCode = PrescriptionListLoader.class.getName().hashCode();

    /**
     * Sent as is on every load, including null when setDoctorId was never called.
     */
    private Long doctorId;
    private ReportFilter listFilter;

    /**
     * Defaults to 0, which falls to the default branch of the switch below. A loader that never
     * calls setUserMode therefore restricts the list to the user id stored in UserPrefs.
     */
    private int userMode = 0;

    public PrescriptionListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Reports the whole response data object rather than just its content, but only after checking
     * that the content is not null.
     */
    private void onPrescriptionsLoaded(PrescriptionListResponse response) {
        try {
            checkResponse(response);
            PrescriptionListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            if (data.getContent() == null) {
                throw new ValidationException(errorMessage, "List");
            }
            if (listener != null) {
                listener.onResult(new Result(data, requestCode));
            }
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        }
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public void setListFilter(ReportFilter listFilter) {
        this.listFilter = listFilter;
    }

    public void setUserMode(int userMode) {
        this.userMode = userMode;
    }

    @Override
    public void loadNextPage() {
        // Build Api Client
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        // Prepare Search Criteria
        SearchCriteriaDTO search = new SearchCriteriaDTO();
        search.setActive(true);
        // page and pageSize come from the base class; this method reads them and does not change
        // them.
        search.setPageNumber(page);
        search.setRecordsPerPage(pageSize);
        search.setDoctorId(doctorId);
        // Report filter fields go to differently named criteria: query to approve filter, status
        // parent id to the market id list, region id to prescription type, and product id to user
        // role.
        if (listFilter != null) {
            search.setApproveFilter(listFilter.getQuery());
            search.setFromDate(DateUtils.formatDate(listFilter.getFromDate()));
            search.setToDate(DateUtils.formatDate(listFilter.getToDate()));
            if (listFilter.getStatus() != null) {
                // The status's parent id becomes the only element of the market id list.
                search.setMarketIdList(Collections.singletonList(listFilter.getStatus().getParentId()));
            }
            if (listFilter.getRegion() != null) {
                search.setPrescriptionTypeId(listFilter.getRegion().getId());
            }
            if (listFilter.getProduct() != null) {
                search.setUserRoleId(listFilter.getProduct().getId());
            }
        }
        // Mode 1 clears the user filters, modes 4 and 5 restrict to subordinates,
        // any other mode restricts to the current user
        switch (userMode) {
            case 1:
                search.setUserId(null);
                search.setSubOrdinatesOnly(null);
                break;
            case 4:
            // Modes 4 and 5 never set userId, so the new criteria object sends whatever value it
            // starts with. For example, setUserMode(5) sends subordinates-only true with no user
            // id set here.
            case 5:
                search.setSubOrdinatesOnly(true);
                break;
            default:
                search.setUserId(UserPrefs.getUserId(context));
                break;
        }
        // The sort direction is fixed to descending for every load.
        search.setSortOrder("desc");
        // Nested fields use Name(Sub,Sub) form, for example User(Id,Name,...) with its role and
        // market level inside. The string is split over two lines only for length.
        String responseFields = "Id,CapturedAt,User(Id,Name,Code,UserType,UserRole(Id,MarketLevel(Id,Rank))),Doctor(Id,Name),Chamber(" +
                "Id,Name),ForwardList(Id,Index,ForwardedBy(Id,Index)),Institute(Id,Name),RejectReason,ForwardedBy(Id,Name,Code),CanEdit,Forwarded,CanApprove,IsApproved";
        search.setResponseFields(responseFields);
        // Load Prescriptions
        Call<PrescriptionListResponse> apiCall = apiClient
                .create(PrescriptionApi.class)
                .getPrescriptionList(search);
        showProgress();
        trackCall(apiCall);
        // One Result reaches the listener per load, from either the error or the success path.
        apiCall.enqueue(
                new ApiCallback<PrescriptionListResponse>(context) {
                    @Override
                    public void onError(Throwable e) {
                        dismissProgress();
                        if (listener != null) {
                            listener.onResult(new Result(new ErrorResult(), requestCode));
                        }
                    }

                    @Override
                    public void onSuccess(Response<PrescriptionListResponse> response) {
                        dismissProgress();
                        onPrescriptionsLoaded(response.body());
                    }
                }
        );
    }
}
