/*
 * Declares one Retrofit POST that sends search criteria as the request body and returns a Call for
 * the market sales target list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.MarketSalesTargetListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MarketSalesTargetApi {

    @POST("marketSalesTarget/list")
    Call<MarketSalesTargetListResponse> getMarketSalesTargets(@Body SearchCriteriaDTO searchCriteria);

}
