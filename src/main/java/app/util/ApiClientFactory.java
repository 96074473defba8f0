/*
 * Builds Retrofit clients for three backend paths (dms, examws and pharmaws), each on its own
 * OkHttp client from buildHttpClient. Every request passes through the interceptors in the order
 * they were added. AuthHeaderInterceptor attaches the bearer token and device headers. The network
 * check then throws NoNetworkException when the monitor reports no network. When loggingEnabled is
 * set, the logger writes the final request and response. baseUrl lets the system property
 * backend.url send every client to another host, and otherwise the clients differ only in their
 * Gson field naming policy.
 */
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
   * Read only while buildHttpClient runs, so changing it affects clients built afterwards, not
   * ones already returned.
   */
  private static boolean loggingEnabled = false;

  /**
   * Every call builds a fresh client with fresh interceptors. Each factory method below gets its
   * own instance, and the network check reads NetworkMonitor.isNetworkActive on every request.
   */
  private static okhttp3.OkHttpClient buildHttpClient(Context context) {
    okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
    // Connect, read and write are each limited to 300 seconds, so a stalled call can hold its
    // caller up to five minutes per phase.
    builder.connectTimeout(300, TimeUnit.SECONDS);
    builder.readTimeout(300, TimeUnit.SECONDS);
    builder.writeTimeout(300, TimeUnit.SECONDS);

    // Add custom interceptor
    builder.addInterceptor(new AuthHeaderInterceptor(context));
    // Runs after AuthHeaderInterceptor, so all header values are gathered before an offline
    // request is rejected.
    builder.addInterceptor(chain -> new NetworkStatusInterceptor(io.reactivex.Observable.just(NetworkMonitor.isNetworkActive(context))).intercept(chain));

    // The logger is added last, so it sees requests with the auth and device headers already
    // attached, which is why the Authorization line is redacted below.
    if (loggingEnabled) {
      okhttp3.logging.HttpLoggingInterceptor logger =
          new okhttp3.logging.HttpLoggingInterceptor(
              new okhttp3.logging.HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                  // Keep the authorization token out of the log
                  if (message.regionMatches(true, 0, "Authorization:", 0, "Authorization:".length())) {
                    message = "Authorization: <redacted>";
                  }
                  Log.d("RemoteApi", message);
                }
              });
      // BODY level also logs the remaining headers and full request and response bodies.
      logger.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
      builder.addInterceptor(logger);
    }
    return builder.build();
  }

  /**
   * The given base URL, or, when the system property backend.url is set (e.g.
   * http://127.0.0.1:8089/), that URL's scheme and host with the given URL's path kept.
   */
  public static String baseUrl(String givenUrl) {
    String backendUrl = System.getProperty("backend.url");
    if (backendUrl == null) {
      return givenUrl;
    }
    String path = givenUrl.substring(givenUrl.indexOf('/', givenUrl.indexOf("//") + 2));
    return backendUrl.replaceAll("/+$", "") + path;
  }

  // 1) DMS CLIENT (/dms) - Uses Gson with default field names
  public static retrofit2.Retrofit createMainApiClient(Context context) {
    // Default Gson uses Java field names unchanged as JSON keys.
    Gson gson = new GsonBuilder().create();
    retrofit2.Retrofit.Builder apiClientBuilder =
        new retrofit2.Retrofit.Builder().baseUrl(baseUrl("https://gw.api.example/dms/")).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
    apiClientBuilder.client(buildHttpClient(context));
    return apiClientBuilder.build();
  }

  // 2) EXAM CLIENT (/examws) - Uses Gson and UPPER_CAMEL_CASE naming
  public static retrofit2.Retrofit createExamApiClient(Context context) {
    // UPPER_CAMEL_CASE capitalizes the first letter, so a field userName reads and writes the JSON
    // key UserName.
    Gson gson =
        new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
    retrofit2.Retrofit.Builder apiClientBuilder =
        new retrofit2.Retrofit.Builder().baseUrl(baseUrl("https://gw.api.example/examws/")).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
    apiClientBuilder.client(buildHttpClient(context));
    return apiClientBuilder.build();
  }

  // 3) PHARMA WS CLIENT (/pharmaws) - Uses Gson and UPPER_CAMEL_CASE naming
  public static retrofit2.Retrofit createPharmaApiClient(Context context) {
    Gson gson =
        new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
    retrofit2.Retrofit.Builder apiClientBuilder =
        new retrofit2.Retrofit.Builder().baseUrl(baseUrl("https://gw.api.example/pharmaws/")).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
    apiClientBuilder.client(buildHttpClient(context));
    return apiClientBuilder.build();
  }

  /**
   * Creates the PharmaWS client with either UPPER_CAMEL_CASE or IDENTITY
   * (original naming) policy.
   */
  public static retrofit2.Retrofit createPharmaApiClientForNaming(
      Context context, boolean useUpperCamelCaseNaming) {
    // With false, IDENTITY gives the same field-to-key mapping as the default Gson of the dms
    // client; with true the client matches createPharmaApiClient.
    FieldNamingPolicy namingPolicy =
        useUpperCamelCaseNaming
            ? FieldNamingPolicy.UPPER_CAMEL_CASE
            : FieldNamingPolicy.IDENTITY;
    Gson gson = new GsonBuilder().setFieldNamingPolicy(namingPolicy).create();
    retrofit2.Retrofit.Builder apiClientBuilder =
        new retrofit2.Retrofit.Builder().baseUrl(baseUrl("https://gw.api.example/pharmaws/")).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
    apiClientBuilder.client(buildHttpClient(context));
    return apiClientBuilder.build();
  }

  /** Returns the pharmaws client. */
  public static retrofit2.Retrofit createDefaultApiClient(Context context) {
    return createPharmaApiClient(context);
  }

  static class AuthHeaderInterceptor implements okhttp3.Interceptor {

    private Context context;

    public AuthHeaderInterceptor(Context context) {
      this.context = context;
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
      okhttp3.Request.Builder request = chain.request().newBuilder();
      // The Authorization header is sent only when an access token is stored, and its value comes
      // from AuthHeaders.getBearerToken.
      if (TokenPrefs.getAccessToken(context) != null) {
        request = request.addHeader("Authorization", AuthHeaders.getBearerToken(context));
      }

      // addHeader appends rather than replaces, so a header of the same name already on the
      // request stays alongside. OkHttp rejects null header values, so each getter here must
      // return a non-null string or the request fails before it is sent.
      request =
          request
              .addHeader("client_type", "MOBILE")
              .addHeader("client_uuid", DeviceInfo.getClientUuid(context))
              .addHeader("os", "Android")
              .addHeader("os_version", DeviceInfo.getOsVersion())
              .addHeader("app_version", AppInfo.getAppVersion())
              .addHeader("app_version_name", AppInfo.getAppVersionName())
              .addHeader("device_info", DeviceInfo.getDeviceInfo())
              .addHeader("battery_status", DeviceInfo.getBatteryStatus(context))
              .addHeader("gps_enabled", Boolean.toString(DeviceInfo.isGpsEnabled(context)))
              .addHeader("user_info", SessionHelper.getUserInfo(context));

      okhttp3.Request newRequest = request.build();
      // Continue with the new request that has the header
      return chain.proceed(newRequest);
    }
  }

  /**
   * The flag starts false and is set only by the status Observable, so an Observable that errors
   * or emits nothing makes every request fail.
   */
  static class NetworkStatusInterceptor implements okhttp3.Interceptor {

    private boolean networkActive;

    public NetworkStatusInterceptor(io.reactivex.Observable<Boolean> status) {
      // Observable.just emits synchronously on subscribe, so the flag is set before the
      // constructor returns and before intercept runs.
      status.subscribe(this::setNetworkActive, NetworkStatusInterceptor::logNetworkError);
    }

    private void setNetworkActive(final Boolean status) {
      networkActive = status;
    }

    private static void logNetworkError(Throwable e) {
      Log.e("RemoteApi", "NetworkActive error " + e.getMessage());
    }

    @Override
    public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
      if (!networkActive) {
        // Thrown before chain.proceed, so no connection is tried and the logger added after this
        // interceptor never sees the request.
        throw new NoNetworkException();
      }
      return chain.proceed(chain.request());
    }
  }
}
