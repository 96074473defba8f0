package app.glide;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import engine.CacheStrategy;

import imageload.ImageKey;
import imageload.ImageTransform;
import imageload.Setting;

import resize.ScaleStrategy;

// Request options whose chained calls keep returning this type.
public final class GlideRequestOptions extends RequestOptions {
    @Override
    public GlideRequestOptions priority(Priority priority) {
        // Each override only narrows the return type so that chained calls keep this type. The
        // cast holds because the superclass returns either this object or a clone of it.
        return (GlideRequestOptions) super.priority(priority);
    }

    @Override
    public <Y> GlideRequestOptions c0(Setting<Y> setting, Y value) {
        return (GlideRequestOptions) super.c0(setting, value);
    }

    @Override
    public GlideRequestOptions d0(ImageKey key) {
        return (GlideRequestOptions) super.d0(key);
    }

    @Override
    public GlideRequestOptions sizeMultiplier(float multiplier) {
        return (GlideRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public GlideRequestOptions f0(boolean flag) {
        return (GlideRequestOptions) super.f0(flag);
    }

    @Override
    public GlideRequestOptions h0(ImageTransform<Bitmap> transform) {
        return (GlideRequestOptions) super.h0(transform);
    }

    @Override
    public GlideRequestOptions k0(boolean flag) {
        return (GlideRequestOptions) super.k0(flag);
    }

    /**
     * Copies settings from the given options onto this one. The result keeps this type even when
     * the argument is a plain RequestOptions.
     */
    @Override
    public GlideRequestOptions apply(BaseRequestOptions<?> options) {
        return (GlideRequestOptions) super.apply(options);
    }

    @Override
    public GlideRequestOptions c() {
        return (GlideRequestOptions) super.c();
    }

    @Override
    public GlideRequestOptions e() {
        return (GlideRequestOptions) super.e();
    }

    @Override
    public GlideRequestOptions clone() {
        // Object.clone keeps the runtime class, so the copy is still a GlideRequestOptions and the
        // cast holds.
        return (GlideRequestOptions) super.clone();
    }

    @Override
    public GlideRequestOptions decode(Class<?> resourceClass) {
        return (GlideRequestOptions) super.decode(resourceClass);
    }

    @Override
    public GlideRequestOptions h(CacheStrategy strategy) {
        return (GlideRequestOptions) super.h(strategy);
    }

    @Override
    public GlideRequestOptions i(ScaleStrategy strategy) {
        return (GlideRequestOptions) super.i(strategy);
    }

    @Override
    public GlideRequestOptions Q() {
        return (GlideRequestOptions) super.Q();
    }

    @Override
    public GlideRequestOptions R() {
        return (GlideRequestOptions) super.R();
    }

    @Override
    public GlideRequestOptions S() {
        return (GlideRequestOptions) super.S();
    }

    @Override
    public GlideRequestOptions T() {
        return (GlideRequestOptions) super.T();
    }

    @Override
    public GlideRequestOptions override(int width, int height) {
        // Width and height are the target size in pixels that decoding and scaling aim at.
        return (GlideRequestOptions) super.override(width, height);
    }
}
