/*
 * Keeps a list of selected ShipmentRecord items with two parallel lists, segments and ids, that
 * share its indices. Items are matched by parentId. Each change mutates the current lists in place
 * and posts the list again to observers.
 */
package app.doctor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.distribution.GalvaNixModel;
import app.distribution.ShipmentRecord;

import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectionViewModel extends AndroidViewModel {
    private final MutableLiveData<List<ShipmentRecord>> items = new MutableLiveData<>();
    private List<Integer> ids;
    private List<GalvaNixModel> segments;

    public ItemSelectionViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the first non-null entry whose parentId equals the item's parentId. For example,
     * parentId 12 stored at index 1 returns 1; a missing match or a null argument returns -1.
     */
    private int indexOfItem(List<ShipmentRecord> items, ShipmentRecord item) {
        if (items == null || item == null) return -1;
        for (int i = 0; i < items.size(); ++i) {
            ShipmentRecord entry = items.get(i);
            if (entry != null && CollectionUtils.areEqual(item.getParentId(), entry.getParentId()))
                return i;
        }
        return -1;
    }

    public List<Integer> getIds() {return ids;}

    public List<GalvaNixModel> getSegments() {return segments;}

    public LiveData<List<ShipmentRecord>> getItems() {return items;}

    public void addOrUpdateItem(ShipmentRecord item, GalvaNixModel segment, Integer id) {
        List<ShipmentRecord> list = getItems().getValue();
        // The first insertion creates all three lists together, which keeps their indices aligned.
        if (list == null) {
            list = new ArrayList<>();
            segments = new ArrayList<>();
            ids = new ArrayList<>();
        }
        int row = indexOfItem(list, item);
        if (row == -1) {
            list.add(item);
            segments.add(segment);
            ids.add(id);
        } else {
            // A matching row keeps its stored item and only clears its active flag, which undoes a
            // removal flag set by removeItem; its segment and id are replaced.
            list.get(row).setActive(null);
            segments.set(row, segment);
            ids.set(row, id);
        }
        postItems(list);
    }

    public void removeItem(int index) {
        List<ShipmentRecord> list = getItems().getValue();
        if (list != null) {
            ShipmentRecord territory = list.get(index);
            // Items that have a version are only flagged, the others are dropped
            if (territory != null && territory.getVersion() != null)
                territory.setActive(Boolean.TRUE);
            else {
                list.remove(index);
                segments.remove(index);
                ids.remove(index);
            }
        }
        postItems(list);
    }

    public void setIds(List<Integer> ids) {this.ids = ids;}

    public void setSegments(List<GalvaNixModel> segments) {this.segments = segments;}

    public void postItems(List<ShipmentRecord> items) {this.items.postValue(items);}
}
