/*
 * Requests one user's visit, prescription and order counts for a single day, and delivers the
 * summary object to the listener. Callers must call setUserId and setDate before loadNextPage,
 * because both values are read when the criteria are built. The Retrofit callback splits into an
 * error path and a validation path in handleResponse. Both paths end with a Result tagged by
 * requestId.
 */
package app.visitsummary;

import android.content.Context;

import app.api.VisitPrescriptionSummaryApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.VisitPrescriptionAndOrderCountDTO;
import com.dalveno.generic.response.VisitPrescriptionAndOrderCountOfUserSummaryResponse;
import com.dalveno.generic.response.VisitPrescriptionAndOrderCountOfUserSummaryResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Calendar;

import app.error.ValidationException;

public class VisitSummaryFetcher extends BaseListPresenter {

    public static Integer requestId = VisitSummaryFetcher.class.getName().hashCode();
    /**
     * userId and date stay null until their setters run; loadNextPage passes them on as they are.
     */
    private Long userId;
    private Calendar date;

    public VisitSummaryFetcher(Context context, ResultListener listener) {
        super(context, listener );
    }

    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setActive(true);
        criteria.setUserId(userId);
        // The same Calendar is formatted for both ends, so from and to are equal and the range
        // covers one day. For example, setDate with a given day makes both fields that day's
        // formatted string.
        criteria.setFromDate(DateUtils.formatDate(date));
        criteria.setToDate(DateUtils.formatDate(date));
        // Only the id and the four count and amount fields are asked for; other fields of the
        // summary may come back unset.
        criteria.setResponseFields("Id,DoctorVisitCount,PrescriptionCount,OrderCount,OrderAmount");

        VisitPrescriptionSummaryApi service = client.create(VisitPrescriptionSummaryApi.class);
        Call<VisitPrescriptionAndOrderCountOfUserSummaryResponse> call = service.fetchVisitPrescriptionAndOrderCountOfUser(criteria);

        showProgress();
        trackCall(call);

        call.enqueue(new ApiCallback<VisitPrescriptionAndOrderCountOfUserSummaryResponse>(context) {
            @Override
            public void onError(Throwable t) {
                dismissProgress();

                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), requestId));
                }
            }

            @Override
            public void onSuccess(Response<VisitPrescriptionAndOrderCountOfUserSummaryResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }

        });

    }

    private void handleResponse(VisitPrescriptionAndOrderCountOfUserSummaryResponse response){
        try {
            checkResponse(response);
            VisitPrescriptionAndOrderCountOfUserSummaryResponseData data = response.getData();
            if (data == null) {
                throw new ValidationException(errorMessage,"Data");
            }

            // The payload here is a single summary object, not a List, so listeners receive one
            // VisitPrescriptionAndOrderCountDTO in the Result.
            VisitPrescriptionAndOrderCountDTO records = data.getSummary();
            if (records == null) {
                throw new ValidationException(errorMessage, "Details");
            }

            if (listener != null) {
                listener.onResult(new Result(records, requestId));
            }
        } catch (Exception ex) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), requestId));
            }
        }
    }

    /**
     * The Calendar reference itself is stored, so changing that Calendar later changes what the
     * next loadNextPage sends.
     */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
