package app.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.auth.AuthHeaders;
import app.common.AppInfo;
import app.common.DeviceInfo;
import app.common.NetworkMonitor;
import app.error.NoNetworkException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Creates configured HTTP API clients for the backend services.
 *
 * Logging of requests and responses is controlled by {@code loggingEnabled}.
 */
public class ApiClientFactory {

  /**
   * loggingEnabled is read only inside buildHttpClient, so changing it affects clients created
   * afterwards, never ones already built.
   */
  private static boolean loggingEnabled = true;

  /**
   * Every call builds a fresh client with fresh interceptors. Each factory method below gets its
   * own instance, and each instance subscribes anew to NetworkMonitor.observe.
   */
  private static nd.a0_2 buildHttpClient(Context context) {
    nd.a0_2.a_2 builder = new nd.a0_2.a_2();
    // 300 seconds is five minutes, and all three calls use that same value.
    builder.e(300, TimeUnit.SECONDS);
    builder.J(300, TimeUnit.SECONDS);
    builder.K(300, TimeUnit.SECONDS);

    // Add custom interceptor
    builder.a(new AuthHeaderInterceptor(context));
    // Interceptors are added in this order: auth headers, then the network check, then the logger
    // when enabled.
    builder.a(new NetworkStatusInterceptor(zb.d_2.d(NetworkMonitor.observe(context))));

    if (loggingEnabled) {
      ae.a_2 logger =
          new ae.a_2(
              new ae.a_2.b_2() {
                @Override
                public void a(String message) {
                  // Keep the authorization token out of the log
                  if (message.regionMatches(true, 0, "Authorization:", 0, "Authorization:".length())) {
                    message = "Authorization: <redacted>";
                  }
                  // The prefix test ignores case, so "authorization: Bearer ..." is caught too.
                  // The whole line is replaced, so no part of the token is kept. Other lines are
                  // logged unchanged.
                  Log.d("RemoteApi", message);
                }
              });
      logger.d(ae.a_2.a_3.BODY);
      builder.a(logger);
    }
    return builder.c();
  }

  // 1) DMS CLIENT (/dms) - Uses Gson with default field names
  public static ee.u_2 createMainApiClient(Context context) {
    // Default Gson keeps Java field names as JSON keys, unlike the exam and pharma clients.
    Gson gson = new GsonBuilder().create();
    ee.u_2.b_2 apiClientBuilder =
        new ee.u_2.b_2().b("https://gw.api.example/dms/").a(fe.a_2.f(gson));
    apiClientBuilder.f(buildHttpClient(context));
    return apiClientBuilder.d();
  }

  // 2) EXAM CLIENT (/examws) - Uses Gson and UPPER_CAMEL_CASE naming
  public static ee.u_2 createExamApiClient(Context context) {
    // UPPER_CAMEL_CASE maps a field named "userName" to the JSON key "UserName", both when writing
    // and when reading.
    Gson gson =
        new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
    ee.u_2.b_2 apiClientBuilder =
        new ee.u_2.b_2().b("https://gw.api.example/examws/").a(fe.a_2.f(gson));
    apiClientBuilder.f(buildHttpClient(context));
    return apiClientBuilder.d();
  }

  // 3) PHARMA WS CLIENT (/pharmaws) - Uses Gson and UPPER_CAMEL_CASE naming
  public static ee.u_2 createPharmaApiClient(Context context) {
    Gson gson =
        new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
    ee.u_2.b_2 apiClientBuilder =
        new ee.u_2.b_2().b("https://gw.api.example/pharmaws/").a(fe.a_2.f(gson));
    apiClientBuilder.f(buildHttpClient(context));
    return apiClientBuilder.d();
  }

  /**
   * Creates the PharmaWS client with either UPPER_CAMEL_CASE or IDENTITY
   * (original naming) policy.
   */
  public static ee.u_2 createPharmaApiClientForNaming(
      Context context, boolean useUpperCamelCaseNaming) {
    // true gives the same setup as createPharmaApiClient. false keeps names as written, so
    // "userName" stays "userName".
    FieldNamingPolicy namingPolicy =
        useUpperCamelCaseNaming
            ? FieldNamingPolicy.UPPER_CAMEL_CASE
            : FieldNamingPolicy.IDENTITY;
    Gson gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).create();
    ee.u_2.b_2 apiClientBuilder =
        new ee.u_2.b_2().b("https://gw.api.example/pharmaws/").a(fe.a_2.f(gson));
    apiClientBuilder.f(buildHttpClient(context));
    return apiClientBuilder.d();
  }

  /** Returns the pharmaws client. */
  public static ee.u_2 createDefaultApiClient(Context context) {
    // Same base URL and UPPER_CAMEL_CASE naming as createPharmaApiClient, since it simply
    // delegates to it.
    return createPharmaApiClient(context);
  }

  /**
   * Adds the same header set to every request. It holds whatever Context the factory was given for
   * as long as the client lives.
   */
  static class AuthHeaderInterceptor implements nd.x_2 {

    private Context context;

    public AuthHeaderInterceptor(Context context) {
      this.context = context;
    }

    @Override
    public nd.e0_2 a(nd.x_2.a_2 chain) throws IOException {
      nd.c0_2.a_2 request = chain.b().i();
      // Authorization is sent only while TokenPrefs has a token. Without one, the request still
      // goes out with all the other headers.
      if (TokenPrefs.getToken(context) != null) {
        request = request.a("Authorization", AuthHeaders.getBearerToken(context));
      }

      request =
          request
              .a("client_type", "MOBILE")
              .a("client_uuid", DeviceInfo.getClientUuid(context))
              .a("os", "Android")
              .a("os_version", DeviceInfo.getOsVersion())
              .a("app_version", AppInfo.getAppVersion())
              .a("app_version_name", AppInfo.getAppVersionName())
              .a("device_info", DeviceInfo.getDeviceInfo())
              .a("battery_status", DeviceInfo.getBatteryStatus(context))
              .a("gps_enabled", Boolean.toString(DeviceInfo.isGpsEnabled(context)))
              .a("user_info", SessionHelper.getUserInfo(context));

      nd.c0_2 newRequest = request.b();
      // Continue with the new request that has the header
      return chain.a(newRequest);
    }
  }

  /**
   * Throws NoNetworkException before the request is passed on, so nothing is sent while offline.
   */
  static class NetworkStatusInterceptor implements nd.x_2 {

    /**
     * Starts false, so every request fails until the status source delivers its first value.
     */
    private boolean networkActive;

    public NetworkStatusInterceptor(zb.d_2<Boolean> status) {
      status.h(this::setNetworkActive, NetworkStatusInterceptor::logNetworkError);
    }

    private void setNetworkActive(final Boolean status) {
      networkActive = status;
    }

    /**
     * On an error only the message is logged, and networkActive keeps its last value.
     */
    private static void logNetworkError(Throwable e) {
      Log.e("RemoteApi", "NetworkActive error " + e.getMessage());
    }

    @Override
    public nd.e0_2 a(nd.x_2.a_2 chain) throws IOException {
      if (!networkActive) {
        throw new NoNetworkException();
      }
      return chain.a(chain.b());
    }
  }
}
