package content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.shape.RectangleShape;

/** Lottie's rectangle path content, built from the project's rectangle model. */
public class RectangleContent extends com.airbnb.lottie.animation.content.RectangleContent {
    public RectangleContent(LottieDrawable drawable, BaseLayer layer, RectangleShape shape) {
        super(drawable, layer, new com.airbnb.lottie.model.content.RectangleShape(shape.getName(),
                shape.getPosition(), shape.getSize(), shape.getCornerRadius(), shape.isHidden()));
    }
}
