/*
 * Callback that receives the full product quantity map after every quantity edit.
 */
package app.viewmodel;

import java.util.Map;

import app.model3.OfferRecord;

public interface ProductQuantityListener {
    void onQuantitiesChanged(Map<Long, OfferRecord> quantities);
}
