/*
 * Stand-in for androidx.databinding.ObservableField from databinding-runtime, which Maven Central
 * does not serve.
 */
package androidx.databinding;

/**
 * Holds one value and tells its callbacks (property id 0) when set() stores a different object.
 */
public class ObservableField<T> extends BaseObservable {

    private T value;

    public ObservableField() {
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
