/*
 * Binds a report screen from two sources. The view model's invoice list and totals, and the
 * filter's start and end dates, are pushed into an included summary binding and into
 * reportLayout's visibility. Setters and observed changes mark bits in mDirtyFlags: 0x1 list, 0x2
 * total, 0x4 filter object, 0x8 view model, 0x10 filter view model, 0x20 and 0x40 filter fields,
 * and 0x80 full invalidation. executeBindings snapshots and clears those bits and re-registers
 * observers on the current LiveData and filter objects. It recomputes only the values whose mask
 * matches, then runs the include's pending bindings in the same pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import app.binding.adapters.BindingAdapters;
import com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto;
import com.dalveno.generic.dto.dms.InvoiceAndDueTotal;
import app.invoicedue2.InvoiceDueFilterViewModel;
import app.invoicedue2.InvoiceDueReportViewModel;
import app.model2.Availability;

import java.util.Calendar;
import java.util.List;

public class InvoiceAndDueSummaryBinding extends InvoiceAndDueBindingBase {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The included layout sits under slot 1, the container layout, and its binding lands at
        // index 3. So mapBindings returns the include's binding object in that slot rather than a
        // view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
                new String[]{"invoice_and_due_summary_layout"},
                new int[]{3},
                new int[]{com.dalveno.seliconPlus.bizPharma.R.layout.invoice_and_due_summary_layout});
        // The two views that have ids but no bound expressions are mapped to slots 4 and 5 and
        // handed to the base class constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_go_back, 4);
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.ll_report, 5);
    }
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout containerLayout;
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    private final InvoiceAndDueSummaryLayoutBinding summaryInclude;
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout reportLayout;

    public InvoiceAndDueSummaryBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private InvoiceAndDueSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 is the number of observed slots. It matches registration ids 0 and 1 for the
        // LiveData and 2 for the filter object used in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.summaryInclude = (InvoiceAndDueSummaryLayoutBinding) bindings[3];
        // Registering the include as contained ties it to this binding, so a rebind requested by
        // the include is routed through this one.
        setContainedBinding(this.summaryInclude);
        this.reportLayout = (android.widget.LinearLayout) bindings[2];
        this.reportLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The include keeps its own dirty flags, so it is invalidated separately. Bit 0x80 alone
        // only makes this binding resend every value to it.
        summaryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because the include's bindings are
        // executed from this binding's executeBindings.
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSharedViewModel(@androidx.annotation.Nullable InvoiceDueFilterViewModel DateRange) {
        this.dateRange = DateRange;
        synchronized(this) {
            // Bit 0x10 is in masks 0xf4, 0xb4 and 0xd4, so a new filter view model re-reads the
            // filter and both dates.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@androidx.annotation.Nullable InvoiceDueReportViewModel SummaryViewModel) {
        this.summaryViewModel = SummaryViewModel;
        synchronized(this) {
            // Bit 0x8 is in masks 0x89 and 0x8a, so a new report view model refreshes the list,
            // the totals and reportLayout's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to the registration calls in executeBindings. Each
        // handler marks a bit and returns true to ask for a rebind, and any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeSummaryViewModelSummaryList((androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto>>) object, fieldId);
            case 1 :
                return onChangeSummaryViewModelSummaryTotal((androidx.lifecycle.LiveData<com.dalveno.generic.dto.dms.InvoiceAndDueTotal>) object, fieldId);
            case 2 :
                return onChangeDateRangeFilter((Availability) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSummaryViewModelSummaryList(androidx.lifecycle.LiveData<java.util.List<com.dalveno.generic.dto.dms.InvoiceAndDueByUserDto>> SummaryViewModelSummaryList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummaryViewModelSummaryTotal(androidx.lifecycle.LiveData<com.dalveno.generic.dto.dms.InvoiceAndDueTotal> SummaryViewModelSummaryTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 marks 0x4, which rereads both dates. 193 marks 0x20, which among the date masks
     * only 0xb4 contains, so only the start date is refreshed. 55 marks 0x40, contained only in
     * 0xd4, so only the end date is refreshed.
     */
    private boolean onChangeDateRangeFilter(Availability DateRangeFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double summaryViewModelSummaryTotalNetPayable = 0.0;
        List<InvoiceAndDueByUserDto> summaryViewModelSummaryListValue = null;
        double summaryViewModelSummaryTotalDue = 0.0;
        LiveData<List<InvoiceAndDueByUserDto>> summaryViewModelSummaryList = null;
        Calendar dateRangeFilterEndDate = null;
        InvoiceDueReportViewModel summaryViewModel = this.summaryViewModel;
        InvoiceDueFilterViewModel dateRange = this.dateRange;
        boolean summaryListEmpty = false;
        double summaryViewModelSummaryTotalPaid = 0.0;
        LiveData<InvoiceAndDueTotal> summaryViewModelSummaryTotal = null;
        Calendar dateRangeFilterStartDate = null;
        InvoiceAndDueTotal summaryViewModelSummaryTotalValue = null;
        Availability dateRangeFilter = null;

        // Mask 0x8b is the union of the list mask 0x89 and the total mask 0x8a, so this block is
        // skipped when only filter bits are set.
        if ((dirtyFlags & 0x8bL) != 0) {
            if ((dirtyFlags & 0x89L) != 0) {
                if (summaryViewModel != null) {
                    summaryViewModelSummaryList = summaryViewModel.getInvoices();
                }
                // Registering under id 0 on each pass moves the observer to the LiveData of the
                // current view model. Later emissions return through onFieldChange slot 0 as bit
                // 0x1.
                updateLiveDataRegistration(0, summaryViewModelSummaryList);

                if (summaryViewModelSummaryList != null) {
                    summaryViewModelSummaryListValue = summaryViewModelSummaryList.getValue();
                }

                // the empty layout is shown when there is no entry
                summaryListEmpty = (summaryViewModelSummaryListValue != null ? summaryViewModelSummaryListValue.size() : 0) == 0;
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (summaryViewModel != null) {
                    summaryViewModelSummaryTotal = summaryViewModel.getTotal();
                }
                updateLiveDataRegistration(1, summaryViewModelSummaryTotal);

                if (summaryViewModelSummaryTotal != null) {
                    summaryViewModelSummaryTotalValue = summaryViewModelSummaryTotal.getValue();
                }

                // With no total value the three amounts stay 0.0, and those zeros are what the
                // include receives.
                if (summaryViewModelSummaryTotalValue != null) {
                    summaryViewModelSummaryTotalDue = summaryViewModelSummaryTotalValue.getDue();
                    summaryViewModelSummaryTotalNetPayable = summaryViewModelSummaryTotalValue.getNetPayable();
                    summaryViewModelSummaryTotalPaid = summaryViewModelSummaryTotalValue.getPaid();
                }
            }
        }
        // Example: only fieldId 193 fired, so dirtyFlags is 0x20. 0x20 & 0xf4 is non-zero, so the
        // filter is re-read. 0x20 & 0xd4 is zero, so the end date is not read. 0x20 & 0xb4 is
        // non-zero, so only setStartDate runs below.
        if ((dirtyFlags & 0xf4L) != 0) {
            if (dateRange != null) {
                dateRangeFilter = dateRange.getFilter();
            }
            // The filter is an observable object registered under slot 2, which routes its
            // property changes to onChangeDateRangeFilter.
            updateRegistration(2, dateRangeFilter);
            if ((dirtyFlags & 0xd4L) != 0 && dateRangeFilter != null) {
                dateRangeFilterEndDate = dateRangeFilter.getEndDate();
            }
            if ((dirtyFlags & 0xb4L) != 0 && dateRangeFilter != null) {
                dateRangeFilterStartDate = dateRangeFilter.getStartDate();
            }
        }

        if ((dirtyFlags & 0x8aL) != 0) {
            this.summaryInclude.setNetPayable(summaryViewModelSummaryTotalNetPayable);
            this.summaryInclude.setDue(summaryViewModelSummaryTotalDue);
            this.summaryInclude.setPaid(summaryViewModelSummaryTotalPaid);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            this.summaryInclude.setStartDate(dateRangeFilterStartDate);
        }
        if ((dirtyFlags & 0xd4L) != 0) {
            this.summaryInclude.setEndDate(dateRangeFilterEndDate);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingAdapters.setVisibleIfTrue(this.reportLayout, summaryListEmpty);
        }
        // Runs the include's pending bindings now, so the values just set on it are applied in
        // this same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(summaryInclude);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
