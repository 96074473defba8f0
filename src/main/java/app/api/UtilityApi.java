/*
 * Declares Retrofit calls that upload one multipart file, with or without a type segment, and that
 * read the actuator info endpoint.
 */
package app.api;

import com.dalveno.generic.response.BaseAddResponse;
import com.dalveno.generic.response.CheckResponse;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface UtilityApi {

    @Multipart
    @POST("utility/upload/{type}")
    Call<BaseAddResponse> uploadNamedFile(@Path("type") String type, @Part MultipartBody.Part filePart);

    @Multipart
    @POST("utility/upload")
    Call<BaseAddResponse> uploadFile(@Part MultipartBody.Part filePart);

    @GET("actuator/info")
    Call<CheckResponse> getActuatorInfo();

}
