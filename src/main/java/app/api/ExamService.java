/*
 * Declares Retrofit endpoints for exams. It covers listing by criteria, fetching one exam, paging
 * through the caller's own exams, and checking whether a user has any exam. It also holds the two
 * answer calls, join and submitAnswer. The token-bearing methods send it as the access_token query
 * parameter rather than a header, and the answer calls pair that token with a request body. Every
 * method only builds a Call that the caller must execute or enqueue.
 */
package app.api;

import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.examV2.JoinExamRequest;
import com.dalveno.generic.dto.examV2.SubmitAnswerRequest;
import com.dalveno.generic.response.AnswerJoinResponse;
import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.ExamDetailsResponse;
import com.dalveno.generic.response.ExamListResponse;
import com.dalveno.generic.response.MyExamListResponse;
import com.dalveno.generic.response.UserHasAnyExamResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ExamService {
    /********************
     * POST
     ********************/
    @POST("exam/list")
    Call<ExamListResponse> list(@Body SearchCriteriaDTO searchCriteria);

    /********************
     * GET
     ********************/
    @GET("exam/{id}")
    Call<ExamDetailsResponse> getById(@Path(value = "id", encoded = true) Long id);

    /**
     * Page number, page size and the upcoming flag are primitives, so each is always sent.
     * Retrofit leaves out a query parameter whose value is null, so a null accessToken is simply
     * missing from the URL.
     */
    @GET("exam/list/myExams")
    Call<MyExamListResponse> listMyExams(@Query("access_token") String accessToken, @Query("PageNumber") int pageNumber,
                                         @Query("RecordsPerPage") int recordsPerPage, @Query("UpComing") boolean upComing);

    /**
     * This path lives under examRespondent rather than exam, and the id is inserted into it
     * unescaped.
     */
    @GET("examRespondent/userHasAnyExam/{id}")
    Call<UserHasAnyExamResponse> getUserHasAnyExam(@Path(value = "id", encoded = true) Long id);

    /********************
     * POST
     ********************/
    @POST("answer/submitAnswer")
    Call<BaseAddResponse> submitAnswer(@Query("access_token") String accessToken, @Body SubmitAnswerRequest submitAnswerRequest);

    /**
     * Join, like submitAnswer, sits under answer/ instead of exam/ and sends the token in the
     * query string next to the body.
     */
    @POST("answer/join")
    Call<AnswerJoinResponse> join(@Query("access_token") String accessToken, @Body JoinExamRequest joinExamRequest);

}
