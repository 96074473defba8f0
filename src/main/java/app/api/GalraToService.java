/*
 * Declares one Retrofit POST, named getList, that sends search criteria to galraTo/list and
 * returns its list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.GalraToListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GalraToService {
    /********************
     * POST
     ********************/
    @POST("galraTo/list")
    Call<GalraToListResponse> getList(@Body SearchCriteriaDTO searchCriteria);
}
