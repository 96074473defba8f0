/*
 * Loads an image URL into an ImageView with Glide while a ProgressBar is shown. A progress
 * listener is registered with ProgressAppGlideModule under the same URL string, and the bar is
 * filled as bytes arrive. The listener is unregistered when the load succeeds or fails, and then
 * the bar is hidden and the image shown.
 */
package com.dalveno.generic;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.Target;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.load.engine.GlideException;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public class ProgressImageLoader {

    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Either view may be null for the progress and visibility helpers, but load needs imageView
     * for the Glide context.
     */
    public ProgressImageLoader(ImageView imageView, ProgressBar progressBar) {
        this.imageView = imageView;
        this.progressBar = progressBar;
    }

    private void showProgress() {
        if(progressBar != null) progressBar.setVisibility(View.VISIBLE);
    }

    private void showImage() {
        if(progressBar != null && imageView != null) {
            progressBar.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
        }
    }

    public void load(String url, RequestOptions options){
        // Does nothing at all when url or options is null.
        if(url != null && options != null) {
            showProgress();

            ProgressAppGlideModule.registerListener(url, new ProgressAppGlideModule.ProgressListener() {
                @Override
                public void onProgress(long bytesRead, long expectedLength) {
                    // Multiplies before dividing so integer division keeps precision: 450 of 1000
                    // bytes gives 45000 / 1000 = 45.
                    if(progressBar != null) progressBar.setProgress((int)(100*bytesRead/expectedLength));
                }

                @Override
                public float getScale() {
                    // A scale of 1 means one update per whole-percent change.
                    return 1f;
                }
            });

            Glide.with(imageView.getContext())
                    .load(url)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(options.skipMemoryCache(true))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            ProgressAppGlideModule.unregisterListener(url);
                            showImage();
                            // Returning false lets Glide go on to apply the error or the resource
                            // to the target itself.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            ProgressAppGlideModule.unregisterListener(url);
                            showImage();
                            return false;
                        }
                    })
                    .into(imageView);
        }

    }

}
