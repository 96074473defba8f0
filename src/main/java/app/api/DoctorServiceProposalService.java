/*
 * Declares the Retrofit endpoints for doctor service proposals: creating one, listing them,
 * approving one and fetching one by id, plus listing the proposal types. Each method only builds a
 * Call. Nothing is sent until the caller executes or enqueues it, and each Call can run only once.
 */
package app.api;

import com.dalveno.generic.dto.DoctorServiceProposalListRequest;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalApproveRequest;
import com.dalveno.generic.dto.lorlaTo.DoctorServiceProposalCreateRequest;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.LorlaToApproveResponse;
import com.dalveno.generic.response.DoctorServiceProposalDetailsResponse;
import com.dalveno.generic.response.DoctorServiceProposalListResponse;
import com.dalveno.generic.response.DoctorServiceProposalTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Doctor service proposal service
 */
public interface DoctorServiceProposalService {

	@POST("doctorServiceProposal/approve")
	Call<LorlaToApproveResponse> approveProposal(@Body DoctorServiceProposalApproveRequest request);

	@POST("doctorServiceProposal/add")
	Call<BaseAddResponse> createProposal(@Body DoctorServiceProposalCreateRequest request);

	/**
	 * Proposal types come from a separate doctorServiceProposalType path, but the call sends the
	 * same generic search-criteria body that the other list calls use.
	 */
	@POST("doctorServiceProposalType/list")
	Call<DoctorServiceProposalTypeListResponse> getProposalTypeList(@Body SearchCriteriaDTO request);

	@POST("doctorServiceProposal/list")
	Call<DoctorServiceProposalListResponse> getProposalList(@Body DoctorServiceProposalListRequest request);

	/**
	 * The id is URL-encoded into the path segment, and Retrofit rejects a null id when it builds
	 * the request.
	 */
	@GET("doctorServiceProposal/detail/{id}")
	Call<DoctorServiceProposalDetailsResponse> getProposalDetails(@Path("id") Long id);

}
