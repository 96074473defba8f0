/*
 * Abstract data binding for a detail summary layout with an included header, an action button,
 * left and right panels, and labels for value, detail, total and subtotal. Its layout reads four
 * bindable values: an expanded flag, a title, a subtitle and an InvoiceDmsViewModel. Concrete
 * subclasses store these values through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.invoice.InvoiceDmsViewModel;

public abstract class DetailSummaryBinding extends ViewDataBinding {
    @NonNull
    public final ButtonPairBinding headerLayout;

    /**
     * An option button
     */
    @NonNull
    public final Button actionButton;

    /**
     * left panel
     */
    @NonNull
    public final LinearLayout leftPanel;

    /**
     * right panel
     */
    @NonNull
    public final LinearLayout rightPanel;

    /**
     * value label
     */
    @NonNull
    public final TextView valueLabel;

    /**
     * label for detail
     */
    @NonNull
    public final TextView detailLabel;

    /**
     * whole total label
     */
    @NonNull
    public final TextView totalLabel;

    /**
     * subtotal label
     */
    @NonNull
    public final TextView subtotalLabel;

    /**
     * Protected state read by the layout's expressions; the abstract setters at the end are the
     * declared entry points that change it.
     */
    @Bindable
    protected boolean expanded;

    @Bindable
    protected InvoiceDmsViewModel detailModel;

    @Bindable
    protected String title;

    @Bindable
    protected String subTitle;

    /**
     * Subclasses must pass the views in this fixed order; swapping two of the many same-typed
     * TextView arguments would still compile but store the wrong view in a field.
     */
    protected DetailSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, ButtonPairBinding headerLayout, Button actionButton, View totalPanel, LinearLayout leftPanel, LinearLayout rightPanel, TextView valueLabel, TextView totalLabelText, TextView detailLabel, TextView totalLabel, TextView deliveryLabel, TextView deliveryText, TextView deliveryDateLabel, TextView deliveryDateText, TextView dueDateLabel, TextView dueDateText, TextView shipDateLabel, TextView subtotalLabel, TextView totalValueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.actionButton = actionButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.valueLabel = valueLabel;
        this.detailLabel = detailLabel;
        this.totalLabel = totalLabel;
        this.subtotalLabel = subtotalLabel;
    }

    public abstract void setExpanded(boolean expanded);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubTitle(@Nullable String subTitle);

    public abstract void setDetailModel(@Nullable InvoiceDmsViewModel detailModel);
}
