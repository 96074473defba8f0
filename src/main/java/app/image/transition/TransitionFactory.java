/*
 * Chooses a Transition from the data source of a load and from whether it is the first resource.
 */
package app.image.transition;

import com.bumptech.glide.load.DataSource;

/**
 * Creates {@link Transition}s with specific behaviors.
 */
public interface TransitionFactory<R> {
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
