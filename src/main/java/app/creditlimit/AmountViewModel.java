/*
 * Holds two nullable Double amounts in a ViewModel so they survive configuration changes; callers
 * read and write them through plain getters and setters.
 */
package app.creditlimit;

import androidx.lifecycle.ViewModel;

public class AmountViewModel extends ViewModel {

    private Double firstAmount;
    private Double secondAmount;

    public Double getFirstAmount() {
        return firstAmount;
    }

    public Double getSecondAmount() {
        return secondAmount;
    }

    public void setFirstAmount(Double firstAmount) {
        this.firstAmount = firstAmount;
    }

    public void setSecondAmount(Double secondAmount) {
        this.secondAmount = secondAmount;
    }

}
