package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import app.weekend.WeekendRequestListViewModel;
import com.dalveno.generic.dto.WeekendRequestDTO;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * The weekend request list: the requests, the no-data notice while there are none, and the add
 * button for users allowed to request. Bits: 0x1 listItem.requests, 0x2 listItem, 0x4 full
 * refresh.
 */
public class WeekendRequestListFragmentBinding extends FabListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, new String[] {"no_data_layout"}, new int[] {4},
                new int[] {R.layout.no_data_layout});
        sViewsWithIds = null;
    }

    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LayoutBinding noDataLayout;

    private long dirtyFlags = -1L;

    public WeekendRequestListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private WeekendRequestListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FloatingActionButton) bindings[3]
                , (RecyclerView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.recyclerView.setTag(null);
        this.addButton.setTag(null);
        this.noDataLayout = (LayoutBinding) bindings[4];
        setContainedBinding(this.noDataLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        noDataLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (noDataLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        noDataLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListItemRequests((LiveData<List<WeekendRequestDTO>>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setListItem(WeekendRequestListViewModel listItem) {
        this.listItem = listItem;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listItem);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LiveData<List<WeekendRequestDTO>> listItemRequests = null;
        List<WeekendRequestDTO> listItemRequestsValue = null;
        boolean noRequests = false;
        boolean listItemRequestAllowed = false;
        WeekendRequestListViewModel listItem = this.listItem;

        if ((dirtyFlags & 0x7L) != 0) {
            if (listItem != null) {
                // read listItem.requests
                listItemRequests = listItem.getRequests();
            }
            updateLiveDataRegistration(0, listItemRequests);
            if (listItemRequests != null) {
                // read listItem.requests.getValue()
                listItemRequestsValue = listItemRequests.getValue();
            }
            // read CollectionUtils.isEmptyList(listItem.requests.getValue())
            noRequests = CollectionUtils.isEmptyList(listItemRequestsValue);
            if ((dirtyFlags & 0x6L) != 0) {
                if (listItem != null) {
                    // read listItem.requestAllowed
                    listItemRequestAllowed = listItem.isRequestAllowed();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.noDataLayout.setFlag(noRequests);
        }
        // a new request can be made only by users allowed to
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.addButton, listItemRequestAllowed);
        }
        executeBindingsOn(noDataLayout);
    }

    private boolean onChangeListItemRequests(LiveData<List<WeekendRequestDTO>> listItemRequests, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
