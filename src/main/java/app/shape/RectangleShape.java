/*
 * Describes an animatable rectangle for a Lottie shape layer: position, size and corner radius as
 * animatable values, plus a name and a hidden flag. toContent builds a RectangleContent that reads
 * them back through the getters; the model never changes after construction.
 */
package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.Content;
import content.RectangleContent;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import com.airbnb.lottie.model.layer.BaseLayer;

public class RectangleShape implements ContentModel {
    private final String name;
    private final AnimatableValue<PointF, PointF> position;
    private final AnimatableValue<PointF, PointF> size;
    private final AnimatableFloatValue cornerRadius;
    private final boolean hidden;

    public RectangleShape(
            String name,
            AnimatableValue<PointF, PointF> position,
            AnimatableValue<PointF, PointF> size,
            AnimatableFloatValue cornerRadius,
            boolean hidden) {
        this.name = name;
        this.position = position;
        this.size = size;
        this.cornerRadius = cornerRadius;
        this.hidden = hidden;
    }

    /**
     * Only the drawable, the shape layer and this model reach RectangleContent; the composition is
     * not used.
     */
    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition layer, BaseLayer shapeLayer) {
        return new RectangleContent(drawable, shapeLayer, this);
    }

    public AnimatableFloatValue getCornerRadius() {
        return cornerRadius;
    }

    public String getName() {
        return name;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableValue<PointF, PointF> getSize() {
        return size;
    }

    public boolean isHidden() {
        return hidden;
    }

    /**
     * Prints only position and size; name, corner radius and hidden are left out.
     */
    @Override
    public String toString() {
        return "RectangleShape{" + "position=" + position + ", size=" + size + '}';
    }
}
