/*
 * Declares one Retrofit POST, named getList, that sends search criteria to productBrand/list and
 * returns the brand list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductBrandListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductBrandService {
    /********************
     * POST
     ********************/
    @POST("productBrand/list")
    Call<ProductBrandListResponse> getList(@Body SearchCriteriaDTO searchCriteria);
}
