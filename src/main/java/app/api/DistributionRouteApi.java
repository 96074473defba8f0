/*
 * Declares one Retrofit POST that sends a SearchCriteriaDTO body to the distribution-route list
 * path and yields a Call for the route list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DistributionRouteListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DistributionRouteApi {

    String PATH_TO_DISTRIBUTION_ROUTE_LIST = "distributionRoute/list";

    @POST(PATH_TO_DISTRIBUTION_ROUTE_LIST)
    Call<DistributionRouteListResponse> listDistributionRoutes(@Body SearchCriteriaDTO dto);
}
