/*
 * Binding for the order list screen: the order summary counts at the top and the order list; a
 * note stands in for the list while the view model holds no orders.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.alphaorder.AlphaOrderViewModel;
import app.binding.adapters.BindingAdapters;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.alphaOrder.AlphaOrderListDto;
import com.dalveno.seliconPlus.bizPharma.BR;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class AlphaOrderListFragmentBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"summary_count_layout"}, new int[] {1},
                new int[] {R.layout.summary_count_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView emptyText;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SummaryCountLayoutBinding summary;
    @Nullable
    private AlphaOrderViewModel mViewModel;

    /** 0x1: viewModel, 0x2: orders, 0x4: full rebind. */
    private long mDirtyFlags = -1L;

    public AlphaOrderListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlphaOrderListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.summary = (SummaryCountLayoutBinding) bindings[1];
        setContainedBinding(this.summary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        summary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AlphaOrderViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlphaOrderViewModel viewModel = mViewModel;
        LiveData<List<AlphaOrderListDto>> orders = null;
        List<AlphaOrderListDto> ordersValue = null;
        boolean empty = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                orders = viewModel.getListData();
            }
            updateLiveDataRegistration(0, orders);
            if (orders != null) {
                ordersValue = orders.getValue();
            }
            empty = !CollectionUtils.isNotEmpty(ordersValue);
            BindingAdapters.setVisibleIfTrue(this.emptyText, empty);
            BindingAdapters.setVisibleIfTrue(this.recyclerView, !empty);
        }
        executeBindingsOn(summary);
    }
}
