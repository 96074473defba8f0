/*
 * Transition that does nothing, together with a factory that always returns it. Both are single
 * shared instances that are cast to whatever resource type the caller asks for.
 */
package app.image.transition;

import com.bumptech.glide.load.DataSource;

public class NoTransition<R> implements Transition<R> {
    @SuppressWarnings("rawtypes")
    static final NoTransition<?> NO_TRANSITION = new NoTransition();

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final TransitionFactory<?> noTransitionFactory = new NoTransitionFactory();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> getNoTransition() {
        return (Transition<R>) NO_TRANSITION;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getFactory() {
        return (TransitionFactory<R>) noTransitionFactory;
    }

    @Override
    public boolean transition(R current, ViewAdapter adapter) {
        // Leaves the adapter untouched and returns false. The cross fade returns true once it has
        // set the drawable.
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            return getNoTransition();
        }
    }
}
