/*
 * Declares one Retrofit POST whose constant is named for sales centers but targets torbeVia/list,
 * taking a SearchCriteriaDTO body.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.TorbeViaListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TorbeViaApi {

	String PATH_SALES_CENTER_LIST = "torbeVia/list";

	@POST(PATH_SALES_CENTER_LIST)
	Call<TorbeViaListResponse> listSalesCenters(@Body SearchCriteriaDTO searchCriteriaDTO);

}
