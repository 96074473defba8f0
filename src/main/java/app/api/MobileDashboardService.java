/*
 * Declares six parameterless GETs for dashboard figures: Rx and prescriber count, DCR count, and
 * order count and amount, each once for the team and once for self. Each self path matches its
 * team path with team swapped for self, and both share one response type. No argument names a
 * user, so whoever the figures describe is settled outside these method parameters.
 */
package app.api;

import com.dalveno.generic.response.MobileDashboardDoctorVisitCountResponse;
import com.dalveno.generic.response.MobileDashboardOrderCountAndAmountResponse;
import com.dalveno.generic.response.MobileDashboardRxAndPrescriberCountResponse;
import retrofit2.Call;
import retrofit2.http.GET;

/**
 * Team variants come first, followed by the self variants in the same order.
 */
public interface MobileDashboardService {
    /********************
     * GET
     ********************/
    @GET("rx/mobile/dashboard/team/rxAndPrescriberCount")
    Call<MobileDashboardRxAndPrescriberCountResponse> getRxAndPrescriberCountOfTeam();

    /**
     * Doctor-visit counts come from the dcr path prefix.
     */
    @GET("dcr/mobile/dashboard/team/dcrCount")
    Call<MobileDashboardDoctorVisitCountResponse> getDoctorVisitCountOfTeam();

    /**
     * Order figures come from the order prefix and return both count and amount in one response.
     */
    @GET("order/mobile/dashboard/team/countAndAmount")
    Call<MobileDashboardOrderCountAndAmountResponse> getOrderCountAndAmountOfTeam();

    /**
     * This is the self counterpart of the team Rx call and uses the same response type.
     */
    @GET("rx/mobile/dashboard/self/rxAndPrescriberCount")
    Call<MobileDashboardRxAndPrescriberCountResponse> getRxAndPrescriberCountOfSelf();

    /**
     * This is the self counterpart of the team DCR call.
     */
    @GET("dcr/mobile/dashboard/self/dcrCount")
    Call<MobileDashboardDoctorVisitCountResponse> getDoctorVisitCountOfSelf();

    /**
     * This is the self counterpart of the team order call.
     */
    @GET("order/mobile/dashboard/self/countAndAmount")
    Call<MobileDashboardOrderCountAndAmountResponse> getOrderCountAndAmountOfSelf();
}
