/*
 * Declares a single Retrofit endpoint that posts a SearchCriteriaDTO to the allowed-promotion-type
 * list path and returns a Call for the list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.AllowedPromotionTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AllowedPromotionTypeApi {

	String PATH_ALLOWED_PROMOTION_TYPE_LIST = "allowedPromotionType/list";

	@POST(PATH_ALLOWED_PROMOTION_TYPE_LIST)
	Call<AllowedPromotionTypeListResponse> listAllowedPromotionTypes(@Body SearchCriteriaDTO searchCriteriaDTO);
}
