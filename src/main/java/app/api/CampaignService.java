/*
 * Declares one Retrofit endpoint, marked deprecated, that posts search criteria to
 * productCampaign/list and yields the campaign list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CampaignListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

@Deprecated
public interface CampaignService {
    /********************
     * POST
     ********************/
    @POST("productCampaign/list")
    Call<CampaignListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
