/*
 * Declares one Retrofit POST, named getList, that sends search criteria to solteTor/list and
 * returns its list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SolteTorListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SolteTorService {
    /********************
     * POST
     ********************/
    @POST("solteTor/list")
    Call<SolteTorListResponse> getList(@Body SearchCriteriaDTO searchCriteria);
}
