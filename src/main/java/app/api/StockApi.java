/*
 * Declares Retrofit calls for distributor stock. One POST sets stock from a transaction body. The
 * other three POSTs take the shared search criteria type and return the current, returned and
 * general stock lists.
 */
package app.api;

import com.dalveno.generic.dto.DistributorStockTransactionDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.CurrentStockOfProductsListResponse;
import com.dalveno.generic.response.DistributorReturnStockListResponse;
import com.dalveno.generic.response.DistributorStockListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StockApi {

    /**
     * Unlike the three list calls, this sends a transaction object and gets back the generic
     * success response type.
     */
    @POST("distributorStock/set")
    Call<BaseSuccessResponse> setStock(@Body DistributorStockTransactionDTO stock);

    @POST("distributorStock/currentStockOfProducts")
    Call<CurrentStockOfProductsListResponse> currentStock(@Body SearchCriteriaDTO searchCriteria);

    @POST("distributorStock/returnStockList")
    Call<DistributorReturnStockListResponse> returnStock(@Body SearchCriteriaDTO searchCriteria);

    @POST("distributorStock/stockList")
    Call<DistributorStockListResponse> getDistributorStockList(@Body SearchCriteriaDTO searchCriteria);

}
