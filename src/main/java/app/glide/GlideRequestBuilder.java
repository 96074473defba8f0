package app.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import engine.CacheStrategy;

import imageload.ImageKey;
import imageload.ImageTransform;
import imageload.Setting;

import resize.ScaleStrategy;

// Request builder whose chained calls keep returning this type.
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {
    /**
     * Package-private, so builders come only from code in this package, such as
     * GlideRequestManager.as.
     */
    GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> l0(RequestListener<TranscodeType> listener) {
        // Each override only narrows the return type so that chained calls keep this type. The
        // cast holds because the superclass returns this builder or a clone of it.
        return (GlideRequestBuilder<TranscodeType>) super.l0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
        // Merges the given options into this builder's options. The returned builder keeps this
        // type whatever options class is passed.
        return (GlideRequestBuilder<TranscodeType>) super.apply(options);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        // Object.clone keeps the runtime class, so the copy is still a GlideRequestBuilder with
        // the same transcode type.
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h(CacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.h(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> i(ScaleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.i(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> j() {
        return (GlideRequestBuilder<TranscodeType>) super.j();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> y0(RequestListener<TranscodeType> listener) {
        return (GlideRequestBuilder<TranscodeType>) super.y0(listener);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        // Both load overloads are overridden, so a String argument selects the String version and
        // still returns this type.
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> Q() {
        return (GlideRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> R() {
        return (GlideRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> S() {
        return (GlideRequestBuilder<TranscodeType>) super.S();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> T() {
        return (GlideRequestBuilder<TranscodeType>) super.T();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestBuilder<TranscodeType> c0(Setting<Y> setting, Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.c0(setting, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> d0(ImageKey key) {
        return (GlideRequestBuilder<TranscodeType>) super.d0(key);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float multiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> f0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.f0(flag);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> h0(ImageTransform<Bitmap> transform) {
        return (GlideRequestBuilder<TranscodeType>) super.h0(transform);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> transition(TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        // Only the return type changes. The transition options must accept the transcode type or a
        // supertype of it.
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> k0(boolean flag) {
        return (GlideRequestBuilder<TranscodeType>) super.k0(flag);
    }
}
