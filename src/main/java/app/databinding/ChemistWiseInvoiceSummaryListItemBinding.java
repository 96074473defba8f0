/*
 * Binds one row of a chemist-wise invoice summary: chemist name, chemist code, invoice count and
 * amount. setSummary stores the DTO, sets bit 0x1 and requests a rebind. executeBindings reads the
 * DTO and its nested chemist, then passes the values with resource labels through BindingAdapters
 * and TextViewBindingAdapter. Nothing is observed, so changes inside the DTO appear only after another
 * setSummary or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.seliconPlus.bizPharma.R;

public class ChemistWiseInvoiceSummaryListItemBinding extends ChemistWiseInvoiceSummaryItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * A null id map means no extra ids; all five slots come from the layout's bound views.
     */
    private static final android.util.SparseIntArray viewIdMap = null;

    // views
    private final android.widget.LinearLayout mboundView0;

    public ChemistWiseInvoiceSummaryListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    private ChemistWiseInvoiceSummaryListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[3]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.codeText.setTag(null);
        this.invoiceCountText.setTag(null);
        this.nameText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 lies inside mask 0x3, so the first pass binds all four texts even before any
            // summary is set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setItem(com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto Summary) {
        this.summary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 219 before the rebind request.
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String summaryChemistCode = null;
        double summaryAmount = 0.0;
        java.lang.String summaryChemistName = null;
        android.widget.TextView codeTextAndroidStringCommonCodeTv = this.codeText;
        com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto.Chemist summaryChemist = null;
        android.widget.TextView invoiceCountTextAndroidStringCommonInvoiceCountColon = this.invoiceCountText;
        int summaryCount = 0;
        android.widget.TextView amountTextAndroidStringCommonTakaTvWithoutSpace = this.amountText;
        com.dalveno.generic.dto.microservice.ChemistWiseInvoiceSummaryDto summary = this.summary;

        // Mask 0x3 is hit either by a new summary or by invalidateAll.
        if ((dirtyFlags & 0x3) != 0) {


            // With a null summary, the count stays 0, the amount stays 0.0 and the chemist stays
            // null.
            if (summary != null) {
                // read summary.count
                summaryCount = summary.getCount();
                // read summary.chemist
                summaryChemist = summary.getChemist();
                // read summary.amount
                summaryAmount = summary.getAmount();
            }


            // The chemist may be null even when the summary is not, and then name and code are
            // bound as null. For example, count 3, amount 1500.0 and no chemist bind an invoice
            // count of 3 and an amount of 1500.0, with null code and name.
            if (summaryChemist != null) {
                // read summary.chemist.name
                summaryChemistName = summaryChemist.getName();
                // read summary.chemist.code
                summaryChemistCode = summaryChemist.getCode();
            }
        }
        if ((dirtyFlags & 0x3) != 0) {
            // Each label string is resolved on every pass from the target view's own resources.
            BindingAdapters.setLabelWithText(this.codeText, codeTextAndroidStringCommonCodeTv.getResources().getString(R.string.common_code_tv), summaryChemistCode);
            BindingAdapters.setPrefixedText(this.invoiceCountText, invoiceCountTextAndroidStringCommonInvoiceCountColon.getResources().getString(R.string.common_invoice_count_colon), summaryCount);
            TextViewBindingAdapter.setText(this.nameText, summaryChemistName);
            // setNumberWithLabel takes the number before its label, the reverse of the two
            // adapters above.
            BindingAdapters.setNumberWithLabel(this.amountText, summaryAmount, amountTextAndroidStringCommonTakaTvWithoutSpace.getResources().getString(R.string.common_taka_tv_without_space));
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): summary
        flag 1 (0x2L): null
    flag mapping end*/
}
