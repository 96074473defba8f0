/*
 * Declares one Retrofit POST that sends search criteria to dailySalesTarget/list and returns the
 * daily sales target list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DailySalesTargetListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DailySalesTargetService {
    /********************
     * POST
     ********************/
    @POST("dailySalesTarget/list")
    Call<DailySalesTargetListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
