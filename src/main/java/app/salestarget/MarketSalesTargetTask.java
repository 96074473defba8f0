/*
 * Loads market sales targets with their achieved amounts for one month from the pharma API and
 * reports them to a listener. setCalendar picks the month, and loadNextPage builds the criteria
 * and enqueues the call. handleResponse validates the body and delivers the target list or an
 * ErrorResult, both tagged with taskId.
 */
package app.salestarget;

import android.content.Context;

import com.dalveno.generic.dto.MarketSalesTargetDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.MarketSalesTargetListResponse;
import com.dalveno.generic.response.MarketSalesTargetListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.List;

import app.error.ValidationException;

import app.api.MarketSalesTargetApi;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;

public class MarketSalesTargetTask extends BaseListPresenter {
    public static Integer taskId = MarketSalesTargetTask.class.getName().hashCode();
    /**
     * Only month and year are read from it; without one the request carries no period.
     */
    private Calendar calendar;

    public MarketSalesTargetTask(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void handleResponse(MarketSalesTargetListResponse response) {
        try {
            checkResponse(response);
            MarketSalesTargetListResponseData data = response.getData();
            // Null data or content becomes a ValidationException, which the catch below turns into
            // an error dialog and an ErrorResult.
            if (data == null) {
                throw new ValidationException(errorMessage, "Data");
            }
            List<MarketSalesTargetDTO> list = data.getContent();
            if (list == null) {
                throw new ValidationException(errorMessage, "Details");
            }
            if (listener != null) {
                listener.onResult(new Result(list, taskId));
            }
        } catch (Exception e) {
            DialogUtils.showDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) {
                listener.onResult(new Result(new ErrorResult(), taskId));
            }
        }
    }

    public void setCalendar(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public void loadNextPage() {
        // Uses the pharma API client, unlike the main client used by the invoice and campaign
        // tasks.
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setActive(true);
        if (calendar != null) {
            // Calendar months count from zero, so one is added: a calendar set to March gives
            // MONTH 2 and sends 3.
            criteria.setMonth(calendar.get(Calendar.MONTH) + 1);
            criteria.setYear(calendar.get(Calendar.YEAR));
        }
        // Limits the reply to these fields, so any further field read from the result must be
        // listed here.
        criteria.setResponseFields("Id,Market(Id,Name),TargetAmount,AchievedAmount");
        // No page number or size is set on the criteria, unlike in InvoiceListTask.
        MarketSalesTargetApi service = client.create(MarketSalesTargetApi.class);
        Call<MarketSalesTargetListResponse> call = service.getMarketSalesTargets(criteria);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<MarketSalesTargetListResponse>(context) {
            @Override
            public void onSuccess(Response<MarketSalesTargetListResponse> response) {
                dismissProgress();
                handleResponse(response.body());
            }

            @Override
            public void onError(Throwable t) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), taskId));
                }
            }
        });
    }
}
