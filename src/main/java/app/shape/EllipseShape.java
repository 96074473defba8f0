/*
 * Holds the immutable description of an ellipse in a Lottie shape layer: name, animatable position
 * and size, and reversed and hidden flags. toContent turns it into an EllipseContent, passing this
 * model so the content can read the values through the getters.
 */
package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.Content;
import content.EllipseContent;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import com.airbnb.lottie.model.layer.BaseLayer;

public class EllipseShape implements ContentModel {
    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatablePointValue size;
    private final boolean reversed;
    private final boolean hidden;

    public EllipseShape(String name, AnimatableValue<PointF, PointF> position, AnimatablePointValue size, boolean reversed, boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    /**
     * The composition argument is not passed on; only the drawable, the shape layer and this model
     * go to EllipseContent.
     */
    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition layer, BaseLayer shapeLayer) {
        return new EllipseContent(drawable, shapeLayer, this);
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatablePointValue getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    public boolean isReversed() {
        return reversed;
    }
}
