/*
 * Declares Retrofit calls for markets: listing by search criteria, adding one, fetching one by id,
 * and reading the market level hierarchy for an organization.
 */
package app.api;

import com.dalveno.generic.dto.MarketDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.MarketDetailsResponse;
import com.dalveno.generic.response.MarketLevelListResponse;
import com.dalveno.generic.response.MarketListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MarketApi {

    @POST("market/list")
    Call<MarketListResponse> list(@Body SearchCriteriaDTO searchCriteria);

    /**
     * The query key is sent exactly as spelled, capital O included. A null id leaves the parameter
     * out entirely.
     */
    @GET("marketLevel/getMarketLevelHierarchy")
    Call<MarketLevelListResponse> levels(@Query("OrganizationId") Long organizationId);

    @POST("market/add")
    Call<BaseAddResponse> add(@Body MarketDTO dto);

    @GET("market/{id}")
    Call<MarketDetailsResponse> details(@Path(value = "id", encoded = true) Long id);
}
