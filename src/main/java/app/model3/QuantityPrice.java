/*
 * Pairs a boxed Integer count with a Double price; both are null until set, so unboxing them
 * without a check throws.
 */
package app.model3;

public class QuantityPrice {

    private Integer count;
    private Double price;

    public Double getPrice() {
        return price;
    }

    public Integer getCount() {
        return count;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
