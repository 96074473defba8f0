package model;

import app.model3.CompetitorItem;

import java.io.Serializable;
import java.util.List;

/**
 * The arguments of the single select dialog, kept in its Bundle under "FRAGMENT_DATA_HOLDER": the
 * items offered, the items already selected and whether more than one may be picked.
 */
public class SelectionDataHolder implements Serializable {
    private List<CompetitorItem> items;
    private List<CompetitorItem> selectedItems;
    private boolean allowMultiple;

    public List<CompetitorItem> getItems() {
        return items;
    }

    public void setItems(List<CompetitorItem> items) {
        this.items = items;
    }

    public List<CompetitorItem> getSelectedItems() {
        return selectedItems;
    }

    public void setSelectedItems(List<CompetitorItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public boolean isAllowMultiple() {
        return allowMultiple;
    }

    public void setAllowMultiple(boolean allowMultiple) {
        this.allowMultiple = allowMultiple;
    }
}
