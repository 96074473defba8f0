package content;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.layer.BaseLayer;

import app.shape.RoundedCornersShape;

/** Lottie's rounded corners modifier, built from the project's rounded corners model. */
public class RoundedCornersContent extends com.airbnb.lottie.animation.content.RoundedCornersContent {
    public RoundedCornersContent(LottieDrawable drawable, BaseLayer layer, RoundedCornersShape shape) {
        super(drawable, layer, new RoundedCorners(shape.getName(), shape.getAmount()));
    }
}
