/*
 * Serializable carrier for two independent lists of sales center flags, named primary and
 * secondary; both start null and are kept by reference, so changes made through a getter's list
 * show up in this object.
 */
package app.model3;

import app.distribution.TorbeViaFlag;

import java.io.Serializable;
import java.util.List;

/**
 * A pair of item lists
 */
public class PairLists implements Serializable {

    private List<TorbeViaFlag> primaryItems;
    private List<TorbeViaFlag> secondaryItems;

    public List<TorbeViaFlag> getPrimaryItems() {
        return primaryItems;
    }

    public List<TorbeViaFlag> getSecondaryItems() {
        return secondaryItems;
    }

    public void setPrimaryItems(List<TorbeViaFlag> primaryItems) {
        this.primaryItems = primaryItems;
    }

    public void setSecondaryItems(List<TorbeViaFlag> secondaryItems) {
        this.secondaryItems = secondaryItems;
    }
}
