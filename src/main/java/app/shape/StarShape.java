/*
 * Models an animatable star or polygon for a Lottie shape layer, with ShapeType saying which.
 * Radii, roundness, rotation, point count and position are stored as animatable values next to
 * reversed and hidden flags, and toContent builds a StarContent that reads them through the
 * getters. ShapeType.forValue maps an integer code to a type.
 */
package app.shape;

import android.graphics.PointF;

import com.airbnb.lottie.animation.content.Content;
import content.StarContent;

import com.airbnb.lottie.LottieDrawable;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ContentModel;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableValue;

import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * Describes either a polygon or a star
 */
public class StarShape implements ContentModel {

    /**
     * Each constant carries the integer code that forValue looks up: 1 is STAR and 2 is POLYGON.
     */
    public enum ShapeType {
        STAR(1),
        POLYGON(2);

        private final int value;

        ShapeType(int value) {
            this.value = value;
        }

        /**
         * Scans the constants in order and returns the first whose code equals v, so forValue(2)
         * gives POLYGON; any other code, such as 0 or 3, gives null, which callers must handle.
         */
        public static ShapeType forValue(int v) {
            // values() returns a fresh copy of the constant array on every call.
            ShapeType[] values = values();
            for (ShapeType type : values) {
                if (type.value == v) {
                    return type;
                }
            }
            return null;
        }
    }

    private final String name;
    private final ShapeType type;
    private final AnimatableFloatValue innerRadius;
    private final AnimatableFloatValue innerRoundness;
    private final AnimatableFloatValue outerRoundness;
    private final AnimatableFloatValue outerRadius;
    private final AnimatableFloatValue rotation;
    /**
     * The point count is an AnimatableFloatValue, so it can animate like the other numbers.
     */
    private final AnimatableFloatValue points;
    private final AnimatableValue<PointF, PointF> position;
    private final boolean reversed;
    private final boolean hidden;

    /**
     * Parameter order differs from field order: innerRadius comes before position, and outerRadius
     * before innerRoundness and outerRoundness. Callers must pass arguments in exactly this order,
     * since several adjacent parameters share the AnimatableFloatValue type.
     */
    public StarShape(String name, ShapeType type, AnimatableFloatValue innerRadius, AnimatableValue<PointF, PointF> position,
                     AnimatableFloatValue outerRadius, AnimatableFloatValue innerRoundness, AnimatableFloatValue outerRoundness, AnimatableFloatValue rotation,
                     AnimatableFloatValue points, boolean reversed, boolean hidden) {
        this.name = name;
        this.type = type;
        this.innerRadius = innerRadius;
        this.position = position;
        this.outerRadius = outerRadius;
        this.innerRoundness = innerRoundness;
        this.outerRoundness = outerRoundness;
        this.rotation = rotation;
        this.points = points;
        this.reversed = reversed;
        this.hidden = hidden;
    }

    /**
     * The composition argument is not forwarded; StarContent gets the drawable, the shape layer
     * and this model.
     */
    @Override
    public Content toContent(LottieDrawable drawable, LottieComposition layer, BaseLayer shapeLayer) {
        return new StarContent(drawable, shapeLayer, this);
    }

    public AnimatableFloatValue getInnerRoundness() {
        return innerRoundness;
    }

    public AnimatableFloatValue getRotation() {
        return rotation;
    }

    public String getName() {
        return name;
    }

    public AnimatableFloatValue getOuterRoundness() {
        return outerRoundness;
    }

    public AnimatableFloatValue getPoints() {
        return points;
    }

    public AnimatableFloatValue getInnerRadius() {
        return innerRadius;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloatValue getOuterRadius() {
        return outerRadius;
    }

    public ShapeType getType() {
        return type;
    }

    public boolean isReversed() {
        return reversed;
    }

    public boolean isHidden() {
        return hidden;
    }
}
