/*
 * Retrofit declarations for v1 sales report summaries, all posting the same InvoiceSummaryRequest
 * body. The product-wise, chemist-wise and market-wise paths each return their own summary type.
 * The two total paths share TotalOfInvoiceSummaryResponse, so one request object can go to both a
 * summary path and its total path.
 */
package app.api;

import com.dalveno.generic.dto.dms.apiRequest.InvoiceSummaryRequest;
import com.dalveno.generic.response.ChemistWiseInvoiceSummaryResponse;
import com.dalveno.generic.response.MarketWiseInvoiceSummaryResponse;
import com.dalveno.generic.response.ProductWiseInvoiceSummaryResponse;
import com.dalveno.generic.response.TotalOfInvoiceSummaryResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SalesReportApi {

    String PATH_PRODUCT_WISE_SALES_SUMMARY = "api/v1/sales_report/product_wise_sales_summary_for_app";
    String PATH_CHEMIST_WISE_SALES_SUMMARY = "api/v1/sales_report/chemist_wise_sales_summary";
    /**
     * Each total path is its summary path with /total appended. This interface declares no total
     * constant for the market-wise summary.
     */
    String PATH_CHEMIST_WISE_SALES_SUMMARY_TOTAL = "api/v1/sales_report/chemist_wise_sales_summary/total";
    String PATH_MARKET_WISE_SALES_SUMMARY = "api/v1/sales_report/market_wise_sales_summary";
    /**
     * The product-wise paths carry a _for_app suffix that the chemist-wise and market-wise paths
     * lack.
     */
    String PATH_PRODUCT_WISE_SALES_SUMMARY_TOTAL = "api/v1/sales_report/product_wise_sales_summary_for_app/total";

    @POST(PATH_PRODUCT_WISE_SALES_SUMMARY)
    Call<ProductWiseInvoiceSummaryResponse> fetchProductWiseSalesSummary(@Body InvoiceSummaryRequest dto);

    @POST(PATH_CHEMIST_WISE_SALES_SUMMARY)
    Call<ChemistWiseInvoiceSummaryResponse> fetchChemistWiseSalesSummary(@Body InvoiceSummaryRequest dto);

    @POST(PATH_CHEMIST_WISE_SALES_SUMMARY_TOTAL)
    Call<TotalOfInvoiceSummaryResponse> fetchChemistWiseSalesTotal(@Body InvoiceSummaryRequest dto);

    @POST(PATH_MARKET_WISE_SALES_SUMMARY)
    Call<MarketWiseInvoiceSummaryResponse> fetchMarketWiseSalesSummary(@Body InvoiceSummaryRequest dto);

    @POST(PATH_PRODUCT_WISE_SALES_SUMMARY_TOTAL)
    Call<TotalOfInvoiceSummaryResponse> fetchProductWiseSalesTotal(@Body InvoiceSummaryRequest dto);
}
