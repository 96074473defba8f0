package app.network;

/**
 * Pairs a payload with the requestType of its presenter.
 */
public class Result {
    private Object data;

    private Integer type;

    public Result(Object data, Integer type) {
        this.data = data;
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public Integer getType() {
        return type;
    }
}
