/*
 * Provides one shared OkHttpClient, built lazily on first use, that adds device and auth headers,
 * a network check and optional logging to every call. getClient builds the client once from the
 * first Context it receives. executeRequest joins the base URL with an endpoint and runs a
 * blocking call on that client. Application interceptors run in the order they are added:
 * AuthInterceptor rewrites the request first, NetworkInterceptor then rejects it with
 * NoNetworkException if the monitor reports no network, and the logging interceptor sees the final
 * request last.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import app.auth.AuthHeaders;
import app.common.AppInfo;
import app.common.DeviceInfo;
import app.common.NetworkMonitor;
import app.error.NoNetworkException;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;
import io.reactivex.Observable;

public class ApiClient {
    /**
     * Built once by getClient and reused for the life of the process, so it keeps the Context
     * passed on that first call.
     */
    private static OkHttpClient client;
    /**
     * Read only inside buildClient, so changing it after the client exists has no effect.
     */
    private static boolean loggingEnabled = true;

    private ApiClient() { }

    /**
     * Builds the HTTP client instance
     */
    private static OkHttpClient buildClient(Context context) {
        // Each timeout is 60 seconds and applies separately to connecting, reading and writing.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS);
        // add authorization headers to every http request
        builder.addInterceptor(new AuthInterceptor(context));
        // add network interceptor to check if application has proper internet connection
        // before making a network request
        builder.addInterceptor(new NetworkInterceptor(Observable.fromCallable(() -> NetworkMonitor.isNetworkActive(context))));
        // add logging interceptor to log request and response
        if (loggingEnabled) {
            final String TAG = "BizApiOkHttp";
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String s) {
                    // keep bearer tokens out of the log
                    if (s != null && s.regionMatches(true, 0, "Authorization:", 0, 14)) {
                        Log.d(TAG, "Authorization: <redacted>");
                        return;
                    }
                    Log.d(TAG, s);
                }
            });
            // BASIC level writes only request and response lines, not headers or bodies.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
            builder.addInterceptor(loggingInterceptor);
        }
        return builder.build();
    }

    /**
     * Gets the http client instance
     */
    public static OkHttpClient getClient(Context context) {
        // The first null check skips locking once the client exists; the second, inside the lock,
        // stops two threads that both saw null from each building a client.
        if (client == null) {
            synchronized (ApiClient.class) {
                if (client == null) {
                    client = buildClient(context);
                }
            }
        }
        return client;
    }

    /**
     * Executes a request for the given endpoint of the API
     *
     * @param context context
     * @param endpoint API endpoint
     */
    public static Response executeRequest(Context context, String endpoint) throws IOException {
        // The endpoint is concatenated directly onto the string returned by
        // ApiClientFactory.baseUrl, so it must be a relative path fragment.
        String fullUrl = ApiClientFactory.baseUrl("https://gw.service.example/pharmaws/") + endpoint;
        Request request = new Request.Builder().url(fullUrl).build();
        // execute blocks the calling thread until the response arrives, so this must not run on
        // the Android main thread; the caller owns the Response and must close it.
        return getClient(context).newCall(request).execute();
    }

    /**
     * Interceptor class to add authorization and additional headers
     */
    static class AuthInterceptor implements Interceptor {
        private Context context;

        public AuthInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder builder = original.newBuilder();
            // The token is read again on every request, so a token saved through TokenPrefs
            // applies to the next call without rebuilding the client; when none is stored, the
            // request goes out without an Authorization header.
            String accessToken = TokenPrefs.getAccessToken(context);
            if (accessToken != null) {
                // Only the presence of the stored token is checked here; the header value itself
                // comes from AuthHeaders.getBearerToken.
                builder = builder.addHeader("Authorization", AuthHeaders.getBearerToken(context));
            }
            // Request customization: add request headers
            Request.Builder requestBuilder =
                    builder
                            .addHeader("client_type", "MOBILE")
                            .addHeader("client_uuid", DeviceInfo.getDeviceUuid(context))
                            .addHeader("os", "Android")
                            .addHeader("os_version", DeviceInfo.getOsVersion())
                            .addHeader("app_version", AppInfo.getVersionCode())
                            .addHeader("app_version_name", AppInfo.getVersionName())
                            .addHeader("device_info", DeviceInfo.getDeviceDescription())
                            .addHeader("battery_status", DeviceInfo.getBatteryStatus(context))
                            .addHeader("gps_enabled", Boolean.toString(DeviceInfo.isGpsEnabled(context)))
                            .addHeader("user_info", SessionHelper.getUserInfo(context));
            Request newRequest = requestBuilder.build();
            // Hands the rewritten request down the chain to NetworkInterceptor.
            return chain.proceed(newRequest);
        }
    }

    /**
     * Interceptor that rejects requests while the network is reported as inactive
     */
    static class NetworkInterceptor implements Interceptor {
        /**
         * Holds the last value the network source emitted; it stays false until the first emission
         * and keeps its previous value when the source fails.
         */
        private boolean active;

        private final Observable<Boolean> source;

        public NetworkInterceptor(Observable<Boolean> source) {
            this.source = source;
            // Subscribing evaluates the source once at construction; with Observable.fromCallable
            // and no scheduler, the callable runs synchronously on the subscribing thread.
            source.subscribe(NetworkInterceptor.this::setActive, NetworkInterceptor::logError);
        }

        private void setActive(Boolean active) {
            this.active = active;
        }

        private static void logError(Throwable error) {
            Log.e("BizApiOkHttp", "NetworkActive error " + error.getMessage());
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            // Re-runs the network check before each request, so the decision below uses the
            // current state rather than the state at construction.
            source.take(1).subscribe(NetworkInterceptor.this::setActive, NetworkInterceptor::logError);
            if (active) {
                Request newRequest = chain.request();
                return chain.proceed(newRequest);
            } else {
                // Thrown before the request reaches the logging interceptor or the network, so
                // nothing is logged or sent for it.
                throw new NoNetworkException();
            }
        }
    }
}
