/*
 * Retrofit declarations for market product sales targets. Both methods post the same
 * SearchCriteriaDTO, so only the path decides whether the plain list or the per-quarter list comes
 * back.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.MarketProductSalesTargetListOfQuarterResponse;
import com.dalveno.generic.response.MarketProductSalesTargetListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MarketProductSalesTargetApi {

    String PATH_MARKET_PRODUCT_SALES_TARGET_LIST = "marketProductSalesTarget/list";
    /**
     * The per-quarter path maps to its own response class, so its result is read into a different
     * type than the plain list.
     */
    String PATH_MARKET_PRODUCT_SALES_TARGET_LIST_OF_QUARTER = "marketProductSalesTarget/listOfQuarter";

    @POST(PATH_MARKET_PRODUCT_SALES_TARGET_LIST)
    Call<MarketProductSalesTargetListResponse> listMarketProductSalesTargets(@Body SearchCriteriaDTO requestDto);

    @POST(PATH_MARKET_PRODUCT_SALES_TARGET_LIST_OF_QUARTER)
    Call<MarketProductSalesTargetListOfQuarterResponse> listMarketProductSalesTargetsOfQuarter(@Body SearchCriteriaDTO requestDto);

}
