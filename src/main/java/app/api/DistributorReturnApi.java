/*
 * Retrofit declarations for distributor returns: list by search criteria, fetch by id in the path,
 * and approve with an approve/disapprove body. Add and refund both post a DistributorReturnDTO and
 * both return BaseMultipleAddResponse rather than a single add response, so only the path tells
 * them apart.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.DistributorReturnDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.BaseMultipleAddResponse;
import com.dalveno.generic.response.DistributorReturnDetailsResponse;
import com.dalveno.generic.response.DistributorReturnListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface DistributorReturnApi {

	String PATH_DISTRIBUTOR_RETURN_LIST = "distributorReturn/list";
	String PATH_DISTRIBUTOR_RETURN_FETCH = "distributorReturn/{id}";
	String PATH_DISTRIBUTOR_RETURN_APPROVE = "distributorReturn/approve";
	String PATH_DISTRIBUTOR_RETURN_ADD = "distributorReturn/add";
	String PATH_DISTRIBUTOR_RETURN_REFUND = "distributorReturn/refund";

	@POST(PATH_DISTRIBUTOR_RETURN_LIST)
	Call<DistributorReturnListResponse> listDistributorReturns(@Body SearchCriteriaDTO dto);

	@GET(PATH_DISTRIBUTOR_RETURN_FETCH)
	Call<DistributorReturnDetailsResponse> fetchDistributorReturn(@Path(value = "id", encoded = true) Long returnId);

	@POST(PATH_DISTRIBUTOR_RETURN_APPROVE)
	Call<BaseApproveResponse> approveDistributorReturn(@Body ApproveDisapproveDTO dto);

	/**
	 * Add and refund use the same DTO type, so switching between them changes only the method
	 * called, not the body built.
	 */
	@POST(PATH_DISTRIBUTOR_RETURN_ADD)
	Call<BaseMultipleAddResponse> addDistributorReturns(@Body DistributorReturnDTO dto);

	@POST(PATH_DISTRIBUTOR_RETURN_REFUND)
	Call<BaseMultipleAddResponse> refundDistributorReturn(@Body DistributorReturnDTO dto);

}
