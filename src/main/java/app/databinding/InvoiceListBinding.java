/*
 * Binds a list screen that holds an included summary-count header and a RecyclerView. It reads the
 * market list LiveData from a MarketCreationViewModel and writes the list's size to the header's
 * count. setViewModel and LiveData changes set bits in dirtyFlags and request a rebind.
 * executeBindings then consumes the bits, re-registers the LiveData and rebinds the header.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.distribution.ShipmentRecord;
import app.market.MarketCreationViewModel;

import com.dalveno.seliconPlus.bizPharma.R;

import java.util.List;

public class InvoiceListBinding extends ListWithIncludeBinding {
    /**
     * Three slots: the root container in slot 0, the included list_summary_count_layout in slot 1,
     * and the RecyclerView, found by id, in slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(3);

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        INCLUDES.setIncludes(0, new String[]{"list_summary_count_layout"}, new int[]{1}, new int[]{R.layout.list_summary_count_layout});
        VIEW_IDS.put(R.id.recycler_view, 2);
    }

    // views
    private final LinearLayout container;

    /**
     * Bit 0x1 is the observed list (field 0), 0x2 the included header (field 1), 0x4 setViewModel,
     * and 0x8 a full rebind from invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * Constructor
     *
     * @param bindingComponent component
     * @param view             layout view
     */
    public InvoiceListBinding(DataBindingComponent bindingComponent, View view) {
        this(
                bindingComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindingComponent,
                        view,
                        3,
                        INCLUDES,
                        VIEW_IDS
                )
        );
    }

    /**
     * Constructor
     *
     * @param bindingComponent component
     * @param view             layout view
     * @param objects          bindings
     */
    private InvoiceListBinding(
            DataBindingComponent bindingComponent,
            View view,
            Object[] objects
    ) {
        // 2 is the number of observed local fields, ids 0 and 1 in onFieldChange. Slot 1 becomes
        // headerLayout and slot 2 the RecyclerView.
        super(
                bindingComponent,
                view,
                2,
                (SummaryCountLayoutBinding2) objects[1],
                (RecyclerView) objects[2]
        );
        // Registers the header as a contained binding; this must follow super, because
        // headerLayout is assigned there.
        setContainedBinding(headerLayout);
        container = (LinearLayout) objects[0];
        container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeIncludedSummary(SummaryCountLayoutBinding2 includedSummary, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInvoiceList(LiveData<List<ShipmentRecord>> invoiceList, int i) {
        if (i == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeInvoiceList((LiveData<List<ShipmentRecord>>) object, i);
            case 1:
                return onChangeIncludedSummary((SummaryCountLayoutBinding2) object, i);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.headerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(MarketCreationViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MarketCreationViewModel viewModel = this.viewModel;
        List<ShipmentRecord> invoiceListValue = null;
        int invoiceListValueSize = 0;
        // 0xd covers the list LiveData, the view model and a full rebind. A header change (0x2)
        // alone skips this block and leads only to the header rebind below.
        if ((dirtyFlags & 0xdL) != 0) {
            // read invoice list
            LiveData<List<ShipmentRecord>> invoiceList = null;
            if (viewModel != null) {
                invoiceList = viewModel.getMarkets();
            }
            // Field id 0 ties this LiveData to onChangeInvoiceList, so each new list sets 0x1 and
            // reruns this block.
            updateLiveDataRegistration(0, invoiceList);
            if (invoiceList != null) {
                // read value from invoice list
                invoiceListValue = invoiceList.getValue();
            }
            // A null view model, LiveData or list leaves the size at 0. For example, a list of 3
            // records sets the header count to 3.
            if (invoiceListValue != null) {
                // read invoice list size
                invoiceListValueSize = invoiceListValue.size();
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            headerLayout.setCount(invoiceListValueSize);
        }
        // The header's own pending bindings run after its count is set, even when this pass had no
        // list change.
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside mask 0xd, so the next pass recomputes the count.
            dirtyFlags = 0x8L;
        }
        headerLayout.invalidateAll();
        super.requestRebind();
    }
}
