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

/** A page that is just its picture. */
public class DefaultSliderView extends BaseSliderView {

    public DefaultSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView image = new ImageView(getContext());
        bindImage(image);
        return image;
    }
}
