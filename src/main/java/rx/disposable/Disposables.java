/*
 * Static helpers that return either the shared empty disposable or one built around a Runnable.
 */
package rx.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class Disposables {

    /**
     * Returns the shared empty {@link Disposable} instance.
     */
    public static Disposable empty() {
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Constructs a {@link Disposable} instance with the given runnable action.
     */
    public static Disposable create(Runnable run) {
        // A null Runnable is rejected here, before any disposable is built.
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }
}
