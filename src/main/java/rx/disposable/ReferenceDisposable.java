/*
 * Holds one resource in an AtomicReference, where null means the resource has been disposed, so
 * the value given to the constructor must be non-null. getAndSet lets exactly one dispose call get
 * the resource, so onDispose runs at most once even when several threads race.
 */
package rx.disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    /**
     * Constructor that takes an initial non-null resource.
     *
     * @param value the initial non-null value
     */
    ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    public final boolean isDisposed() {
        return get() == null;
    }

    protected abstract void onDispose(T value);

    @Override
    public final void dispose() {
        // Only swap out the value when it has not been disposed yet.
        if (get() != null) {
            // Two threads can both see a non-null value, but only the one whose getAndSet returns
            // non-null calls onDispose.
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }
}
