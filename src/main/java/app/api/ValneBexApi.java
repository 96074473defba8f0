package app.api;

import com.dalveno.generic.response.ValneBexListByMarketResponse;

/**
 * Depot stock for a single market; the id is bound under the name "marketId".
 */
public interface ValneBexApi {
    /**
     * Service to obtain depot stock
     *
     * @param marketId the market id
     * @return {@link ValneBexListByMarketResponse}
     */
    @retrofit2.http.GET("api/v1/depot_stock/listByMarket")
    retrofit2.Call<ValneBexListByMarketResponse> getValneBexListByMarket(@retrofit2.http.Query("marketId") Long marketId);
}
