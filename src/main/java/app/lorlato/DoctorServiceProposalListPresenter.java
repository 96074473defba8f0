/*
 * Loads doctor service proposals, optionally limited to a month range, and delivers the list to
 * the result listener. setDateRange stores a range that the next loadNextPage call reads;
 * loadNextPage turns it into from and to month strings on the request, shows progress, then
 * registers and enqueues the call. The callback reports transport failures as an ErrorResult and
 * otherwise passes the body to onListResponse, which requires a data block and a list before
 * delivering it. Any failure there shows an error dialog and then sends an ErrorResult with the
 * same requestCode.
 */
package app.lorlato;

import android.content.Context;

import com.dalveno.generic.dto.DoctorServiceProposalListRequest;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalListDto;
import com.dalveno.generic.response.DoctorServiceProposalListResponse;
import com.dalveno.generic.response.DoctorServiceProposalListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DateUtils;

import app.welvovia.DateRangeSelection;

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

public class DoctorServiceProposalListPresenter extends BaseListPresenter {

    /**
     * Null until setDateRange is called; while null, the request goes out without month bounds.
     */
    private DateRangeSelection dateRange;

    public static Integer requestCode = DoctorServiceProposalListPresenter.class.getName().hashCode();

    public DoctorServiceProposalListPresenter(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * @param dateRange start/end date
     */
    public void setDateRange(DateRangeSelection dateRange) {
        // Stored only; it takes effect on the next loadNextPage call, and a request already in
        // flight keeps the range it was built with.
        this.dateRange = dateRange;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClientForNaming(context, true);
        DoctorServiceProposalService proposalService = apiClient.create(DoctorServiceProposalService.class);
        DoctorServiceProposalListRequest request = new DoctorServiceProposalListRequest();
        if (dateRange != null) {
            // The "yyyy-MM" pattern keeps only year and month, so a from date late in a month and
            // one on its first day give the same string; the filter works on whole months.
            request.setFromMonthString(DateUtils.formatDate("yyyy-MM", dateRange.getFromDate()));
            request.setToMonthString(DateUtils.formatDate("yyyy-MM", dateRange.getToDate()));
        }
        Call<DoctorServiceProposalListResponse> apiCall = proposalService.getProposalList(request);
        showProgress();
        trackCall(apiCall);
        apiCall.enqueue(new ApiCallback<DoctorServiceProposalListResponse>(context) {
            @Override
            public void onSuccess(Response<DoctorServiceProposalListResponse> response) {
                dismissProgress();
                onListResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }
        });
    }

    private void onListResponse(DoctorServiceProposalListResponse response) {
        try {
            checkResponse(response);
            // process data and return
            DoctorServiceProposalListResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<DoctorServiceProposalListDto> proposals = data.getList();
            // An empty list passes this check and is delivered; only a missing list is an error.
            if (proposals == null) {
                throw new ValidationException(errorMessage, "List");
            }
            // deliver list to listener
            if (listener != null)
                listener.onResult(new Result(proposals, requestCode));
        } catch (Exception ex) {
            DialogUtils.showMessageDialog(context, R.string.dialog_title_error, ex.getMessage());
            // fire error callback
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

}
