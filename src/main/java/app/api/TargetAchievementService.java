/*
 * Declares three Retrofit POSTs for target achievement: sales, miscellaneous sales and product
 * sales. Each takes the same search criteria and returns the same report response, so only the
 * chosen method decides which report the server builds.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.TargetAchievementReportResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface TargetAchievementService {
    /********************
     * POST
     ********************/
    @POST("targetAchievement/salesTargetAchievement")
    Call<TargetAchievementReportResponse> getSalesTargetAchievement(@Body SearchCriteriaDTO searchCriteria);

    /**
     * Same input and output as the sales call; only the path differs.
     */
    @POST("targetAchievement/miscSalesTargetAchievement")
    Call<TargetAchievementReportResponse> getMiscSalesTargetAchievement(@Body SearchCriteriaDTO searchCriteria);

    /**
     * Product-level achievement also uses the shared report response type.
     */
    @POST("targetAchievement/productSalesTargetAchievement")
    Call<TargetAchievementReportResponse> getProductSalesTargetAchievement(@Body SearchCriteriaDTO searchCriteria);
}
