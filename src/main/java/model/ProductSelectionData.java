package model;

import java.io.Serializable;
import java.util.Map;

import app.model3.OfferRecord;

/**
 * The arguments of the product selection dialog, kept in its Bundle under "FRAGMENT_DATA_HOLDER":
 * the products already picked, by product id, and the id the dialog was opened for.
 */
public class ProductSelectionData implements Serializable {
    private Map<Long, OfferRecord> selectedProducts;
    private String selectedId;

    public Map<Long, OfferRecord> getSelectedProducts() {
        return selectedProducts;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedProducts(Map<Long, OfferRecord> selectedProducts) {
        this.selectedProducts = selectedProducts;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
