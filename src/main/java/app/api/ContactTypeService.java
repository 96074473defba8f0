/*
 * Retrofit call that posts search criteria as the body and returns the contact type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ContactTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ContactTypeService {

	@POST("contactType/list")
	Call<ContactTypeListResponse> list(@Body SearchCriteriaDTO searchCriteria);

}
