/*
 * Declares one Retrofit POST that sends search criteria to tourType/list and returns the tour type
 * list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.TourTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TourTypeService {
    /********************
     * POST
     ********************/
    @POST("tourType/list")
    Call<TourTypeListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
