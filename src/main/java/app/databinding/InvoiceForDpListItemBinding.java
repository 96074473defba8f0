/*
 * Binds an invoice row from an InvoiceListDto plus two free strings. setTitle, setSubtitle and
 * setInvoice store their value and raise bits 0x1, 0x2 and 0x4, and 0x8 is the full-refresh bit set
 * by invalidateAll(). executeBindings() reads and clears the bits and derives display values from
 * the invoice: chemist, depot, formatted creation date, formatted net payable and a delivered flag.
 * It writes each group of views only when its mask matches: 0xc for invoice views, 0x9 for the
 * created-by text and 0xa for the subtitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import enums.InvoiceStatus;
import app.util2.CollectionUtils;
import app.util2.DateUtils;
import app.util2.DialogUtils;
import app.binding.adapters.BindingAdapters;

import com.dalveno.generic.dto.dms.InvoiceListDto;
import com.dalveno.seliconPlus.bizPharma.R;

import java.util.Calendar;

public class InvoiceForDpListItemBinding extends InvoiceItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is registered by id; all eight come by position from the array, indices 0 to 7.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView chemistText;
    @NonNull
    private final android.widget.TextView createdByText;
    @NonNull
    private final android.widget.TextView createdAtText;
    @NonNull
    private final android.widget.TextView depotText;
    @NonNull
    private final android.widget.TextView subtitleText;
    @NonNull
    private final android.widget.TextView amountText;

    public InvoiceForDpListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,  mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InvoiceForDpListItemBinding(DataBindingComponent bindingComponent, View root, Object[] object) {
        // Index 0, the root LinearLayout, and index 7, a TextView, go to the superclass; indices 1
        // to 6 are kept here as private text views.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) object[0]
            , (android.widget.TextView) object[7]
            );
        this.layout.setTag(null);
        this.chemistText = (android.widget.TextView) object[1];
        this.chemistText.setTag(null);
        this.createdByText = (android.widget.TextView) object[2];
        this.createdByText.setTag(null);
        this.createdAtText = (android.widget.TextView) object[3];
        this.createdAtText.setTag(null);
        this.depotText = (android.widget.TextView) object[4];
        this.depotText.setTag(null);
        this.subtitleText = (android.widget.TextView) object[5];
        this.subtitleText.setTag(null);
        this.amountText = (android.widget.TextView) object[6];
        this.amountText.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x8, which lies in all three masks in
        // executeBindings(), so the first pass fills every view.
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 overlaps 0xc, 0x9 and 0xa, so a full refresh recomputes every view.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Raises 0x2, matched only by the 0xa mask, so only subtitleText is rewritten.
     */
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(113);
        super.requestRebind();
    }
    /**
     * Raises 0x1, matched only by 0x9, so only the created-by text is rewritten with the new
     * title.
     */
    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(214);
        super.requestRebind();
    }
    /**
     * Raises 0x4. Since 0x4 & 0xc is nonzero, every invoice-derived view is recomputed, while 0x4
     * & 0x9 and 0x4 & 0xa are 0, leaving the title and subtitle views untouched.
     */
    @Override
    public void setInvoice(@Nullable InvoiceListDto Invoice) {
        this.invoice = Invoice;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        InvoiceListDto invoice = this.invoice;
        // delivered, chemistName and depotName start at false and null, so a missing invoice,
        // chemist or depot still yields a defined value. amountValue and createdAtValue are
        // assigned on both branches instead.
        boolean delivered = false;
        String chemistName = null;
        String depotName = null;
        String amountValue;
        String createdAtValue;

        if ((dirtyFlags & 0xcL) != 0) {
            InvoiceListDto.ChemistDto chemist;
            String createdAt;
            String status;
            Double netPayable;
            InvoiceListDto.DepotDto depot;
            // With a null invoice, every part is null and the steps below still run, so the views
            // are written with null or derived values rather than skipped.
            if (invoice != null) {
                chemist = invoice.getChemist();
                createdAt = invoice.getCreatedAt();
                status = invoice.getStatus();
                netPayable = invoice.getNetPayable();
                depot = invoice.getDepot();
            } else {
                chemist = null;
                createdAt = null;
                status = null;
                netPayable = null;
                depot = null;
            }
            if (chemist != null) {
                chemistName = chemist.getName();
            }
            // The server date text is parsed to a Calendar, then formatted for display, and the
            // result fills the created_at_tv format string.
            Calendar createdAtCalendar = DateUtils.toCalendarFromServerText(createdAt);
            // The row counts as delivered only when the status equals the name of
            // InvoiceStatus.DELIVERED, as compared by CollectionUtils.isEqual; this flag drives
            // dateView's visibility.
            delivered = CollectionUtils.isEqual(status, InvoiceStatus.DELIVERED.getName());
            double netPayableValue = ViewDataBinding.safeUnbox(netPayable);
            if (depot != null) {
                depotName = depot.getName();
            }
            String createdAtForUi = DateUtils.toStringForUi(createdAtCalendar);
            // The amount text is built by DialogUtils.formatAmount from a context, the
            // common_taka_tv string and the net payable as a double.
            amountValue = DialogUtils.formatAmount(getRoot().getContext(), this.amountText.getResources().getString(R.string.common_taka_tv), netPayableValue);
            createdAtValue = this.createdAtText.getResources().getString(R.string.created_at_tv, createdAtForUi);
        } else {
            createdAtValue = null;
            amountValue = null;
        }

        if ((dirtyFlags & 0xcL) != 0) {
            BindingAdapters.setLocalizedText(this.chemistText, chemistName);
            BindingAdapters.setLocalizedText(this.createdAtText, createdAtValue);
            BindingAdapters.setLabelWithText(this.depotText, this.depotText.getResources().getString(R.string.common_depot_tv), depotName);
            // amountText takes the formatted string directly through setText, unlike its
            // neighbours, which go through BindingAdapters.
            this.amountText.setText(amountValue);
            BindingAdapters.setVisibleIfTrue(this.dateView, delivered);
        }
        // The title is shown after the created_by_tv label and is never taken from the invoice.
        if ((dirtyFlags & 0x9L) != 0) {
            BindingAdapters.setLabelWithText(this.createdByText, this.createdByText.getResources().getString(R.string.created_by_tv), title);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.subtitleText.setText(subtitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
