/*
 * Picks the animation for a newly loaded Drawable from where the image came from. Memory-cache
 * hits appear at once with no transition. Every other source shares one cross-fade transition,
 * built on first use from the duration and flag held by the factory. Builder supplies a default
 * duration of 300 milliseconds.
 */
package app.image.transition;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;

/**
 * A {@link TransitionFactory} that cross fades newly loaded {@link Drawable}s. Resources served
 * from the memory cache get no transition.
 *
 * <p>The cross fade transition is created lazily and shared between calls.</p>
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    private final int duration;
    private final boolean crossFadeEnabled;
    /**
     * Null until the first non-memory-cache build, then reused for every later call.
     */
    private DrawableCrossFadeTransition drawableTransition;

    protected DrawableCrossFadeFactory(int duration, boolean crossFadeEnabled) {
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    private Transition<Drawable> getDrawableTransition() {
        if (null == drawableTransition) {
            drawableTransition = new DrawableCrossFadeTransition(duration, crossFadeEnabled);
        }
        return drawableTransition;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // isFirstResource does not affect the choice; only the data source does.
        return dataSource == DataSource.MEMORY_CACHE ? NoTransition.getNoTransition()
                : getDrawableTransition();
    }

    /**
     * A class for constructing new {@link DrawableCrossFadeFactory}s.
     */
    public static class Builder {
        private final int duration;
        private boolean crossFadeEnabled;

        public Builder() {
            // 300 is the default duration in milliseconds that later reaches
            // TransitionDrawable.startTransition.
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
        }

        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(duration, crossFadeEnabled);
        }
    }
}
