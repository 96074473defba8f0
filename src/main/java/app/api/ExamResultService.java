/*
 * Declares one GET that fetches the caller's answer paper for an exam, passing the token and exam
 * id as the access_token and ExamId query parameters.
 */
package app.api;

import com.dalveno.generic.response.ExamResultMyAnswerPaperResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ExamResultService {
    /********************
     * GET
     ********************/
    @GET("result/myAnswerPaper")
    Call<ExamResultMyAnswerPaperResponse> getMyAnswerPaper(@Query("access_token") String accessToken, @Query("ExamId") Long examId);
}
