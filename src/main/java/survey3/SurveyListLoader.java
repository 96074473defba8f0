/*
 * Pages through the active surveys for the current day from the pharma web service, optionally
 * narrowed by chemist, site, doctor and employee ids set beforehand. loadNextPage sends the
 * inherited page and pageSize together with those ids. The callback hides progress and passes the
 * body to handleSurveyList, which validates it, lets the base class continue if this page is not
 * the last, and delivers the page's list under TAG. Each page reaches the listener as its own
 * Result, and any failure yields an ErrorResult.
 */
package survey3;

import android.content.Context;

import app.api.SurveyApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SurveyDTO;
import com.dalveno.generic.response.SurveyListResponse;
import com.dalveno.generic.response.SurveyListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;

import java.util.Calendar;
import java.util.List;

/**
 * Loads survey list from webservice
 */
public class SurveyListLoader extends BaseListPresenter {

    public static Integer TAG = SurveyListLoader.class.getName().hashCode();

    /**
     * Optional filters copied into every request. They stay null unless a setter is called, and a
     * change only affects requests built after it.
     */
    private Long chemistId;
    private Long siteId;
    private Long doctorId;
    private Long employeeId;

    public SurveyListLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    /**
     * Handles survey list response
     */
    private void handleSurveyList(SurveyListResponse response) {
        try {
            checkResponse(response);
            SurveyListResponseData data = response.getData();
            if (data == null) throw new ValidationException(errorMessage, "Data");
            List<SurveyDTO> dtoList = data.getContent();
            if (dtoList == null) throw new ValidationException(errorMessage, "List");
            // This runs before the listener hears about the page, so a following request may
            // already be under way when the current page is delivered; whether one starts is
            // decided by the inherited loadNextIfNotLast.
            loadNextIfNotLast(data);
            if (listener != null) listener.onResult(new Result(dtoList, TAG));
        } catch (Exception e) {
            DialogUtils.showErrorDialog(context, R.string.dialog_title_error, e.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), TAG));
        }
    }

    /**
     * Sets chemist id
     */
    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    /**
     * Sets doctor id
     */
    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    /**
     * Sets employee id
     */
    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    /**
     * Sets site id
     */
    public void setSiteId(Long siteId) {
        this.siteId = siteId;
    }

    /**
     * Loads the next page
     */
    @Override
    public void loadNextPage() {
        Retrofit client = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO dto = new SearchCriteriaDTO();
        dto.setActive(true);
        // page and pageSize are inherited, so the paging position is kept in the base class, not
        // here.
        dto.setPageNumber(page);
        dto.setRecordsPerPage(pageSize);
        dto.setChemistId(chemistId);
        dto.setSiteId(siteId);
        dto.setDoctorId(doctorId);
        dto.setEmployeeId(employeeId);
        // One Calendar instance feeds both bounds, so from and to are the same date, today, and
        // the query covers a single day.
        Calendar calendar = Calendar.getInstance();
        dto.setFromDate(DateUtils.getDate(calendar));
        dto.setToDate(DateUtils.getDate(calendar));
        dto.setResponseFields("Id,Name");
        Call<SurveyListResponse> call = client.create(SurveyApi.class).list(dto);
        showProgress();
        trackCall(call);
        call.enqueue(new ApiCallback<SurveyListResponse>(context) {
            @Override
            public void onError(Throwable error) {
                dismissProgress();
                if (listener != null) {
                    listener.onResult(new Result(new ErrorResult(), TAG));
                }
            }

            @Override
            public void onSuccess(Response<SurveyListResponse> response) {
                dismissProgress();
                handleSurveyList(response.body());
            }
        });
    }
}
