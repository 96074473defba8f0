package app.anim.content;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.content.DrawingContent;
import com.airbnb.lottie.animation.content.ContentGroup;
import com.airbnb.lottie.animation.content.EllipseContent;
import com.airbnb.lottie.animation.content.MergePathsContent;
import com.airbnb.lottie.animation.content.PolystarContent;
import com.airbnb.lottie.animation.content.RectangleContent;
import com.airbnb.lottie.animation.content.RepeaterContent;
import com.airbnb.lottie.animation.content.ShapeContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Strokes the paths of the path contents before it in its group (shapes, ellipses, rectangles,
 * polystars, merged paths, groups and repeaters) with one paint: cap, join and
 * miter limit fixed at construction, width, opacity and dash pattern animated. The subclass sets
 * the paint's color before calling draw. Every animation is handed to the layer and reports here,
 * and a change redraws the drawable.
 */
public abstract class BaseStrokeContent implements DrawingContent, BaseKeyframeAnimation.AnimationListener {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final LottieDrawable lottieDrawable;
    private final BaseKeyframeAnimation<?, Float> widthAnimation;
    private final BaseKeyframeAnimation<?, Integer> opacityAnimation;
    private final List<BaseKeyframeAnimation<?, Float>> dashAnimations = new ArrayList<>();
    @Nullable
    private final BaseKeyframeAnimation<?, Float> dashOffsetAnimation;
    private final List<com.airbnb.lottie.animation.content.Content> pathContents = new ArrayList<>();
    private final Path path = new Path();

    BaseStrokeContent(LottieDrawable lottieDrawable, BaseLayer layer, Paint.Cap cap, Paint.Join join,
                      float miterLimit, AnimatableIntegerValue opacity, AnimatableFloatValue width,
                      List<AnimatableFloatValue> dashPattern, @Nullable AnimatableFloatValue dashOffset) {
        this.lottieDrawable = lottieDrawable;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(cap);
        paint.setStrokeJoin(join);
        paint.setStrokeMiter(miterLimit);
        opacityAnimation = opacity.createAnimation();
        widthAnimation = width.createAnimation();
        dashOffsetAnimation = dashOffset == null ? null : dashOffset.createAnimation();
        for (AnimatableFloatValue dash : dashPattern) {
            dashAnimations.add(dash.createAnimation());
        }
        List<BaseKeyframeAnimation<?, ?>> animations = new ArrayList<>(dashAnimations);
        animations.add(opacityAnimation);
        animations.add(widthAnimation);
        if (dashOffsetAnimation != null) animations.add(dashOffsetAnimation);
        for (BaseKeyframeAnimation<?, ?> animation : animations) {
            layer.addAnimation(animation);
            animation.addUpdateListener(this);
        }
    }

    @Override
    public void onValueChanged() {
        lottieDrawable.invalidateSelf();
    }

    /** The paths this stroke draws are those of the path contents before it. */
    @Override
    public void setContents(List<com.airbnb.lottie.animation.content.Content> contentsBefore,
                            List<com.airbnb.lottie.animation.content.Content> contentsAfter) {
        pathContents.clear();
        for (com.airbnb.lottie.animation.content.Content content : contentsBefore) {
            if (pathOf(content) != null) pathContents.add(content);
        }
    }

    /** The opacity is in percent and combines with the parent's alpha (0 to 255). */
    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float scale = Utils.getScale(parentMatrix);
        int alpha = (int) (parentAlpha / 255f * opacityAnimation.getValue() / 100f * 255);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        paint.setStrokeWidth(widthAnimation.getValue() * scale);
        if (paint.getStrokeWidth() <= 0) return;
        if (dashAnimations.isEmpty()) {
            paint.setPathEffect(null);
        } else {
            float[] intervals = new float[dashAnimations.size() % 2 == 0 ? dashAnimations.size() : dashAnimations.size() * 2];
            for (int i = 0; i < intervals.length; i++) {
                intervals[i] = Math.max(0.1f, dashAnimations.get(i % dashAnimations.size()).getValue() * scale);
            }
            float phase = dashOffsetAnimation == null ? 0f : dashOffsetAnimation.getValue() * scale;
            paint.setPathEffect(new DashPathEffect(intervals, phase));
        }
        canvas.drawPath(buildPath(parentMatrix), paint);
    }

    /** The bounds of the paths, grown by half the stroke width on every side. */
    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        buildPath(parentMatrix).computeBounds(outBounds, false);
        float halfWidth = widthAnimation.getValue() / 2f;
        outBounds.set(outBounds.left - halfWidth, outBounds.top - halfWidth,
                outBounds.right + halfWidth, outBounds.bottom + halfWidth);
    }

    /** Width and opacity can be set from the outside; a null callback returns them to their keyframes. */
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        if (property == LottieProperty.STROKE_WIDTH) {
            widthAnimation.setValueCallback((LottieValueCallback<Float>) callback);
        } else if (property == LottieProperty.OPACITY) {
            opacityAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
        }
    }

    private Path buildPath(Matrix matrix) {
        path.reset();
        for (com.airbnb.lottie.animation.content.Content pathContent : pathContents) {
            path.addPath(pathOf(pathContent), matrix);
        }
        return path;
    }

    /** The path of a content that gives one (lottie's path contents), or null for any other. */
    @Nullable
    private static Path pathOf(com.airbnb.lottie.animation.content.Content content) {
        if (content instanceof ShapeContent) return ((ShapeContent) content).getPath();
        if (content instanceof EllipseContent) return ((EllipseContent) content).getPath();
        if (content instanceof RectangleContent) return ((RectangleContent) content).getPath();
        if (content instanceof PolystarContent) return ((PolystarContent) content).getPath();
        if (content instanceof MergePathsContent) return ((MergePathsContent) content).getPath();
        if (content instanceof ContentGroup) return ((ContentGroup) content).getPath();
        if (content instanceof RepeaterContent) return ((RepeaterContent) content).getPath();
        return null;
    }
}
