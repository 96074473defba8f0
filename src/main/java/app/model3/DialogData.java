/*
 * The arguments of the brand and multi-select pick-list dialogs, kept in their Bundle under
 * "FRAGMENT_DATA_HOLDER": the items offered, the items already selected, whether only one may be
 * picked and whether items can be picked at all.
 */
package app.model3;

import java.io.Serializable;
import java.util.List;

public class DialogData implements Serializable {

    private List<CompetitorItem> items;
    private List<CompetitorItem> selectedItems;
    private boolean singleSelect;
    private boolean selectable;

    public List<CompetitorItem> getItems() {
        return items;
    }

    public List<CompetitorItem> getSelectedItems() {
        return selectedItems;
    }

    public boolean isSingleSelect() {
        return singleSelect;
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void setItems(List<CompetitorItem> items) {
        this.items = items;
    }

    public void setSelectedItems(List<CompetitorItem> selectedItems) {
        this.selectedItems = selectedItems;
    }

    public void setSingleSelect(boolean singleSelect) {
        this.singleSelect = singleSelect;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
