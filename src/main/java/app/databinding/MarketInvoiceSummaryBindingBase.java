/*
 * Abstract data binding for a market invoice summary layout that exposes a content layout, a
 * flexbox tag layout, and total, tax and grand total texts, all driven by an
 * InvoiceSummaryViewModel. The static inflate methods inflate
 * R.layout.market_wise_invoice_summary_fragment through the data binding library, which returns
 * the generated concrete subclass. That subclass is cast to this base. The three-argument overload
 * only supplies the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalveno.seliconPlus.bizPharma.R;
import com.google.android.flexbox.FlexboxLayout;

import app.invoice.summary.InvoiceSummaryViewModel;

/**
 * Invoice summary for a market
 */
@SuppressWarnings("all")
public abstract class MarketInvoiceSummaryBindingBase extends ViewDataBinding {

    /**
     * Read by the layout's expressions and changed through setSummaryModel.
     */
    @Bindable
    protected InvoiceSummaryViewModel summaryModel;
    /**
     * Content layout
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Tag layout
     */
    @NonNull
    public final FlexboxLayout tagLayout;
    /**
     * total
     */
    @NonNull
    public final TextView totalText;
    /**
     * tax
     */
    @NonNull
    public final TextView taxText;
    /**
     * grand total
     */
    @NonNull
    public final TextView grandTotalText;

    /**
     * Stores the exposed views after the base class attaches the root; arguments follow the layout
     * order.
     */
    protected MarketInvoiceSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount, Guideline guide, LinearLayout contentLayout, FlexboxLayout tagLayout, View noDataView, TextView subTotalText, TextView totalText, TextView taxText, TextView shippingCostText, TextView grandTotalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.tagLayout = tagLayout;
        this.totalText = totalText;
        this.taxText = taxText;
        this.grandTotalText = grandTotalText;
    }

    public abstract void setViewModel(@Nullable InvoiceSummaryViewModel summaryModel);

    @NonNull
    public static MarketInvoiceSummaryBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component installed globally on DataBindingUtil, which is null when none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MarketInvoiceSummaryBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout resource generating a binding of this type; attachToRoot
        // decides whether the inflated view is added to root.
        return (MarketInvoiceSummaryBindingBase) ViewDataBinding.inflateInternal(inflater,
                R.layout.market_wise_invoice_summary_fragment, root, attachToRoot, bindingComponent);
    }
}
