package app.util;

/**
 * @param <T> 泛型类.
 */
public interface Supplier<T> {

    /**
     * Returns a value of type T each time it is called.
     */
    T get();
}
