/*
 * Retrofit call that posts search criteria as the body and returns the sub-speciality list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SubSpecialityListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubSpecialityApi {

	@POST("subSpeciality/list")
	Call<SubSpecialityListResponse> getSubSpecialities(@Body SearchCriteriaDTO searchCriteria);

}
