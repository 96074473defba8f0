/*
 * Declares one Retrofit POST that sends search criteria as the body and returns a Call for the
 * visit type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.VisitTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VisitTypeService {

    @POST("visitType/list")
    Call<VisitTypeListResponse> list(@Body SearchCriteriaDTO searchCriteria);

}
