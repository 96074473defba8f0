/*
 * Draws one animated stroke of a Lottie shape layer. The constructor hands the stroke's cap, join,
 * miter limit, opacity, width and dash data to BaseStrokeContent and builds a color animation that
 * the layer drives and this object listens to. Unless the stroke is hidden, each draw copies the
 * current color and any color filter onto the inherited paint before the base class strokes the
 * paths. addValueCallback can override the color or swap the color filter at any time.
 */
package app.anim.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieDrawable;

public class StrokeContent extends BaseStrokeContent {
  private final String name;
  private final boolean hidden;
  private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  /**
   * Null until a COLOR_FILTER callback is added, and set back to null when that callback is
   * cleared, so draw has to check it.
   */
  @Nullable
  private BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;
  private final BaseLayer layer;

  public StrokeContent(LottieDrawable lottieDrawable, BaseLayer layer,
      ShapeStroke stroke) {
    super(lottieDrawable, layer, stroke.getCapType().toPaintCap(),
        stroke.getJoinType().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(),
        stroke.getWidth(), stroke.getLineDashPattern(), stroke.getDashOffset());
    this.layer = layer;
    name = stroke.getName();
    hidden = stroke.isHidden();
    colorAnimation = stroke.getColor().createAnimation();
    // Listening makes color changes reach this content's update handling, and adding it to the
    // layer lets the layer advance it with the frame.
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke draws nothing at all, not even through the base class.
    if (hidden) {
      return;
    }
    // The color is re-read on every draw, so a COLOR value callback shows on the next frame.
    paint.setColor(((ColorKeyframeAnimation)colorAnimation).getIntValue());

    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override public String getName() {
    return name;
  }

  @Override public <T> void addValueCallback(T property,
      @Nullable LottieValueCallback<T> callback) {
    super.addValueCallback(property, callback);

      if (property == LottieProperty.COLOR) {
      colorAnimation.setValueCallback((LottieValueCallback<Integer>) callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The old filter animation is detached from the layer first, so replacing or clearing a
      // filter never leaves an earlier one still being advanced.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorFilterAnimation);
      }
    }
  }
}
