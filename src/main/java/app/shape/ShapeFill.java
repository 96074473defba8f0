/*
 * Holds the settings of a Lottie fill: mode as a GradientType, path fill type, animatable color
 * and opacity, start and end points, name and hidden flag. All values are fixed at construction
 * and read through getters. toContent creates a FillContent and, unlike the other shape models
 * here, also passes the composition along with the drawable, the shape layer and this model.
 */
package app.shape;

import android.graphics.Path;

import com.airbnb.lottie.animation.content.Content;
import content.FillContent;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;

import com.airbnb.lottie.model.layer.BaseLayer;

public class ShapeFill implements ContentModel {
    private final GradientType mode;
    /**
     * An android.graphics.Path fill type, which decides which regions of the path count as inside,
     * for example WINDING or EVEN_ODD.
     */
    private final Path.FillType fillType;
    private final AnimatablePointValue end;
    private final AnimatablePointValue start;
    /**
     * Color and opacity are separate animatable integers, so each can change on its own keyframes.
     */
    private final AnimatableIntegerValue color;
    private final AnimatableIntegerValue opacity;
    private final String name;
    private final boolean hidden;

    /**
     *
     * @param name The name of the fill effect
     * @param mode The mode of fill
     * @param fillType The type of fill
     * @param start Start point
     * @param end End point
     */
    public ShapeFill(
        String name,
        GradientType mode,
        Path.FillType fillType,
        AnimatableIntegerValue color,
        AnimatableIntegerValue opacity,
        AnimatablePointValue start,
        AnimatablePointValue end,
        AnimatableFloatValue endX,
        AnimatableFloatValue endY,
        boolean hidden
    ) {
        this.mode = mode;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
        this.start = start;
        this.end = end;
        this.name = name;
        this.hidden = hidden;
    }

    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition layer, BaseLayer shapeLayer) {
        return new FillContent(drawable, layer, shapeLayer,this);
    }

    public AnimatablePointValue getEnd() {
        return end;
    }

    public Path.FillType getFillType() {
        return fillType;
    }

    public AnimatableIntegerValue getColor() {
        return color;
    }

    public GradientType getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public AnimatableIntegerValue getOpacity() {
        return opacity;
    }

    public AnimatablePointValue getStart() {
        return start;
    }

    public boolean isHidden() {
        return hidden;
    }

}
