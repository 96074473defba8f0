/*
 * Declares one Retrofit POST that sends search criteria in the body and returns a Call for the
 * campaign list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CampaignListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CampaignApi {


    @POST("campaign/list")
    Call<CampaignListResponse> listCampaigns(@Body SearchCriteriaDTO searchCriteria);

}
