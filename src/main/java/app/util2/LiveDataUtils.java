package app.util2;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

/**
 * The one-shot read that the screens make of a repository's LiveData.
 */
public final class LiveDataUtils {

    private LiveDataUtils() {
    }

    /**
     * Observes data until its first value arrives, then removes the observer and hands the value
     * on, so later database changes do not deliver it again.
     */
    public static <T> void observeOnce(LiveData<T> data, LifecycleOwner owner, Observer<T> observer) {
        data.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T value) {
                data.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }
}
