/*
 * Older campaign loader that queries the default API client for active campaigns and handles the
 * raw response itself. loadNextPage shows progress and enqueues the call; the callback dismisses
 * progress, refreshes the token on a 401, and otherwise sends the body, or the error body parsed
 * as JSON, to processResponse. Failures surface as error dialogs.
 */
package app.campaign2;

import android.content.Context;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CampaignListResponse;
import com.dalveno.generic.response.CampaignListResponseData;
import com.dalveno.seliconPlus.bizPharma.R;
import com.fasterxml.jackson.databind.ObjectMapper;

import app.api.CampaignService;
import app.error.ValidationException;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.Response;
import app.network.AuthHelper;
import app.network.BaseListPresenter;
import retrofit2.Callback;
import app.network.ResultListener;
import app.util.ApiClientFactory;
import java.net.HttpURLConnection;

/**
 * Load campaign data using API call
 */
@Deprecated
public class LegacyCampaignLoader extends BaseListPresenter {

    /**
     * Same per-class hash key scheme as CampaignLoader, using this class's name.
     */
    public static Integer requestKey = LegacyCampaignLoader.class.getName().hashCode();

    public LegacyCampaignLoader(Context context, ResultListener listener) {
        super(context, listener);
    }

    private void processResponse(CampaignListResponse response) {
        try {
            // check response
            checkResponse(response);
            CampaignListResponseData responseData = response.getData();
            // ValidationException is built here with one argument, and its message becomes the
            // dialog text in the catch.
            if (responseData == null) throw new ValidationException("Data");
            responseData.getContent();
            throw new ValidationException("Campaign List");
        } catch (Exception ex) {
            showErrorDialog(R.string.dialog_title_error, ex.getMessage());
        }
    }

    @Override
    public void loadNextPage() {
        Retrofit apiClient = ApiClientFactory.createDefaultApiClient(context);
        // prepare criteria
        SearchCriteriaDTO criteria = new SearchCriteriaDTO();
        // Only the active filter is set; unlike CampaignLoader there is no date range, chemist or
        // field list.
        criteria.setActive(Boolean.TRUE);
        // perform call
        CampaignService service = apiClient.create(CampaignService.class);
        Call<CampaignListResponse> request = service.list(criteria);
        showProgress();
        request.enqueue(new Callback<CampaignListResponse>() {
            @Override
            public void onFailure(Call<CampaignListResponse> call, Throwable ex) {
                dismissProgress();
                showErrorDialog(R.string.dialog_title_error, ex.getMessage());
            }

            @Override
            public void onResponse(Call<CampaignListResponse> call, Response<CampaignListResponse> response) {
                dismissProgress();
                try {
                    // A 401 triggers AuthHelper.refreshToken and a dialog, but the request is not
                    // retried, so the caller must load again.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        // refresh token
                        AuthHelper.refreshToken(context);
                        showErrorDialog(R.string.dialog_title_error, R.string.common_refresh_token_updated);
                    } else if (response.isSuccessful() || response.body() != null) {
                        processResponse(response.body());
                    } else {
                        // parse the error body as a campaign list response
                        String errorLabel = response.errorBody().string();
                        ObjectMapper mapper = new ObjectMapper();
                        CampaignListResponse data = mapper.readValue(errorLabel, CampaignListResponse.class);
                        processResponse(data);
                    }
                } catch (Exception ex) {
                    // Exceptions here are printed and shown as an error dialog; progress
                    // has already been dismissed.
                    ex.printStackTrace();
                    showErrorDialog(R.string.dialog_title_error, ex.getMessage());
                }
            }
        });
    }
}
