/*
 * Carries a name and an animatable float amount for a Lottie shape layer and creates a
 * RoundedCornersContent from them when the layer builds its content.
 */
package app.shape;

import com.airbnb.lottie.animation.content.Content;
import content.RoundedCornersContent;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.model.animatable.AnimatableValue;

import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Models rounded corners
 */
public class RoundedCornersShape implements ContentModel {

    private final String name;
    private final AnimatableValue<Float, Float> amount;

    public RoundedCornersShape(String name, AnimatableValue<Float, Float> amount) {
        this.name = name;
        this.amount = amount;
    }

    /**
     * The composition parameter is unused; the content gets this model to read the amount from.
     */
    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition layer, BaseLayer shapeLayer) {
        return new RoundedCornersContent(drawable, shapeLayer, this);
    }

    public AnimatableValue<Float, Float> getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }
}
