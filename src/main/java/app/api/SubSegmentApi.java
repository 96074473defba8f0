/*
 * Retrofit call that posts search criteria as the body and returns the sub-segment list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.SubSegmentListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SubSegmentApi {

	@POST("subSegment/list")
	Call<SubSegmentListResponse> list(@Body SearchCriteriaDTO searchCriteria);

}
