/*
 * Two Retrofit POST calls read stock, one for a single sales center and one totalled across all
 * sales centers. Both serialize search criteria as the body and return the same StockListResponse
 * type.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.StockListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StockApi2 {

	@POST("stock/stockOfATorbeVia")
	Call<StockListResponse> listStockOfTorbeVia(@Body SearchCriteriaDTO searchCriteria);

	@POST("stock/totalStockOfAllSalesCenters")
	Call<StockListResponse> listTotalStockOfAllSalesCenters(@Body SearchCriteriaDTO criteria);

}
