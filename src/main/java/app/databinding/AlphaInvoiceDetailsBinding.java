/*
 * Base binding for the invoice details screen: the approve buttons, the action button, the
 * containers the screen fills with items, general discounts and optional campaigns, and the total
 * rows; the invoice comes from the view model, the creating user and the status from the screen.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.invoice2.InvoiceAlphaViewModel;

public abstract class AlphaInvoiceDetailsBinding extends ViewDataBinding {

    public final ButtonPairBinding approveLayout;

    public final Button btnAction;

    public final LinearLayout itemsContainer;

    public final LinearLayout discountsContainer;

    public final LinearLayout campaignsContainer;

    public final TextView tvNetPayable;

    public final TextView totalPriceTitle;

    public final TextView totalPayableTitle;

    protected boolean codeLabelChanged;

    protected String note;

    protected boolean buttonVisible;

    protected String createdBy;

    protected InvoiceAlphaViewModel viewModel;

    protected AlphaInvoiceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonPairBinding approveLayout, Button btnAction, LinearLayout itemsContainer, LinearLayout discountsContainer, LinearLayout campaignsContainer, TextView tvNetPayable, TextView totalPriceTitle, TextView totalPayableTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.approveLayout = approveLayout;
        this.btnAction = btnAction;
        this.itemsContainer = itemsContainer;
        this.discountsContainer = discountsContainer;
        this.campaignsContainer = campaignsContainer;
        this.tvNetPayable = tvNetPayable;
        this.totalPriceTitle = totalPriceTitle;
        this.totalPayableTitle = totalPayableTitle;
    }

    public abstract void setUser(@Nullable String user);

    public abstract void setStatus(@Nullable String status);

    public abstract void setViewModel(@Nullable InvoiceAlphaViewModel viewModel);
}
