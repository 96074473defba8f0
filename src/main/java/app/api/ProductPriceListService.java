/*
 * Declares one Retrofit POST that sends search criteria to productPriceList/list and returns the
 * product price list response.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductPriceListListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductPriceListService {
    /********************
     * POST
     ********************/
    @POST("productPriceList/list")
    Call<ProductPriceListListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
