/*
 * Declares one Retrofit POST that sends search criteria to customerType/list and returns the
 * customer type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.CustomerTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CustomerTypeService {
    /********************
     * POST
     ********************/
    @POST("customerType/list")
    Call<CustomerTypeListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
