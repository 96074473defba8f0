/*
 * Declares two overloads that post a form-encoded token request to the same oauth/token path. One
 * sends a refresh token; the other sends username, password, and client, OS and app details. Both
 * pass the caller's Authorization header value as given and both return OAuthTokenResponse.
 */
package app.api;

import com.dalveno.generic.response.OAuthTokenResponse;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface OAuthApi {

	String PATH_REQUEST_TOKEN = "oauth/token";

	@FormUrlEncoded
	@POST(PATH_REQUEST_TOKEN)
	Call<OAuthTokenResponse> requestToken(@Header("Authorization") String basic,
													@Field("grant_type") String grantType,
													@Field("refresh_token") String refreshToken);

	@FormUrlEncoded
	@POST(PATH_REQUEST_TOKEN)
	Call<OAuthTokenResponse> requestToken(@Header("Authorization") String basic,
													 @Field("grant_type") String grantType,
													 @Field("username") String username,
													 @Field("password") String password,
													 @Field("client_type") String clientType,
													 @Field("client_uuid") String clientUUID,
													 @Field("os") String os,
													 @Field("os_version") String osVersion,
													 @Field("app_version") String appVersion,
													 @Field("app_version_name") String appVersionName,
													 @Field("device_info") String deviceInfo);

}
