package content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.shape.EllipseShape;

/** Lottie's ellipse path content, built from the project's ellipse model. */
public class EllipseContent extends com.airbnb.lottie.animation.content.EllipseContent {
    public EllipseContent(LottieDrawable drawable, BaseLayer layer, EllipseShape shape) {
        super(drawable, layer, new CircleShape(shape.getName(), shape.getPosition(), shape.getSize(),
                shape.isReversed(), shape.isHidden()));
    }
}
