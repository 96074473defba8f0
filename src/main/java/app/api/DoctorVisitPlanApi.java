/*
 * Retrofit endpoints for doctor visit plans: listing by search criteria, approving through
 * ApprovePlanDTO, and managing a plan.
 */
package app.api;

import com.dalveno.generic.dto.ApprovePlanDTO;
import com.dalveno.generic.dto.DoctorVisitPlanDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.DoctorVisitPlanListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Visit plan API
 */
public interface DoctorVisitPlanApi {

	@POST("doctorVisitPlan/list")
	Call<DoctorVisitPlanListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	@POST("doctorVisitPlan/approve")
	Call<BaseApproveResponse> approve(@Body ApprovePlanDTO data);

	/**
	 * Manage posts a full DoctorVisitPlanDTO and returns a BaseSuccessResponse, while approve
	 * returns a BaseApproveResponse.
	 */
	@POST("doctorVisitPlan/manage")
	Call<BaseSuccessResponse> manage(@Body DoctorVisitPlanDTO data);

}
