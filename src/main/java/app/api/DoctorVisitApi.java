/*
 * Retrofit endpoints for doctor visits: list, fetch by id, add, single and bulk approval, and
 * three report lists. The report calls all send SearchCriteriaDTO as the body and differ only in
 * path and response type. Add returns BaseAddResponse, and both approval calls return
 * BaseApproveResponse.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.DoctorVisitDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.DoctorVisitDetailsResponse;
import com.dalveno.generic.response.DoctorVisitListResponse;
import com.dalveno.generic.response.DoctorVisitSummaryByDoctorResponse;
import com.dalveno.generic.response.DoctorVisitSummaryByProductResponse;
import com.dalveno.generic.response.ProductBrandTelvoVexListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Visit API
 */
public interface DoctorVisitApi {

	@POST("doctorVisit/list")
	Call<DoctorVisitListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	@GET("doctorVisit/{id}")
	Call<DoctorVisitDetailsResponse> fetchDetails(@Path(value = "id", encoded = true) Long id);

	@POST("doctorVisit/approve")
	Call<BaseApproveResponse> approve(@Body ApproveDisapproveDTO request);

	/**
	 * Bulk approval sends the same ApproveDisapproveDTO as single approval, and only the path
	 * differs. The DTO is the only input, so it must carry whatever identifies the visits.
	 */
	@POST("doctorVisit/bulkApprove")
	Call<BaseApproveResponse> bulkApprove(@Body ApproveDisapproveDTO request);

	@POST("doctorVisit/add")
	Call<BaseAddResponse> add(@Body DoctorVisitDTO request);

	/**
	 * Returns product-brand calendar rows for the given criteria, served from the
	 * productBrandTelvoVex path.
	 */
	@POST("doctorVisit/productBrandTelvoVex")
	Call<ProductBrandTelvoVexListResponse> listProductBrandTelvoVex(@Body SearchCriteriaDTO criteria);

	/**
	 * The by-product and by-doctor summaries share one criteria body, and each returns its own
	 * summary response type.
	 */
	@POST("doctorVisit/summaryByProduct")
	Call<DoctorVisitSummaryByProductResponse> listSummaryByProduct(@Body SearchCriteriaDTO searchCriteria);

	@POST("doctorVisit/summaryByDoctor")
	Call<DoctorVisitSummaryByDoctorResponse> listSummaryByDoctor(@Body SearchCriteriaDTO searchCriteria);

}
