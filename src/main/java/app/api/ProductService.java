/*
 * Declares two Retrofit POSTs that take the same search criteria. One returns products only, and
 * the other returns products together with competitor products.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ProductAndCompetitorProductListResponse;
import com.dalveno.generic.response.ProductListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ProductService {
    /********************
     * POST
     ********************/
    @POST("product/list")
    Call<ProductListResponse> list(@Body SearchCriteriaDTO searchCriteria);

    /**
     * This call returns a combined response type, distinct from the plain product list.
     */
    @POST("product/productListAndCompetitorProductList")
    Call<ProductAndCompetitorProductListResponse> listProductAndCompetitorProducts(@Body SearchCriteriaDTO searchCriteria);
}
