/*
 * Declares one Retrofit POST that sends search criteria to prescriptionType/list and returns the
 * prescription type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.PrescriptionTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PrescriptionTypeService {
    /********************
     * POST
     ********************/
    @POST("prescriptionType/list")
    Call<PrescriptionTypeListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
