/*
 * Holds an optional minimum and maximum amount in a ViewModel so they survive configuration
 * changes; each stays null until its setter is called.
 */
package app.pelrera;

import androidx.lifecycle.ViewModel;

public class AmountRangeViewModel extends ViewModel {

    private Double minAmount;
    private Double maxAmount;

    public Double getMinAmount() {
        return minAmount;
    }

    public Double getMaxAmount() {
        return maxAmount;
    }

    public void setMinAmount(Double minAmount) {
        this.minAmount = minAmount;
    }

    public void setMaxAmount(Double maxAmount) {
        this.maxAmount = maxAmount;
    }

}
