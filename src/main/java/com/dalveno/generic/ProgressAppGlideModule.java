package com.dalveno.generic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import be.f_2;
import be.h_2;
import be.k_2;
import be.p_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;

import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;

import nd.a0_2;
import nd.c0_2;
import nd.e0_2;
import nd.f0_2;
import nd.w_2;

import qa.g_2;

/**
 * Glide module whose HTTP client wraps each response body so download progress reaches listeners
 * registered by URL.
 */
public class ProgressAppGlideModule extends za.a_2 {

    public interface ProgressListener {
        float getScale();
        void onProgress(long bytesRead, long expectedLength);
    }

    /**
     * The key must equal the request URL's toString(), or the listener is never found. Registering
     * the same URL again replaces the earlier listener.
     */
    public static void registerListener(String url, ProgressAppGlideModule.ProgressListener listener) {
        ProgressAppGlideModule.ProgressDispatcher.register(url, listener);
    }

    public static void unregisterListener(String url) {
        ProgressAppGlideModule.ProgressDispatcher.unregister(url);
    }

    @Override
    public void a(Context context, Glide builder, Registry registry) {
        super.a(context, builder, registry);
        a0_2 client = new a0_2.a_2()
                .b(chain -> {
                    c0_2 request = chain.b();
                    e0_2 originalResponse = chain.a(request);
                    // Each response gets its own dispatcher, but the listener and percent maps are
                    // static and shared.
                    ProgressAppGlideModule.ProgressDispatcher progressDispatcher = new ProgressAppGlideModule.ProgressDispatcher();
                    return originalResponse.u0()
                            .b(new ProgressAppGlideModule.ProgressResponseBody(request.k(), originalResponse.b(), progressDispatcher))
                            .c();
                }).c();

        registry.r(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }

    private interface ProgressCallback {
        void onProgress(w_2 url, long bytesRead, long totalBytes);
    }

    private static class ProgressResponseBody extends f0_2 {

        private h_2 bufferedSource;
        private final ProgressAppGlideModule.ProgressCallback progressCallback;
        private final w_2 request;
        private final f0_2 body;

        ProgressResponseBody(w_2 request, f0_2 responseBody,
                             ProgressAppGlideModule.ProgressCallback progressCallback) {
            this.request = request;
            this.body = responseBody;
            this.progressCallback = progressCallback;
        }

        @Override public nd.y_2 D() {
            return body.D();
        }

        @Override public long A() {
            return body.A();
        }

        /**
         * The source is wrapped only once. Repeated calls return the same buffered source, so
         * bytes are counted once.
         */
        @Override public h_2 Q() {
            if (bufferedSource == null) {
                bufferedSource = p_2.d(source(body.Q()));
            }
            return bufferedSource;
        }

        private be.c0_2 source(be.c0_2 source) {
            return new k_2(source) {
                long totalBytesRead = 0;

                @Override
                public long r(f_2 sink, long byteCount) {
                    long bytesRead = super.r(sink, byteCount);
                    long fullLength = body.A();
                    // At end of stream the total is set to the full length, so the last callback
                    // reports completion.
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
         * WeakHashMap keeps an entry only while its key String is strongly reachable elsewhere.
         */
        private static final Map<String, ProgressAppGlideModule.ProgressListener> listeners = new WeakHashMap<>();
        private static final Map<String, Long> lastPercents = new WeakHashMap<>();

        private final Handler handler = new Handler(Looper.getMainLooper());

        static void register(String url, ProgressAppGlideModule.ProgressListener listener) {
            listeners.put(url, listener);
        }

        static void unregister(String url) {
            listeners.remove(url);
            lastPercents.remove(url);
        }

        /**
         * Dispatches at granularity 0, at the first and the last byte, and otherwise only when the
         * bucket changes. Example: with 2000 total bytes and granularity 1, reads of 500 and 510
         * both give 25, so the second is skipped. With granularity 5, 500 bytes gives bucket 5.
         */
        private boolean shouldDispatch(String url, long bytesRead, long totalBytes, float granularity) {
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
        public void onProgress(w_2 url, long bytesRead, long totalBytes) {
            String key = url.toString();
            final ProgressAppGlideModule.ProgressListener listener = listeners.get(key);
            if (listener == null) {
                return;
            }

            // Removed before dispatching, but the listener is already held locally, so the final
            // progress still reaches it.
            if (totalBytes <= bytesRead) {
                unregister(key);
            }

            if (shouldDispatch(key, bytesRead, totalBytes, listener.getScale())) {
                // Posted to the main looper so listeners can update views.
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
