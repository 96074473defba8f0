/*
 * Retrofit declarations for synoRio records: list by search criteria, fetch by id in the path,
 * approve with an approve/disapprove body, and add with a SynoRioDTO body. The constants carry
 * SEEN_RX names but resolve to synoRio paths.
 */
package app.api;

import com.dalveno.generic.dto.ApproveDisapproveDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.SynoRioDTO;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.BaseApproveResponse;
import com.dalveno.generic.response.SynoRioDetailsResponse;
import com.dalveno.generic.response.SynoRioListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface SynoRioApi {

	String PATH_SEEN_RX_LIST = "synoRio/list";
	String PATH_SEEN_RX_FETCH = "synoRio/{id}";
	String PATH_SEEN_RX_APPROVE = "synoRio/approve";
	String PATH_SEEN_RX_ADD = "synoRio/add";

	@POST(PATH_SEEN_RX_LIST)
	Call<SynoRioListResponse> listSynoRio(@Body SearchCriteriaDTO dto);

	/**
	 * A null synoRioId throws in Retrofit before any request is made.
	 */
	@GET(PATH_SEEN_RX_FETCH)
	Call<SynoRioDetailsResponse> fetchSynoRio(@Path(value = "id", encoded = true) Long synoRioId);

	@POST(PATH_SEEN_RX_APPROVE)
	Call<BaseApproveResponse> approveSynoRio(@Body ApproveDisapproveDTO dto);

	/**
	 * Add answers with BaseAddResponse and approve with BaseApproveResponse, so the two results
	 * are read into different classes.
	 */
	@POST(PATH_SEEN_RX_ADD)
	Call<BaseAddResponse> addSynoRio(@Body SynoRioDTO dto);

}
