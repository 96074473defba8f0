/*
 * Loads attendance counts grouped by market, optionally limited by an AttendanceFilter, and
 * delivers them to the listener. loadNextPage builds the search criteria from the filter, requests
 * the summary and passes the reply to handleSummaryResponse, which validates it and sends on the
 * list. Unlike AttendanceList, it sets no page number or size and never calls loadNextIfNotLast,
 * so each call yields one result. Every outcome carries requestCode.
 */
package attendance;

import android.content.Context;

import app.api.AttendanceApi;
import app.model2.AttendanceFilter;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.AttendanceSummaryByMarketDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.AttendanceSummaryByMarketListResponse;
import com.dalveno.generic.response.AttendanceSummaryByMarketListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Collections;
import java.util.List;

import app.error.ValidationException;

public class AttendanceSummary extends BaseListPresenter {

    //region VARIABLES/CONSTANTS

    public static Integer requestCode = AttendanceSummary.class.getName().hashCode();
    /**
     * Optional; while it is null, the request carries no date range and no market.
     */
    private AttendanceFilter filter;

    //endregion

    //region CONSTRUCTORS

    public AttendanceSummary(Context context, ResultListener resultListener) {
        super(context, resultListener);
    }

    //endregion

    //region METHODS

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        // The filter is read when loadNextPage runs, so setFilter must be called first for it to
        // take effect.
        if (filter != null) {
            dto.setFromDate(DateUtils.format(filter.getStartDate()));
            dto.setToDate(DateUtils.format(filter.getEndDate()));
            // The market is checked separately from the dates, so a filter without a market still
            // sends its date range.
            if (filter.getMarket() != null) {
                // Sends the market's parent id as a single-element list, in the same way as
                // AttendanceList.
                dto.setMarketIdList(Collections.singletonList(filter.getMarket().getParentId()));
            }
        }
        // Asks only for each row's id, the market's Id, Name and Code, and the UserCount and
        // AttendedCount totals.
        dto.setResponseFields("Id,Market(Id,Name,Code),UserCount,AttendedCount");
        Call<AttendanceSummaryByMarketListResponse> call = client.create(AttendanceApi.class).getSummaryByMarket(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<AttendanceSummaryByMarketListResponse>(context) {
            @Override
            public void onError(Throwable t) {
                // Network failures report an ErrorResult without showing a dialog.
                dismissProgress();
                if (listener != null)
                    listener.onResult(new Result(new ErrorResult(), requestCode));
            }

            @Override
            public void onSuccess(Response<AttendanceSummaryByMarketListResponse> response) {
                dismissProgress();
                AttendanceSummaryByMarketListResponse listResponse = response.body();
                handleSummaryResponse(listResponse);
            }
        });
    }

    private void handleSummaryResponse(AttendanceSummaryByMarketListResponse response) {
        try {
            checkResponse(response);
            AttendanceSummaryByMarketListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<AttendanceSummaryByMarketDTO> list = data.getContent();
            // An empty list passes; only a missing list is reported, under the "Details" label.
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) listener.onResult(new Result(list, requestCode));
        } catch (Exception ex) {
            // Any exception in the try shows its message in a dialog and then reports an
            // ErrorResult.
            DialogUtils.showDialog(
                    context,
                    R.string.dialog_title_error,
                    ex.getMessage()
            );
            if (listener != null)
                listener.onResult(new Result(new ErrorResult(), requestCode));
        }
    }

    public void setFilter(AttendanceFilter filter) {
        this.filter = filter;
    }

    //endregion

}
