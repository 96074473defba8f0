/*
 * Binds the invoice list screen: the included summary counts, which the screen writes, the
 * invoice list and a notice while there are no invoices. The InvoiceListViewModel given to
 * setViewModel is observed for its invoices.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import app.invoice.InvoiceListViewModel;
import app.util2.CollectionUtils;

import java.util.List;

public class InvoiceListFragmentBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"summary_count_layout"}, new int[]{1}, new int[]{R.layout.summary_count_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    private final LinearLayout mboundView0;
    private final TextView emptyText;
    public final RecyclerView recyclerView;
    public final SevenTextBinding summaryLayout;
    private InvoiceListViewModel viewModel;
    /** 0x1 invoices, 0x2 viewModel, 0x4 full refresh */
    private long mDirtyFlags = -1L;

    public InvoiceListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private InvoiceListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        this.recyclerView = (RecyclerView) bindings[3];
        this.summaryLayout = (SevenTextBinding) bindings[1];
        setContainedBinding(this.summaryLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        summaryLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    public void setViewModel(InvoiceListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        InvoiceListViewModel viewModel = this.viewModel;
        LiveData<List<InvoiceListDto>> invoices = null;
        List<InvoiceListDto> invoicesValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                invoices = viewModel.getInvoiceList();
            }
            updateLiveDataRegistration(0, invoices);
            if (invoices != null) {
                invoicesValue = invoices.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.emptyText, CollectionUtils.isEmpty(invoicesValue));
        }
        executeBindingsOn(summaryLayout);
    }
}
