/*
 * Declares the Retrofit endpoints for the signed-in user's own account: listing users, logging
 * out, reading credit-limit figures, fetching the profile, and posting location, profile image and
 * password changes. Each method only builds a Call, and nothing is sent until the caller executes
 * or enqueues it. Each Call runs once; a second run needs clone().
 */
package app.api;

import com.dalveno.generic.dto.ChangePasswordDTO;
import com.dalveno.generic.dto.LocationDTO;
import com.dalveno.generic.dto.SearchCriteriaDTO;
import com.dalveno.generic.dto.UserDTO;
import com.dalveno.generic.response.BaseSuccessResponse;
import com.dalveno.generic.response.UserCreditLimitAndBookedAmountInfoResponse;
import com.dalveno.generic.response.UserListResponse;
import com.dalveno.generic.response.UserSelfResponse;
import com.dalveno.generic.response.UserUploadProfileImageResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserService {

    /**
     * Sends the criteria as the request body through the converter the Retrofit instance is built
     * with. listAllUsers posts the same type to a separate path.
     */
    @POST("user/list")
    Call<UserListResponse> listUsers(@Body SearchCriteriaDTO searchCriteria);

    /**
     * Takes no arguments, so which user is logged out is not carried in the call itself.
     */
    @GET("user/logout")
    Call<BaseSuccessResponse> checkSuccess();

    /**
     * What is the DMS credit limit for the current user, and;<br/>
     * how much amount of dms invoice is booked for the current user.
     */
    @GET("user/my-credit-limit-and-booked-dms-invoice-amount")
    Call<UserCreditLimitAndBookedAmountInfoResponse> getMyCreditLimit();

    @POST("user/updateAttendanceLocation")
    Call<BaseSuccessResponse> updateLocation(@Body LocationDTO location);

    /**
     * Sends a whole UserDTO as the body instead of a multipart file part, unlike the upload calls
     * in UtilityApi.
     */
    @POST("user/uploadProfileImage")
    Call<UserUploadProfileImageResponse> uploadProfileImage(@Body UserDTO userDTO);

    @GET("user/self")
    Call<UserSelfResponse> getCurrentUser();

    @POST("user/changePassword")
    Call<BaseSuccessResponse> changePassword(@Body ChangePasswordDTO changePasswordDTO);

    @POST("user/allUserList")
    Call<UserListResponse> listAllUsers(@Body SearchCriteriaDTO searchCriteria);

    /**
     * What is the order credit limit for the current user, and;<br/>
     * how much amount of order is booked for the current user.
     */
    @GET("user/my-credit-limit-and-booked-order-amount")
    Call<UserCreditLimitAndBookedAmountInfoResponse> getCreditLimit();
}
