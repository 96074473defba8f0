/*
 * Declares one Retrofit POST that sends search criteria to instituteDepartment/list and returns
 * the institute department list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.InstituteDepartmentListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InstituteDepartmentService {
    /********************
     * POST
     ********************/
    @POST("instituteDepartment/list")
    Call<InstituteDepartmentListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
