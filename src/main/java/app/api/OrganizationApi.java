/*
 * Retrofit GET that fetches Android app info for one organization, sending its code as the orgCode
 * query parameter.
 */
package app.api;

import com.dalveno.generic.response.OrganizationAndroidAppInfoResponse;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OrganizationApi {

	@GET("organization/androidAppInfo")
	Call<OrganizationAndroidAppInfoResponse> getAndroidAppInfo(
			@Query("orgCode") String orgCode);

}
