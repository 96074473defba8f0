/*
 * Stand-in for the daimajia AndroidImageSlider (com.daimajia.slider:library). Maven Central has
 * its 1.1.5, but its POM builds it on the old support library 22.1.1 and Picasso 2.5.2, which
 * this AndroidX app with Picasso 2.71828 does not carry. Written from the product screens' calls
 * only.
 */
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/** One page of a slider: a picture loaded with Picasso from its address. */
public abstract class BaseSliderView {

    /** How the picture fills its page. */
    public enum ScaleType {
        /** Scaled to cover the page, centred, the overflow cut off. */
        FitCenterCrop
    }

    private final Context context;
    private Picasso picasso;
    private String url;
    private ScaleType scaleType;

    protected BaseSliderView(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    public void setPicasso(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The address of the picture. */
    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /** The page's view. */
    public abstract View getView();

    /** Loads the picture into the view as the scale type says. */
    protected void bindImage(ImageView target) {
        RequestCreator request = picasso.load(url);
        if (scaleType == ScaleType.FitCenterCrop) {
            request.fit().centerCrop();
        }
        request.into(target);
    }
}
