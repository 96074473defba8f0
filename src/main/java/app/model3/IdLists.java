/*
 * Carries two lists of Long ids, one for chemists and one for products; both are null until set
 * and are stored by reference.
 */
package app.model3;

import java.util.List;

public class IdLists {

    private List<Long> chemistIds;
    private List<Long> productIds;

    public List<Long> getChemistIds() {
        return chemistIds;
    }

    public List<Long> getProductIds() {
        return productIds;
    }

    public void setChemistIds(List<Long> chemistIds) {
        this.chemistIds = chemistIds;
    }

    public void setProductIds(List<Long> productIds) {
        this.productIds = productIds;
    }
}
