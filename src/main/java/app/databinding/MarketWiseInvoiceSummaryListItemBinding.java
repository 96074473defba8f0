/*
 * Fills a market-wise invoice summary row from a title, a subtitle, two visibility flags and a
 * MarketWiseInvoiceSummaryDto. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings copies and clears the bits, reads the summary once if it changed, and
 * rewrites only the views whose mask matches. The bits are showDetails 0x1, title 0x2, subtitle
 * 0x4, showActions 0x8, summary 0x10 and full invalidation 0x20.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.binding.adapters.BindingAdapters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalveno.generic.dto.dms.MarketWiseInvoiceSummaryDto;

public class MarketWiseInvoiceSummaryListItemBinding extends MarketWiseInvoiceSummaryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the button in slot 7 is found by id; the other views are found by binding tags.
        // Slot 7's button receives no data and is not retagged below.
        sViewsWithIds.put(com.dalveno.seliconPlus.bizPharma.R.id.btnDetails, 7);
    }
    // views
    private final LinearLayout mRootLayout;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MarketWiseInvoiceSummaryListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MarketWiseInvoiceSummaryListItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots; for example, slot
        // 6 becomes secondButton and slot 1 becomes firstTextView. The views written in
        // executeBindings are named by these superclass fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.secondButton.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.fourthTextView.setTag(null);
        this.fifthTextView.setTag(null);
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
                // 0x20 is in every mask (0x21, 0x24, 0x30, 0x22, 0x28), so one invalidation
                // rewrites all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setTitle(String Title) {
        this.titleText = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(103);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(String Subtitle) {
        this.subtitleText = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Override
    public void setShowDetails(boolean ShowDetails) {
        this.showDetails = ShowDetails;
        synchronized(this) {
            // showDetails uses bit 0x1, and its only effect is the visibility of secondButton.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }
    @Override
    public void setShowActions(boolean ShowActions) {
        this.showActions = ShowActions;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    @Override
    public void setSummary(MarketWiseInvoiceSummaryDto Summary) {
        this.summary = Summary;
        synchronized(this) {
            // 0x10 alone triggers the summary read and, through mask 0x30, the rewrite of the
            // chemist-count, invoice-count and amount views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(219);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showDetails = this.showDetails;
        java.lang.String titleText = this.titleText;
        java.lang.String subtitleText = this.subtitleText;
        boolean showActions = this.showActions;
        com.dalveno.generic.dto.dms.MarketWiseInvoiceSummaryDto summary = this.summary;
        // value for summary.getCount()
        int summaryCount = 0;
        // value for summary.getAmount()
        double summaryAmount = 0.0;
        // value for summary.getChemistCount()
        java.lang.Integer summaryChemistCount = null;

        // A null summary leaves the defaults of 0 invoices, 0.0 amount and a null chemist count.
        // The 0x30 block below still pushes these into the views.
        if ((dirtyFlags & 0x30L) != 0 && summary != null) {
                // read summary.getCount()
                summaryCount = summary.getCount();
                // read summary.getAmount()
                summaryAmount = summary.getAmount();
                // read summary.getChemistCount()
                summaryChemistCount = summary.getChemistCount();
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // secondButton takes a visibility flag (0x1) and its text from the subtitle (0x4).
            // These are in separate blocks, so either can change alone.
            BindingAdapters.setVisibleIfTrue(this.secondButton, showDetails);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            BindingAdapters.setLocalizedText(this.secondButton, subtitleText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // For example, after setSummary with a count of 3, secondTextView shows the
            // common_invoice_count_colon prefix followed by 3 via setPrefixedText. fourthTextView
            // shows the amount with the taka label through setNumberWithLabel.
            BindingAdapters.setPrefixedText(this.firstTextView, this.firstTextView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_chemist_count_colon), summaryChemistCount);
            BindingAdapters.setPrefixedText(this.secondTextView, this.secondTextView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_invoice_count_colon), summaryCount);
            BindingAdapters.setNumberWithLabel(this.fourthTextView, summaryAmount, this.fourthTextView.getResources().getString(com.dalveno.seliconPlus.bizPharma.R.string.common_taka_tv_without_space));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // thirdTextView shows the title through TextViewBindingAdapter.setText and is rewritten on
            // 0x2 or a full invalidation.
            TextViewBindingAdapter.setText(this.thirdTextView, titleText);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The visibility of fifthTextView follows showActions, which is rewritten on 0x8 or a
            // full invalidation.
            BindingAdapters.setVisibleIfTrue(this.fifthTextView, showActions);
        }
    }
}
