package app.shape;

import android.graphics.PointF;

import app.anim.content.Content;
import content.StarContent;

import com.airbnb.lottie.LottieDrawable;

import composition.ContentLayer;

import animatable.AnimatableFloat;
import animatable.AnimatableValue;

import layer.ShapeLayerContext;

/**
 * Describes either a polygon or a star
 */
public class StarShape implements ContentModel {

    /**
     * Maps the numeric type code to a shape kind: 1 is STAR, 2 is POLYGON.
     */
    public enum ShapeType {
        STAR(1),
        POLYGON(2);

        private final int value;

        ShapeType(int value) {
            this.value = value;
        }

        /**
         * Linear scan over both constants. Any other code, such as 0 or 3, returns null rather
         * than throwing, so callers must handle a null type.
         */
        public static ShapeType forValue(int v) {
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
    private final AnimatableFloat innerRadius;
    private final AnimatableFloat innerRoundness;
    private final AnimatableFloat outerRoundness;
    private final AnimatableFloat outerRadius;
    private final AnimatableFloat rotation;
    private final AnimatableFloat points;
    private final AnimatableValue<PointF, PointF> position;
    private final boolean reversed;
    private final boolean hidden;

    /**
     * Parameter order differs from field order: innerRadius comes before position, and outerRadius
     * before innerRoundness and outerRoundness. Callers must pass arguments in exactly this order,
     * since several adjacent parameters share the AnimatableFloat type.
     */
    public StarShape(String name, ShapeType type, AnimatableFloat innerRadius, AnimatableValue<PointF, PointF> position,
                     AnimatableFloat outerRadius, AnimatableFloat innerRoundness, AnimatableFloat outerRoundness, AnimatableFloat rotation,
                     AnimatableFloat points, boolean reversed, boolean hidden) {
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

    @Override
    public Content toContent(LottieDrawable drawable, ContentLayer layer, ShapeLayerContext shapeLayer) {
        // The layer argument is not passed on. The star content gets only the drawable, the shape
        // layer context and this model.
        return new StarContent(drawable, shapeLayer, this);
    }

    public AnimatableFloat getInnerRoundness() {
        return innerRoundness;
    }

    public AnimatableFloat getRotation() {
        return rotation;
    }

    public String getName() {
        return name;
    }

    public AnimatableFloat getOuterRoundness() {
        return outerRoundness;
    }

    public AnimatableFloat getPoints() {
        return points;
    }

    public AnimatableFloat getInnerRadius() {
        return innerRadius;
    }

    public AnimatableValue<PointF, PointF> getPosition() {
        return position;
    }

    public AnimatableFloat getOuterRadius() {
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
