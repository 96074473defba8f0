/*
 * Asks the pharma API for the campaigns active today, optionally for one chemist, and passes the
 * campaign list or an ErrorResult to the listener. loadNextPage builds the search criteria, shows
 * progress and enqueues the call; the callback hides progress and hands the body to
 * processResponse, which validates it. Every result carries requestKey, so a listener shared by
 * several loaders can tell them apart.
 */
package app.campaign2;

import android.content.Context;

import com.dalveno.generic.dto.CampaignDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CampaignListResponse;
import com.dalveno.generic.response.CampaignListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;

import app.api.CampaignApi;
import app.error.ValidationException;
import app.network.ApiCallback;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import app.network.BaseListPresenter;
import app.network.ErrorResult;
import app.network.Result;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import app.util2.DateUtils;
import app.util2.DialogUtils;

import java.util.Calendar;
import java.util.List;

public class CampaignLoader extends BaseListPresenter {

    /**
     * The class name's hashCode gives a fixed value per class name; it is a mutable public static,
     * so reassigning it changes the key for every instance.
     */
    public static Integer requestKey = CampaignLoader.class.getName().hashCode();

    /**
     * Must be set before loadNextPage, because the value is read when the criteria are built; if
     * it was never set, null is sent.
     */
    private Long chemistId;

    public CampaignLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void processResponse(CampaignListResponse response) {
        try {
            // check response
            checkResponse(response);
            CampaignListResponseData responseData = response.getData();
            // Null data or null content becomes a ValidationException, so the catch below reports
            // it the same way as a failed checkResponse: an error dialog, then an ErrorResult.
            if (responseData == null) throw new ValidationException(errorMessage, "Data");
            List<CampaignDTO> campaigns = responseData.getContent();
            if (campaigns == null) throw new ValidationException(errorMessage, "Details");
            if (listener != null) listener.onResult(new Result(campaigns, requestKey));
        } catch (Exception ex) {
            DialogUtils.showError(context, R.string.dialog_title_error, ex.getMessage());
            if (listener != null) listener.onResult(new Result(new ErrorResult(), requestKey));
        }
    }

    public void setChemistId(Long chemistId) {
        this.chemistId = chemistId;
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createPharmaApiClient(context);
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        criteria.setActive(Boolean.TRUE);
        Calendar today = Calendar.getInstance();
        // From and to are the same formatted day, so the search is limited to the current date.
        criteria.setFromDate(DateUtils.formatDate(today));
        criteria.setToDate(DateUtils.formatDate(today));
        criteria.setChemistId(chemistId);
        criteria.setResponseFields("Id,Name,ConditionType,Product(Id,Name),Quantity,Amount,ValidFrom,"
                + "ValidTo,OfferList(OfferType,Product(Id,Name),Quantity,Amount,IsPercentage)");
        Call<CampaignListResponse> request = apiClient.create(CampaignApi.class).listCampaigns(criteria);
        showProgress();
        trackCall(request);
        request.enqueue(new ApiCallback<CampaignListResponse>(context) {
            @Override
            public void onError(Throwable ex) {
                dismissProgress();
                // On a transport failure no dialog is shown here; the listener only receives an
                // ErrorResult.
                if (listener != null) listener.onResult(new Result(new ErrorResult(), requestKey));
            }

            @Override
            public void onSuccess(Response<CampaignListResponse> response) {
                dismissProgress();
                processResponse(response.body());
            }
        });
    }
}
