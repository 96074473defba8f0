package content;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.shape.ShapeFill;

/**
 * Lottie's solid fill content, built from the project's fill model: its color keyframes, opacity,
 * fill type and name. The fill is drawn, so it is passed as enabled.
 */
public class FillContent extends com.airbnb.lottie.animation.content.FillContent {
    public FillContent(LottieDrawable drawable, LottieComposition composition, BaseLayer layer, ShapeFill fill) {
        super(drawable, layer, new com.airbnb.lottie.model.content.ShapeFill(fill.getName(), true,
                fill.getFillType(), new AnimatableColorValue(fill.getColor().getKeyframes()),
                fill.getOpacity(), fill.isHidden()));
    }
}
