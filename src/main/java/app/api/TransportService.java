/*
 * Declares one Retrofit POST, named getTransportList, that sends search criteria to
 * transport/list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.TransportListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TransportService {
    /********************
     * POST
     ********************/
    @POST("transport/list")
    Call<TransportListResponse> getTransportList(@Body SearchCriteriaDTO searchCriteria);
}
