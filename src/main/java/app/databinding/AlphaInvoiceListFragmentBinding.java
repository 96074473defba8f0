/*
 * Binding for the invoice list screen: the invoice and due summary at the top and the invoice
 * list; a note stands in for the list while the list model holds no invoices.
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

import app.binding.adapters.BindingAdapters;
import app.invoice2.ItemListModel;
import app.util2.CollectionUtils;
import com.dalveno.generic.dto.alphaOrder.AlphaInvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class AlphaInvoiceListFragmentBinding extends ItemsBinding {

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
    @Nullable
    private ItemListModel mList;

    /** 0x1: list, 0x2: invoices, 0x4: full rebind. */
    private long mDirtyFlags = -1L;

    public AlphaInvoiceListFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AlphaInvoiceListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (SevenTextBinding) bindings[1]
                , (RecyclerView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setList(@Nullable ItemListModel list) {
        this.mList = list;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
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
        ItemListModel list = mList;
        LiveData<List<AlphaInvoiceListDto>> invoices = null;
        List<AlphaInvoiceListDto> invoicesValue = null;
        boolean empty = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (list != null) {
                invoices = list.getInvoices();
            }
            updateLiveDataRegistration(0, invoices);
            if (invoices != null) {
                invoicesValue = invoices.getValue();
            }
            empty = !CollectionUtils.isNotEmpty(invoicesValue);
            BindingAdapters.setVisibleIfTrue(this.emptyText, empty);
            BindingAdapters.setVisibleIfTrue(this.recyclerView, !empty);
        }
        executeBindingsOn(header);
    }
}
