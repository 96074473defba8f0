/*
 * Declares one Retrofit POST for degrees; its path is academicDegree/list, and it takes generic
 * search criteria.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.DegreeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DegreeService {
    /********************
     * POST
     ********************/
    @POST("academicDegree/list")
    Call<DegreeListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
