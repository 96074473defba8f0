package content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.PolystarContent;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.shape.StarShape;

/** Lottie's star and polygon path content, built from the project's star model (same types). */
public class StarContent extends PolystarContent {
    public StarContent(LottieDrawable drawable, BaseLayer layer, StarShape shape) {
        super(drawable, layer, new PolystarShape(shape.getName(),
                shape.getType() == null ? null : PolystarShape.Type.valueOf(shape.getType().name()),
                shape.getPoints(), shape.getPosition(), shape.getRotation(),
                shape.getInnerRadius(), shape.getOuterRadius(),
                shape.getInnerRoundness(), shape.getOuterRoundness(),
                shape.isHidden(), shape.isReversed()));
    }
}
