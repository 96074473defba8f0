/*
 * Binds invoice_for_dp_list_fragment: the included summary counts, the invoice list and a notice
 * while there are no invoices. The InvoiceListLiveViewModel given to setViewModel is observed for
 * its invoices.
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
import app.util2.CollectionUtils;
import ui.invoice.InvoiceListLiveViewModel;

import java.util.List;

public class InvoiceForDpListFragmentBinding extends InvoiceForDpListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"summary_count_layout"}, new int[]{1}, new int[]{R.layout.summary_count_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    private final LinearLayout mboundView0;
    private final TextView emptyText;
    /** 0x1 invoices, 0x2 viewModel, 0x4 full refresh */
    private long mDirtyFlags = -1L;

    public InvoiceForDpListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private InvoiceForDpListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (SevenTextBinding) bindings[1], (RecyclerView) bindings[3]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText = (TextView) bindings[2];
        this.emptyText.setTag(null);
        setContainedBinding(this.layoutSummary);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        layoutSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutSummary.setLifecycleOwner(lifecycleOwner);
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

    @Override
    public void setViewModel(InvoiceListLiveViewModel viewModel) {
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
        InvoiceListLiveViewModel viewModel = this.viewModel;
        LiveData<List<InvoiceListDto>> invoices = null;
        List<InvoiceListDto> invoicesValue = null;
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                invoices = viewModel.getInvoices();
            }
            updateLiveDataRegistration(0, invoices);
            if (invoices != null) {
                invoicesValue = invoices.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.emptyText, CollectionUtils.isEmpty(invoicesValue));
        }
        executeBindingsOn(layoutSummary);
    }
}
