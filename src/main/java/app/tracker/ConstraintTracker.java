/*
 * Holds one shared value of type T and pushes its changes to registered listeners. Subclasses
 * supply getInitialState, startTracking and stopTracking; the base class calls startTracking when
 * the first listener joins and stopTracking when the last one leaves, so tracking runs only while
 * someone listens. One lock guards both the listener set and currentState. setState drops values
 * equal to the current one and delivers real changes on the task executor, not on the caller's
 * thread.
 */
package app.tracker;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.Logger;

/**
 * Tracks a piece of state and notifies registered listeners when it changes.
 */
public abstract class ConstraintTracker<T> {
    private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");
    protected final Context appContext;
    /**
     * LinkedHashSet keeps listeners in registration order and ignores a second add of the same
     * listener.
     */
    private final Set<ConstraintListener<T>> listeners = new LinkedHashSet();
    private final Object lock = new Object();
    T currentState;
    protected final TaskExecutor taskExecutor;

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    public void addListener(ConstraintListener<T> constraintListener) {
        synchronized (this.lock) {
            // add returns false for a listener already registered, so a duplicate call neither
            // restarts tracking nor gets a second callback.
            if (this.listeners.add(constraintListener)) {
                // The first listener starts tracking
                if (this.listeners.size() == 1) {
                    this.currentState = getInitialState();
                    Logger.get().debug(TAG, String.format("%s: initial state = %s", new Object[]{getClass().getSimpleName(), this.currentState}));
                    startTracking();
                }
                // Every new listener gets the current value at once, on the calling thread and
                // while the lock is held.
                constraintListener.onConstraintChanged(this.currentState);
            }
        }
    }

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void removeListener(final ConstraintListener<T> constraintListener) {
        synchronized (this.lock) {
            // The last listener leaving stops tracking
            if (this.listeners.remove(constraintListener) && this.listeners.isEmpty()) {
                stopTracking();
            }
        }
    }

    public void setState(T t) {
        synchronized (this.lock) {
            T t2 = this.currentState;
            // Counts as a change only when the reference differs and the values are not equal; a
            // null old value against a non-null new one is a change, as is the reverse.
            if (t2 != t && (t2 == null || !t2.equals(t))) {
                this.currentState = t;
                // Notify a snapshot of the listeners on the executor
                final List<ConstraintListener<T>> arrayList = new ArrayList<>(this.listeners);
                this.taskExecutor.getMainThreadExecutor().execute(new Runnable() {
                    public void run() {
                        for (ConstraintListener<T> listener : arrayList) {
                            listener.onConstraintChanged(ConstraintTracker.this.currentState);
                        }
                    }
                });
            }
        }
    }
}
