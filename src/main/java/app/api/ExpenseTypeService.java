/*
 * Declares one Retrofit POST that sends search criteria to expenseType/list and returns the
 * expense type list.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.response.ExpenseTypeListResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ExpenseTypeService {
    /********************
     * POST
     ********************/
    @POST("expenseType/list")
    Call<ExpenseTypeListResponse> list(@Body SearchCriteriaDTO searchCriteria);
}
