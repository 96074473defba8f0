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
    @ge.f_2("api/v1/depot_stock/listByMarket")
    ee.b_2<ValneBexListByMarketResponse> getValneBexByMarket(@ge.t_2("marketId") Long marketId);
}
