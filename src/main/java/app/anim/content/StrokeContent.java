package app.anim.content;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;

import androidx.annotation.Nullable;

import app.mapping.Transformer;
import app.shape.ShapeStroke;
import app.property.Property;
import app.anim.keyframe.Binder;
import app.anim.keyframe.ColorValueBinder;
import app.anim.keyframe.ValueCallbackBinder;
import app.layer.ShapeLayerContext;
import com.airbnb.lottie.LottieDrawable;

/**
 * Stroke content whose paint color comes from an animated color binder, with an optional color
 * filter that only a value callback can supply.
 */
public class StrokeContent extends BaseStrokeContent {
  private final String name;
  private final boolean hidden;
  private final Binder<Integer, Integer> colorAnimation;
  @Nullable
  private Binder<ColorFilter, ColorFilter> colorFilterAnimation;
  private final ShapeLayerContext layer;

  public StrokeContent(LottieDrawable lottieDrawable, ShapeLayerContext layer,
      ShapeStroke stroke) {
    super(lottieDrawable, layer, stroke.getLineCap().toPaintCap(),
        stroke.getLineJoin().toPaintJoin(), stroke.getMiterLimit(), stroke.getOpacity(),
        stroke.getWidth(), stroke.getDashPattern(), stroke.getDashOffset());
    this.layer = layer;
    name = stroke.getName();
    hidden = stroke.isHidden();
    colorAnimation = stroke.getColor().createAnimation();
    // This content listens for color changes, and the binder is handed to the layer along with its
    // other animations.
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  @Override public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    if (hidden) {
      return;
    }
    // Color and filter must be on the paint before super.draw, which is where the paint is used.
    paint.setColor(((ColorValueBinder)colorAnimation).getIntValue());

    // With no filter callback the paint keeps whatever filter it already holds; it is not cleared
    // here.
    if (colorFilterAnimation != null) {
      paint.setColorFilter(colorFilterAnimation.getValue());
    }

    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override public String getName() {
    return name;
  }

  @Override public <T> void addValueCallback(T property,
      @Nullable Transformer<T> callback) {
    // The base class sees every property first; color and color filter are then handled here.
    super.addValueCallback(property, callback);

      if (property == Property.COLOR) {
      colorAnimation.setValueCallback((Transformer<Integer>) callback);
    } else if (property == Property.COLOR_FILTER) {
      // Any previous filter binder is removed from the layer before it is replaced or dropped.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      // A null callback drops the filter binder, so draw leaves the paint's filter alone.
      if (callback == null) {
        colorFilterAnimation = null;
      } else {
        colorFilterAnimation = new ValueCallbackBinder<>((Transformer<ColorFilter>) callback);
        colorFilterAnimation.addUpdateListener(this);
        layer.addAnimation(colorAnimation);
      }
    }
  }
}
