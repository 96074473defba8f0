/*
 * Fills one invoice list row from three inputs: two label strings and an InvoiceListDto. Each
 * setter stores its value, sets its own dirty bit, notifies its property id and requests a rebind.
 * executeBindings later copies and clears the bits under the lock and rewrites only the views
 * whose inputs changed. Bit 0x1 is the second label, 0x2 the first label, 0x4 the invoice and 0x8
 * a full invalidation, which every view group's mask includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import app.binding.adapters.BindingAdapters;
import enums.InvoiceStatus;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.util2.FormatUtils;

import java.util.Calendar;

public class InvoiceListItemBinding2 extends InvoiceListBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final TextView mCreatedByView;
    private final TextView mCreatedAtView;
    private final TextView mDepotView;
    private final TextView mTakaView;
    private final TextView mNameView;
    private final TextView mCountView;
    // dirty flags
    private long mDirtyFlags = -1L;

    public InvoiceListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // All eight views are found through the layout's binding tags, so no id table is needed.
        // Slots 0 and 7 go to the superclass, and slots 1 to 6 are kept here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InvoiceListItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing each bound view's tag removes the marker mapBindings used to locate it.
        layout.setTag(null);
        this.mCreatedByView = (android.widget.TextView) bindings[1];
        this.mCreatedByView.setTag(null);
        this.mCreatedAtView = (android.widget.TextView) bindings[2];
        this.mCreatedAtView.setTag(null);
        this.mDepotView = (android.widget.TextView) bindings[3];
        this.mDepotView.setTag(null);
        this.mTakaView = (android.widget.TextView) bindings[4];
        this.mTakaView.setTag(null);
        this.mNameView = (android.widget.TextView) bindings[5];
        this.mNameView.setTag(null);
        this.mCountView = (android.widget.TextView) bindings[6];
        this.mCountView.setTag(null);
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough for a full rebind because each mask in executeBindings (0xc,
                // 0x9, 0xa) contains it.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setFirstLabel(String FirstLabel) {
        this.firstLabel = FirstLabel;
        synchronized(this) {
            // Only 0x2 is set, so the next pass rewrites just mNameView, whose mask 0xa covers 0x2
            // and the invalidation bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    @Override
    public void setSecondLabel(String SecondLabel) {
        this.secondLabel = SecondLabel;
        synchronized(this) {
            // 0x1 falls only in mask 0x9, so only mCreatedAtView is rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    @Override
    public void setInvoice(InvoiceListDto Invoice) {
        // Sets 0x4, which mask 0xc shares with the invalidation bit. All invoice-derived views are
        // recomputed together, even if only one invoice field changed.
        this.invoiceList = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing the flags inside the lock means a setter called during the pass
            // marks new work instead of being lost. The rest of the method reads the stored fields
            // without holding the lock.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondLabel = this.secondLabel;
        java.lang.String firstLabel = this.firstLabel;
        com.dalveno.generic.dto.dms.InvoiceListDto invoice = this.invoiceList;
        // value for isDelivered
        boolean isDelivered = false;
        // value for invoice.getChemist().getName()
        java.lang.String invoiceChemistName = null;
        // value for invoice.getDepot().getName()
        java.lang.String invoiceDepotName = null;
        // value for DialogUtils.formatAmount(getContext(), mCountView.getResources().getString(R.string.common_taka_tv), amount)
        java.lang.String amountFormat = null;
        // value for mDepotView.getResources().getString(R.string.created_at_tv, getCommonDateStrDdMmYyyy)
        java.lang.String mDepotViewResourcesGetStringCreatedAtTvGetCommonDateStrDdMmYyyy = null;

        // All invoice values are derived in this one block. A null invoice leaves every read null:
        // the chemist and depot names stay null, and the amount falls to 0.0 through safeUnbox.
        // For example, a null getNetPayable() still yields 0.0, which is then formatted with the
        // taka label rather than skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            com.dalveno.generic.dto.dms.InvoiceListDto.ChemistDto invoiceChemist = null;
            java.lang.String invoiceCreatedAt = null;
            java.lang.String invoiceStatus = null;
            java.lang.Double invoiceNetPayable = null;
            com.dalveno.generic.dto.dms.InvoiceListDto.DepotDto invoiceDepot = null;

                if (invoice != null) {
                    // read invoice.getChemist()
                    invoiceChemist = invoice.getChemist();
                    // read invoice.getCreatedAt()
                    invoiceCreatedAt = invoice.getCreatedAt();
                    // read invoice.getStatus()
                    invoiceStatus = invoice.getStatus();
                    // read invoice.getNetPayable()
                    invoiceNetPayable = invoice.getNetPayable();
                    // read invoice.getDepot()
                    invoiceDepot = invoice.getDepot();
                }

                // Each nested DTO is checked on its own, so a missing chemist leaves only the
                // chemist name null while the depot and amount are still read.
                if (invoiceChemist != null) {
                    // read invoice.getChemist().getName()
                    invoiceChemistName = invoiceChemist.getName();
                }
                // read DateUtils.parseDate(invoice.getCreatedAt())
                Calendar getGetTime = DateUtils.parseDate(invoiceCreatedAt);
                // read FormatUtils.isEqual(invoice.getStatus(), InvoiceStatus.DELIVERED.getName())
                isDelivered = FormatUtils.isEqual(invoiceStatus, InvoiceStatus.DELIVERED.getName());
                // read safeUnbox(invoice.getNetPayable())
                double amount = androidx.databinding.ViewDataBinding.safeUnbox(invoiceNetPayable);
                if (invoiceDepot != null) {
                    // read invoice.getDepot().getName()
                    invoiceDepotName = invoiceDepot.getName();
                }
                // read DateUtils.formatDate(getGetTime)
                java.lang.String getCommonDateStrDdMmYyyy = DateUtils.formatDate(getGetTime);

            // read DialogUtils.formatAmount(getContext(), mCountView.getResources().getString(R.string.common_taka_tv), amount)
            amountFormat = DialogUtils.formatAmount(getRoot().getContext(), mCountView.getResources().getString(R.string.common_taka_tv), amount);
            // read mDepotView.getResources().getString(R.string.created_at_tv, getCommonDateStrDdMmYyyy)
            mDepotViewResourcesGetStringCreatedAtTvGetCommonDateStrDdMmYyyy = mDepotView.getResources().getString(R.string.created_at_tv, getCommonDateStrDdMmYyyy);
        }
        // This uses the same mask as the computation block, so the views are written only when the
        // values above were just computed. On any other pass the null defaults would overwrite
        // them.
        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setLocalizedText(this.mCreatedByView, invoiceChemistName);
            // mDepotView gets the created_at_tv resource filled with the date from parseDate and
            // formatDate. mTakaView gets the depot name next to the common_depot_tv label.
            BindingAdapters.setLocalizedText(this.mDepotView, mDepotViewResourcesGetStringCreatedAtTvGetCommonDateStrDdMmYyyy);
            BindingAdapters.setLabelWithText(this.mTakaView, this.mTakaView.getResources().getString(R.string.common_depot_tv), invoiceDepotName);
            // The amount goes through plain setText rather than a binding adapter. It uses the
            // string that DialogUtils.formatAmount built with the root view's context.
            this.mCountView.setText(amountFormat);
            // The superclass TextView is shown only when the status string equals the name of
            // InvoiceStatus.DELIVERED, as compared by FormatUtils.isEqual.
            BindingAdapters.setVisibleIfTrue(this.textView, isDelivered);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The second label is shown next to the created_by_tv resource label. Mask 0x9 runs
            // this after setSecondLabel or a full invalidation.
            BindingAdapters.setLabelWithText(this.mCreatedAtView, this.mCreatedAtView.getResources().getString(R.string.created_by_tv), secondLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The first label is set as plain text with no label prefix.
            this.mNameView.setText(firstLabel);
        }
    }
}
