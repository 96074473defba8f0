/*
 * Groups many disposables so they can be disposed together. Once the container is disposed, it
 * disposes anything added afterwards at once. The volatile disposed flag is read outside the lock
 * as a fast path and read again inside synchronized blocks. The backing set is created on the
 * first add and detached under the lock when the container is disposed, and the members are
 * disposed after the lock is released.
 */
package rx.disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.internal.util.OpenHashSet;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Null until the first successful add, and null again after dispose; always read and written
     * while holding this object's lock.
     */
    OpenHashSet<Disposable> resources;

    volatile boolean disposed;

    /**
     * Removes and disposes the given disposable if it is part of this
     * container.
     *
     * @param disposable the disposable to dispose and remove, not null
     * @return true if the operation was successful, false if the disposable was not in the
     *         container
     */
    @Override
    public boolean remove(Disposable disposable) {
        // Disposal happens outside the lock that delete takes.
        if (delete(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    /**
     * Add a disposable to this container or dispose it if the container
     * has been disposed.
     *
     * @param d the disposable to add, not null
     * @return true if the operation was successful,
     *         false if the container has been disposed already
     */
    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        // The unlocked read lets calls on an already disposed container skip locking. The read
        // inside the lock catches a dispose that happened in between.
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = resources;
                    if (set == null) {
                        set = new OpenHashSet<>();
                        resources = set;
                    }
                    set.add(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed, so the disposable added late does
        // not stay live.
        d.dispose();
        return false;
    }

    /**
     * Removes a disposable from this container without disposing it.
     * <p>
     * If the container has already been disposed, {@code delete()} returns
     * false immediately.
     *
     * @param disposable
     *            the disposable to remove, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean delete(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            // A set that was never created, or that does not hold the item, counts as not found,
            // and the item is not disposed.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        return true;
    }

    void disposeResources(OpenHashSet<Disposable> resources) {
        if (resources == null) {
            return;
        }
        List<Throwable> exceptions = null;
        // Every member is disposed even if an earlier one throws. The instanceof check also skips
        // null entries.
        for (Object o : resources.keys()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    // Exceptions that Exceptions.throwIfFatal lets through are collected until the
                    // loop ends.
                    Exceptions.throwIfFatal(ex);
                    if (exceptions == null) {
                        exceptions = new ArrayList<>();
                    }
                    exceptions.add(ex);
                }
            }
        }
        if (exceptions != null) {
            // One failure is rethrown through ExceptionHelper.wrapOrThrow. Several are bundled, so with
            // three members where two throw, one CompositeException holding both is raised.
            if (exceptions.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(exceptions.get(0));
            }
            throw new CompositeException(exceptions);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // Set while holding the lock, so add and delete cannot change the set once it has been
            // taken.
            disposed = true;
            set = resources;
            resources = null;
        }

        // Members are disposed outside the lock, so their dispose code does not run while this
        // container's monitor is held.
        disposeResources(set);
    }

    public boolean isDisposed() {
        return disposed;
    }
}
