/*
 * Retrofit endpoints for doctors: a general list and a survey-specific list, fetching one doctor
 * by id, approval, creating and editing doctor records, managing chambers, and updating a doctor's
 * designation or speciality. Every write sends its DTO as the serialized request body. Each call
 * is deferred until its Call is executed or enqueued.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.ChamberDTO;
import com.dalveno.generic.dto.DoctorDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UpdateDoctorDesignationRequestDto;
import com.dalveno.generic.dto.UpdateDoctorSpecialityRequestDto;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.DoctorDetailsResponse;
import com.dalveno.generic.response.DoctorListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DoctorApi {

	@POST("doctor/list")
	Call<DoctorListResponse> list(@Body SearchCriteriaDTO searchCriteria);

	@GET("doctor/{id}")
	Call<DoctorDetailsResponse> fetchDetails(@Path(value = "id", encoded = true) Long id);

	/**
	 * Approval takes the shared ApproveDisapproveDTO and returns a BaseSuccessResponse rather than
	 * the BaseApproveResponse that several other approve calls return.
	 */
	@POST("doctor/approve")
	Call<BaseSuccessResponse> approve(@Body ApproveDisapproveDTO data);

	@POST("doctor/listForSurvey")
	Call<DoctorListResponse> listForSurvey(@Body SearchCriteriaDTO searchCriteria);

	/**
	 * Edit and add post the same DoctorDTO to different paths, so only the path decides whether
	 * the server updates or creates a record.
	 */
	@POST("doctor/edit")
	Call<BaseAddResponse> edit(@Body DoctorDTO doctor);

	/**
	 * Adding and updating a chamber both send ChamberDTO, and only the path tells them apart.
	 */
	@POST("doctor/addChamber")
	Call<BaseAddResponse> addChamber(@Body ChamberDTO chamber);

	@POST("doctor/updateDoctorDesignation")
	Call<BaseAddResponse> updateDoctorDesignation(@Body UpdateDoctorDesignationRequestDto req);

	@POST("doctor/updateChamber")
	Call<BaseAddResponse> updateChamber(@Body ChamberDTO chamber);

	@POST("doctor/updateDoctorSpeciality")
	Call<BaseAddResponse> updateDoctorSpeciality(@Body UpdateDoctorSpecialityRequestDto req);

	@POST("doctor/add")
	Call<BaseAddResponse> add(@Body DoctorDTO doctor);

	/**
	 * Creates a doctor through the survey flow. It sends the same DoctorDTO as add but uses a
	 * separate endpoint.
	 */
	@POST("doctor/createSurveyDoctor")
	Call<BaseAddResponse> createSurveyDoctor(@Body DoctorDTO doctor);

}
