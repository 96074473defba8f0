/*
 * Pairs a payload with an Integer type that tells the listener which request produced it.
 */
package app.network;

public class Result<T> {
    private T data;

    private Integer type;

    public Result(T data, Integer type) {
        this.data = data;
        this.type = type;
    }

    public T getData() {
        return data;
    }

    public Integer getType() {
        return type;
    }
}
