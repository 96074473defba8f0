/*
 * Reports download progress for Glide image loads. The module swaps Glide's network loader for an
 * OkHttp client whose network interceptor wraps each response body. As the body is read, the
 * wrapper reports running byte totals to a dispatcher. The dispatcher looks up a listener by the
 * request URL string, throttles calls by the listener's scale and posts onProgress to the main
 * thread. Listener and last-percent maps are static and shared by every request. Entries leave
 * them through unregister, which runs on explicit calls and when a read reports completion.
 */
package com.dalveno.generic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.HttpUrl;

import com.bumptech.glide.load.model.GlideUrl;

public class ProgressAppGlideModule extends com.bumptech.glide.module.AppGlideModule {

    /**
     * getScale sets throttling in percentage points: 0 sends every read, 1 sends once per
     * whole-percent change, 5 once per five percent.
     */
    public interface ProgressListener {
        float getScale();
        void onProgress(long bytesRead, long expectedLength);
    }

    /**
     * The key must equal the HttpUrl string of the request Glide actually sends, since that is
     * what onProgress looks up. Register it before the load starts.
     */
    public static void registerListener(String url, ProgressAppGlideModule.ProgressListener listener) {
        ProgressAppGlideModule.ProgressDispatcher.register(url, listener);
    }

    public static void unregisterListener(String url) {
        ProgressAppGlideModule.ProgressDispatcher.unregister(url);
    }

    @Override
    public void registerComponents(Context context, Glide builder, Registry registry) {
        super.registerComponents(context, builder, registry);
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(chain -> {
                    Request request = chain.request();
                    Response originalResponse = chain.proceed(request);
                    ProgressAppGlideModule.ProgressDispatcher progressDispatcher = new ProgressAppGlideModule.ProgressDispatcher();
                    return originalResponse.newBuilder()
                            .body(new ProgressAppGlideModule.ProgressResponseBody(request.url(), originalResponse.body(), progressDispatcher))
                            .build();
                }).build();

        // Every GlideUrl-to-InputStream load in the app now goes through this client.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private interface ProgressCallback {
        void onProgress(HttpUrl url, long bytesRead, long totalBytes);
    }

    private static class ProgressResponseBody extends ResponseBody {

        private BufferedSource bufferedSource;
        private final ProgressAppGlideModule.ProgressCallback progressCallback;
        private final HttpUrl request;
        private final ResponseBody body;

        ProgressResponseBody(HttpUrl request, ResponseBody responseBody,
                             ProgressAppGlideModule.ProgressCallback progressCallback) {
            this.request = request;
            this.body = responseBody;
            this.progressCallback = progressCallback;
        }

        @Override public okhttp3.MediaType contentType() {
            return body.contentType();
        }

        @Override public long contentLength() {
            return body.contentLength();
        }

        @Override public BufferedSource source() {
            // Wrapped once and then reused, so repeated source() calls do not count the same bytes
            // twice.
            if (bufferedSource == null) {
                bufferedSource = Okio.buffer(source(body.source()));
            }
            return bufferedSource;
        }

        private okio.Source source(okio.Source source) {
            return new ForwardingSource(source) {
                long totalBytesRead = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long bytesRead = super.read(sink, byteCount);
                    long fullLength = body.contentLength();
                    // On end of stream the total is set to the content length. For a 1000-byte
                    // body read as 400 and 600, the reports are 400/1000, 1000/1000, then
                    // 1000/1000 again. When the length is unknown (-1), the last report is -1/-1.
                    if (bytesRead == -1) { // this source is exhausted
                        totalBytesRead = fullLength;
                    } else {
                        totalBytesRead += bytesRead;
                    }
                    progressCallback.onProgress(request, totalBytesRead, fullLength);
                    return bytesRead;
                }
            };
        }
    }

    private static class ProgressDispatcher implements ProgressAppGlideModule.ProgressCallback {

        /**
         * Synchronized because OkHttp threads read and write these maps while callers register and
         * unregister from other threads.
         */
        private static final Map<String, ProgressAppGlideModule.ProgressListener> listeners = Collections.synchronizedMap(new WeakHashMap<>());
        private static final Map<String, Long> lastPercents = Collections.synchronizedMap(new WeakHashMap<>());

        private final Handler handler = new Handler(Looper.getMainLooper());

        static void register(String url, ProgressAppGlideModule.ProgressListener listener) {
            listeners.put(url, listener);
        }

        static void unregister(String url) {
            listeners.remove(url);
            lastPercents.remove(url);
        }

        private boolean shouldDispatch(String url, long bytesRead, long totalBytes, float granularity) {
            // First, last and unthrottled reads always pass. Otherwise the percent is divided by
            // the scale. For 455 of 1000 bytes at scale 5 that is 45.5 / 5, truncated to 9. The
            // call is sent only when that bucket differs from the one stored for the URL.
            if (granularity == 0 || bytesRead == 0 || totalBytes == bytesRead) {
                return true;
            }
            long percent = (long) ((bytesRead * 100f) / totalBytes / granularity);
            Long lastPercent = lastPercents.get(url);
            if (lastPercent == null || percent != lastPercent) {
                lastPercents.put(url, percent);
                return true;
            }
            return false;
        }

        @Override
        public void onProgress(HttpUrl url, long bytesRead, long totalBytes) {
            String key = url.toString();
            final ProgressAppGlideModule.ProgressListener listener = listeners.get(key);
            if (listener == null) {
                return;
            }

            // A negative count or a finished read with a known length removes the URL's entries.
            // The listener was already captured above, so this final progress is still delivered.
            if (bytesRead < 0 || (totalBytes >= 0 && totalBytes <= bytesRead)) {
                unregister(key);
            }

            if (shouldDispatch(key, bytesRead, totalBytes, listener.getScale())) {
                // Reads run on OkHttp threads, so listener callbacks are posted to the main looper
                // for UI updates.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onProgress(bytesRead, totalBytes);
                    }
                });
            }
        }
    }
}
