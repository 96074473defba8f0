/*
 * Retrofit call that posts search criteria and returns one user's visit, prescription and order
 * counts as a single summary response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.VisitPrescriptionAndOrderCountOfUserSummaryResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VisitPrescriptionSummaryApi {

	@POST("summary/visitPrescriptionAndOrderCountOfUser")
	Call<VisitPrescriptionAndOrderCountOfUserSummaryResponse> fetchVisitPrescriptionAndOrderCountOfUser(
			@Body SearchCriteriaDTO searchCriteria);

}
